/*
 * Callbacks from the level-two presenter: show the sorted categories, then select one by index.
 */
package com.pririnex.ui.boltonleveltwo;

import java.util.List;

import org.lanraro.sdk.product.bolton.BoltonCategory;

public interface BoltonLevelTwoView {
    void showBoltonData(List<BoltonCategory> categorys);

    void selectLastBoltonCategory(int selectedZipIndex);
}
