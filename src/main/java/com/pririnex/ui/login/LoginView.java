/*
 * Screen operations the login presenter drives: waiting indicator, error dialogs, switching
 * between the register and continue layouts, version text and navigation home.
 */
package com.pririnex.ui.login;

public interface LoginView {
    void showWaitingView();
    void hideWaitingView();
    void showHomeView();
    void showRegisterAnonymousFailedError();
    void showInternetNotAvailableError();
    void showNetworkConnectionIsNotAvailableError();
    void showVerificationFailedError();
    void showServerError();
    void showRegistrationView();
    void showVersionInfo(String versionInfo);

    void showContinueView();
    void hideLoginImage();
}
