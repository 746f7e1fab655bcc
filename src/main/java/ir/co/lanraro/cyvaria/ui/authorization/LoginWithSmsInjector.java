package ir.co.lanraro.cyvaria.ui.authorization;

public final class LoginWithSmsInjector {
    public static void injectViewModelFactory(LoginWithSmsFragment fragment, LoginWithSMSViewModel.ViewModelFactory factory) {
        fragment.factory = factory;
    }
}
