/*
 * Loads bolton products for a pair of level-A and level-B ids.
 */
package com.pririnex.ui.boltonleveltwo.boltonlist;

public interface BoltonListPresenter {
    void onInit(int boltonLevelAEntityId, int boltonLevelBEntityId);
}
