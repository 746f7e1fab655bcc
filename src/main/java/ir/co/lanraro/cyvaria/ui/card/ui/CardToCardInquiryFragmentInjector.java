package ir.co.lanraro.cyvaria.ui.card.ui;

import app.charge.core.IconProvider;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardInquiryViewModelImpl;

public final class CardToCardInquiryFragmentInjector {
    public static void injectViewModelFactory(CardToCardInquiryFragment fragment, CardToCardInquiryViewModelImpl.Factory factory) {
        fragment.factory = factory;
    }

    public static void injectIconProvider(CardToCardInquiryFragment fragment, IconProvider iconProvider) {
        fragment.resIdMapper = iconProvider;
    }
}
