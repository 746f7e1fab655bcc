/*
 * Entry point that loads level-two categories for a given level-one id.
 */
package com.pririnex.ui.boltonleveltwo;

public interface BoltonLevelTwoPresenter {
    void onInit(int selecteLevelOneId);
}
