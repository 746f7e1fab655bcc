/*
 * Screen operations the payment presenter calls: card selection and display, validation error
 * messages, the transport confirmation view, the wallet dialogs, the registration view and the
 * progress indicator.
 */
package com.pririnex.ui.payment;

import com.pririnex.ui.wallet.dto.OrderDataModel;
import com.pririnex.util.callback.AddCardCallback;
import com.pririnex.util.dialog.selectcard.SelectCardCallback;
import com.pririnex.util.payment.validator.PaymentTransportCallback;

import java.util.ArrayList;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.product.ManufacturerEnum;

public interface PaymentView {

    void setSelectedCard(Card card);

    /**
     * selectedCardId lets the dialog mark the card that is currently chosen.
     */
    void showSelectCardDialog(ArrayList<Card> cards, long selectedCardId, SelectCardCallback selectCardCallback);

    void navigateToAddCardView();

    void showCardField();

    void hideCardField();

    void showAddCardAndPurchaseDialog(AddCardCallback callback);

    void showWrongLteNumberMessage();

    void showWimaxNumberError();

    void showPriceError(String priceMessage);

    /**
     * The callback is how the view tells the presenter to continue after the user confirms.
     */
    void showTransportationView(ManufacturerEnum manufacturerEnum, PaymentTransportCallback paymentTransportCallback);

    void showWrongNumberMessage();

    void showWrongManufactureInvalidMessage();

    void setMobileNumber(String mobileNumber);

    void showWalletConsumeViews();

    void hideWalletConsumeViews();

    /**
     * onConfirmed runs when the user accepts the payment, and onReject runs when they decline.
     */
    void showWalletPayConfirmDialog(Boolean enoughBalance, OrderDataModel orderDataModel, Long walletBalance, Runnable onConfirmed, Runnable onReject);

    void showConsumeResultDialog(Boolean isSuccessful, String reason);


    void showErrorMessage(String error);

    void showRegistrationView();

    void showProgress();

    void hideProgress();
}
