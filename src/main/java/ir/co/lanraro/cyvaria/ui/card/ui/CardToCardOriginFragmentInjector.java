package ir.co.lanraro.cyvaria.ui.card.ui;

import app.charge.core.IconProvider;
import shared.lib.core.util.KeyBoardHelper;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginViewModelImpl;

public final class CardToCardOriginFragmentInjector {
    public static void injectViewModelFactory(CardToCardOriginFragment fragment, CardOriginViewModelImpl.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectKeyBoardHelper(CardToCardOriginFragment fragment, KeyBoardHelper keyBoardHelper) {
        fragment.keyBoardHelper = keyBoardHelper;
    }

    public static void injectIconProvider(CardToCardOriginFragment fragment, IconProvider iconProvider) {
        fragment.resIdMapper = iconProvider;
    }
}
