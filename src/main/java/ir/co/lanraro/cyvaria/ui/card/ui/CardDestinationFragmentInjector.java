package ir.co.lanraro.cyvaria.ui.card.ui;

import app.charge.core.IconProvider;
import app.charge.core.ViewCallback;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardDestinationViewModelImpl;

public final class CardDestinationFragmentInjector {
    public static void injectViewModelFactory(CardDestinationFragment fragment, CardDestinationViewModelImpl.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectIconProvider(CardDestinationFragment fragment, IconProvider iconProvider) {
        fragment.resIdMapper = iconProvider;
    }

    public static void injectViewCallback(CardDestinationFragment fragment, ViewCallback viewCallback) {
        fragment.keyBoardHelper = viewCallback;
    }
}
