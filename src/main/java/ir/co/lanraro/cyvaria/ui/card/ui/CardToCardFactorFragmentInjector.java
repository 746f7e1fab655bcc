package ir.co.lanraro.cyvaria.ui.card.ui;

import app.charge.core.IconProvider;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardFactorViewModelImpl;

public final class CardToCardFactorFragmentInjector {
    public static void injectViewModelFactory(CardToCardFactorFragment fragment, CardToCardFactorViewModelImpl.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectIconProvider(CardToCardFactorFragment fragment, IconProvider iconProvider) {
        fragment.resIdMapper = iconProvider;
    }
}
