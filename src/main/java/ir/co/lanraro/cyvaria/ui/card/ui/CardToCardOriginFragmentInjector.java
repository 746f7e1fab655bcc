package ir.co.lanraro.cyvaria.ui.card.ui;

import app.charge.core.IconProvider;
import app.charge.core.ViewCallback;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginViewModelImpl;

public final class CardToCardOriginFragmentInjector {
    public static void injectViewModelFactory(CardToCardOriginFragment fragment, CardOriginViewModelImpl.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectViewCallback(CardToCardOriginFragment fragment, ViewCallback viewCallback) {
        fragment.keyBoardHelper = viewCallback;
    }

    public static void injectIconProvider(CardToCardOriginFragment fragment, IconProvider iconProvider) {
        fragment.resIdMapper = iconProvider;
    }
}
