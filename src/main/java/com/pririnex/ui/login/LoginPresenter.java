/*
 * Actions the login screen forwards: startup, registration and continuation.
 */
package com.pririnex.ui.login;

public interface LoginPresenter {
    void onInit();

    void onRegisterRequested();

    void onContinuationRequested();
}
