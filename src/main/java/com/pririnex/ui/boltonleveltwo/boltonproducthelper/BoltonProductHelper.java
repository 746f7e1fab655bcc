/*
 * Declares the lookup that turns bolton data and a level A id into its level B categories.
 */
package com.pririnex.ui.boltonleveltwo.boltonproducthelper;

import java.util.List;

import org.lanraro.sdk.product.bolton.BoltonCategory;
import org.lanraro.sdk.product.bolton.BoltonData;

public interface BoltonProductHelper {
    List<BoltonCategory> getLevelBCategories(BoltonData boltonModel, int levelAId);
}
