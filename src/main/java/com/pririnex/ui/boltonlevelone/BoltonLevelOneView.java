/*
 * Callbacks through which the presenter drives the category screen: list data, waiting indicator,
 * registration.
 */
package com.pririnex.ui.boltonlevelone;

import org.lanraro.sdk.product.bolton.BoltonData;

public interface BoltonLevelOneView {
    void setView(BoltonData boltonData);

    void showRegistrationView();

    void showWaitingView();

    void hideWaitingView();
}
