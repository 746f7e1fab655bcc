package app.di.component;

import ir.co.lanraro.cyvaria.ui.card.ui.CardDestinationFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardOriginInfoFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardFactorFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardInquiryFragment;
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardOriginFragment;

/**
 * Method names do not match the fragment types they take. Go by the parameter type: each method
 * accepts only that one fragment class.
 */
public interface CardInjector {
    void injectCardSettings(CardToCardOriginFragment addCardFragment);

    void injectCardHistory(CardOriginInfoFragment cardDetailsFragment);

    void injectCardDetails(CardToCardFactorFragment cardDetailsFragment);

    void injectCardList(CardDestinationFragment cardListFragment);

    void injectCardAdd(CardToCardInquiryFragment cardPaymentFragment);
}
