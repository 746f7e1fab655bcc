package ir.co.lanraro.cyvaria.ui.card.ui;

import app.charge.core.IconProvider;
import shared.lib.core.util.KeyBoardHelper;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardDestinationViewModelImpl;

public final class CardDestinationFragmentInjector {
    public static void injectViewModelFactory(CardDestinationFragment fragment, CardDestinationViewModelImpl.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectIconProvider(CardDestinationFragment fragment, IconProvider iconProvider) {
        fragment.resIdMapper = iconProvider;
    }

    public static void injectKeyBoardHelper(CardDestinationFragment fragment, KeyBoardHelper keyBoardHelper) {
        fragment.keyBoardHelper = keyBoardHelper;
    }
}
