/*
 * Entry point the bolton category screen calls to start loading.
 */
package com.pririnex.ui.boltonlevelone;

public interface BoltonLevelOnePresenter {
    void onInit();
}
