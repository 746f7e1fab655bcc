/*
 * Filters the stored bolton products down to those matching both a level-A id and a level-B id,
 * and passes a non-empty result to the view.
 */
package com.pririnex.ui.boltonleveltwo.boltonlist;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.sdk.product.bolton.BoltonData;
import org.lanraro.sdk.product.bolton.BoltonManagerInterface;
import org.lanraro.sdk.product.bolton.BoltonProduct;

public class BoltonListPresenterImpl implements BoltonListPresenter {
    BoltonListView view;
    BoltonManagerInterface boltonManager;

    public BoltonListPresenterImpl(BoltonListView view, BoltonManagerInterface boltonManager) {
        this.view = view;
        this.boltonManager = boltonManager;
    }

    @Override
    public void onInit(int boltonLevelAEntityId, int boltonLevelBEntityId) {
        List<BoltonProduct> boltonProducts = getBoltonProducts(boltonLevelAEntityId, boltonLevelBEntityId);
        // An empty result leaves the view untouched, so showBoltonList never receives an empty
        // list.
        if (boltonProducts != null && boltonProducts.size() > 0)
            view.showBoltonList(boltonProducts);
    }

    private List<BoltonProduct> getBoltonProducts(int boltonLevelAEntityId, int boltonLevelBEntityId) {
        // The returned data and its BoltonProducts list must be non-null, or the loop throws.
        BoltonData boltonData = boltonManager.getBoltonDataFromDB();

        List<BoltonProduct> resultProducts = new ArrayList<>();
        for (BoltonProduct product : boltonData.BoltonProducts) {
            // Both ids must match, and the int arguments are autoboxed for equals. For example,
            // with ids 5 and 7 only products whose ids equal 5 and 7 are kept. A null level id
            // makes this line throw.
            if (product.getLevelAId().equals(boltonLevelAEntityId) && product.getLevelBId().equals(boltonLevelBEntityId)) {
                resultProducts.add(product);
            }
        }
        // Always a new list, empty when nothing matches and never null.
        return resultProducts;
    }
}
