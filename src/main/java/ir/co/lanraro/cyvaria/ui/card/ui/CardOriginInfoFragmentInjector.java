package ir.co.lanraro.cyvaria.ui.card.ui;

import app.charge.core.IconProvider;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginInfoViewModelImpl;

public final class CardOriginInfoFragmentInjector {
    public static void injectViewModelFactory(CardOriginInfoFragment fragment, CardOriginInfoViewModelImpl.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectIconProvider(CardOriginInfoFragment fragment, IconProvider iconProvider) {
        fragment.resIdMapper = iconProvider;
    }
}
