package ir.co.lanraro.cyvaria.ui.authorization;

public final class LoginWithUssdInjector {
    public static void injectViewModelFactory(LoginWithUssdFragment fragment, LoginWithUSSDViewModel.ViewModelFactory factory) {
        fragment.factory = factory;
    }
}
