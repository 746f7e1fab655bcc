/*
 * Static setters that each assign one injected field of the card management fragment directly.
 * They write the value as given, null included, and overwrite any earlier value, so the fragment's
 * getters see whatever was set last.
 */
package app.cards.adapter;

import app.charge.core.IconProvider;
import app.charge.core.TextNormalizer;
import shared.lib.core.util.KeyBoardHelper;

import ir.co.lanraro.cyvaria.ui.cardManagement.viewModel.CardManagementViewModelImpl;

public final class CardManagementInjector {
    public static void injectFactory(CardManagementActivity fragment, CardManagementViewModelImpl.ViewModelFactory factory) {
        fragment.factory = factory;
    }

    public static void injectResMapper(CardManagementActivity fragment, IconProvider mapper) {
        fragment.resDrawableResIdMapper = mapper;
    }

    public static void injectKeyBoardHelper(CardManagementActivity fragment, KeyBoardHelper keyBoardHelper) {
        fragment.keyBoardHelper = keyBoardHelper;
    }

    public static void injectCardHelper(CardManagementActivity fragment, TextNormalizer cardHelper) {
        fragment.cardHelper = cardHelper;
    }
}
