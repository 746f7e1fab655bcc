/*
 * Reads the stored bolton data, selects the level-two categories under a level-one id, sorts them
 * and hands them to the view. It then reselects the category last saved for that level-one id. All
 * collaborators come in through the constructor.
 */
package com.pririnex.ui.boltonleveltwo;

import com.pririnex.data.local.irancellsettingmanager.IrancellSettingManager;
import com.pririnex.ui.boltonleveltwo.boltonproducthelper.BoltonProductHelper;

import java.util.Collections;
import java.util.List;

import org.lanraro.sdk.product.bolton.BoltonCategory;
import org.lanraro.sdk.product.bolton.BoltonData;
import org.lanraro.sdk.product.bolton.BoltonManagerInterface;

public class BoltonLevelTwoPresenterImpl implements BoltonLevelTwoPresenter {

    BoltonLevelTwoView view;
    BoltonManagerInterface boltonManager;
    BoltonProductHelper boltonProductHelper;
    IrancellSettingManager irancellSettingManager;

    public BoltonLevelTwoPresenterImpl(final BoltonLevelTwoView view, final BoltonManagerInterface boltonManager, final BoltonProductHelper boltonProductHelper, final IrancellSettingManager irancellSettingManager) {
        this.view = view;
        this.boltonManager = boltonManager;
        this.boltonProductHelper = boltonProductHelper;
        this.irancellSettingManager = irancellSettingManager;
    }

    @Override
    public void onInit(int selectedLevelOneId) {

        BoltonData boltonData = boltonManager.getBoltonDataFromDB();
        List<BoltonCategory> categories = boltonProductHelper.getLevelBCategories(boltonData, selectedLevelOneId);
        // The comparator swaps its arguments, so the sort is descending by display order; for
        // example, orders 1, 3, 2 become 3, 2, 1. The helper's list is sorted in place, so it must
        // be mutable.
        Collections.sort(categories, (cat1, cat2) -> cat2.getDisplayOrder().compareTo(cat1.getDisplayOrder()));
        // The data is shown before selection so that the view already has pages to select.
        view.showBoltonData(categories);
        int lastBoltonLevelTwoId = irancellSettingManager.getBoltonLevelTwoId(selectedLevelOneId);
        // -1 means no choice was saved, and in that case selection is skipped.
        if (lastBoltonLevelTwoId != -1) {
            for (int i = 0; i < categories.size(); i++) {
                // The loop has no break, so if several categories share the saved id, each match
                // is selected in turn and the last one stays selected.
                if (categories.get(i).getId() == lastBoltonLevelTwoId) {
                    view.selectLastBoltonCategory(i);
                }
            }
        }
    }

}
