/*
 * Declares one injection entry point for each of five card-to-card fragment types: origin, origin
 * info, factor, destination and inquiry. A caller passes the fragment it holds, and the
 * implementing component fills that fragment's fields in place.
 */
package app.di.component;

import ir.co.lanraro.cyvaria.ui.card.ui.CardDestinationFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardOriginInfoFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardFactorFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardInquiryFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardOriginFragment;

/**
 * Each method accepts only the one fragment class it is named after.
 */
public interface CardInjector {
    void injectOrigin(CardToCardOriginFragment cardToCardOriginFragment);

    void injectOriginInfo(CardOriginInfoFragment cardOriginInfoFragment);

    void injectFactor(CardToCardFactorFragment cardToCardFactorFragment);

    void injectDestination(CardDestinationFragment cardDestinationFragment);

    void injectInquiry(CardToCardInquiryFragment cardToCardInquiryFragment);
}
