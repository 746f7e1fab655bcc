/*
 * Declares three entry points, one each for the login activity, the SMS login fragment and the
 * USSD login fragment; each fills the given screen's injected fields.
 */
package app.di.component;

import ir.co.lanraro.cyvaria.ui.authorization.ActLogin;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithSmsFragment;
import ir.co.lanraro.cyvaria.ui.authorization.LoginWithUssdFragment;

public interface LoginInjector {
    void injectLogin(ActLogin actLogin);

    void injectLoginWithSms(LoginWithSmsFragment loginWithSmsFragment);

    void injectLoginWithUssd(LoginWithUssdFragment loginWithUssdFragment);
}
