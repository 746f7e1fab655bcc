/*
 * Drives the top-up screen. onInit fills the view with a saved number and amount. A pay request
 * becomes an OrderBase, which is validated and then paid through PaymentMethodHelper; when the
 * user has no card, a dialog adds one first and the flow continues with it. Validation answers
 * through a callback whose branches show an error, ask for transport confirmation, or go on to
 * pay. After the payment helper finishes, the order and card are stored through dataSaver.
 */
package com.pririnex.ui.payment.rightelTopup;

import android.nfc.FormatException;

import com.pririnex.data.local.rightelsettingmanager.RightelSettingManager;
import com.pririnex.ui.payment.PaymentPresenterImpl;
import com.pririnex.ui.wallet.dto.OrderDataModel;
import com.pririnex.ui.wallet.repository.WalletConfigProvider;
import com.pririnex.ui.wallet.repository.WalletRepository;
import com.pririnex.util.DataSaver;
import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.payment.OrderBase;
import com.pririnex.util.payment.OrderType;
import com.pririnex.util.payment.paymentmethodhelper.PaymentMethodHelper;
import com.pririnex.util.payment.paymentmethodhelper.PaymentMethodHelperCallback;
import com.pririnex.util.payment.validator.TopupOrderValidationCallback;
import com.pririnex.util.payment.validator.ordervalidator.OrderValidator;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardManager;
import org.lanraro.sdk.payment.TopupOrder;
import org.lanraro.sdk.product.IrancellTopupTypeEnum;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.ProductManager;
import org.lanraro.sdk.product.TopupPriceHelperInterface;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.util.phone.MobileNumberHelper;

public class RightelTopupPresenterImpl extends PaymentPresenterImpl implements RightelTopupPresenter {

    /**
     * Kept as the narrower RightelTopupView type, while the base class receives the same object as
     * its view.
     */
    RightelTopupView view;
    PaymentMethodHelper paymentMethodHelper;
    ProductManager productManager;
    CardManager cardManager;
    ConfigProvider configProvider;
    RightelSettingManager rightelSettingManager;

    /**
     * configProvider and cardManager go to the base class and are also kept here. orderValidator,
     * topupPriceHelper, appSettingManager and dataSaver are used below only through inherited
     * fields.
     */
    public RightelTopupPresenterImpl(RightelTopupView view, ConfigProvider configProvider, CardManager cardManager, OrderValidator orderValidator, PaymentMethodHelper paymentMethodHelper, RightelSettingManager rightelSettingManager, AppSettingManager appSettingManager, MobileNumberHelper mobileNumberHelper, ProductManager productManager, TopupPriceHelperInterface topupPriceHelper, WalletConfigProvider walletConfigProvider, WalletRepository walletRepository, DataSaver dataSaver, org.lanraro.sdk.internet.ProductManager internetProductManager) {
        super(view, cardManager, mobileNumberHelper, walletConfigProvider, walletRepository, configProvider, orderValidator, appSettingManager,topupPriceHelper, dataSaver, internetProductManager);
        this.view = view;
        this.configProvider = configProvider;
        this.paymentMethodHelper = paymentMethodHelper;
        this.cardManager = cardManager;
        this.productManager = productManager;
        this.rightelSettingManager = rightelSettingManager;
    }

    @Override
    public void onInit() {
        // Base setup runs first, then the saved number and amount are pushed to the view.
        super.onInit();
        loadMobileNumber();
        loadAmount();
    }

    @Override
    public void onPayRequested(String ci, Card selectedCard, int amount, String topupRightelTitle) {
        // Built before the card check, so the dialog path below reuses the same order with the
        // entered number, product id, amount, merchant id and version code.
        OrderBase orderBase = new OrderBase(ci, productManager.getRightelProductId(), amount, configProvider.getAppMerchantId(), configProvider.getVersionCode());
        // isCardExist comes from the base class. Without a card, payment waits until the dialog
        // supplies one.
        if (isCardExist()) {
            processPayment(orderBase, selectedCard, topupRightelTitle);
        } else {
            view.showAddCardAndPurchaseDialog(card -> {
                // The new card is selected and its field shown before paying, so the screen
                // matches the card being charged.
                view.setSelectedCard(card);
                view.showCardField();
                processPayment(orderBase, card, topupRightelTitle);
            });
        }
    }

    protected void processPayment(OrderBase orderBase, Card selectedCard, String topupRightelTitle) {

        // Only onDataConfirmed pays at once. The transport branch pays only after the user
        // confirms, and the remaining branches show a message and stop.
        orderValidator.validateTopupInputData(orderBase, ManufacturerEnum.RIGHTEL, topupPriceHelper, new TopupOrderValidationCallback() {
            @Override
            public void onWimaxNumberError() {
                view.showWimaxNumberError();
            }

            @Override
            public void onPriceError(ManufacturerEnum manufacturer) {
                // The manufacturer argument is ignored; the message always comes from the
                // Rightel-specific text of topupPriceHelper.
                view.showPriceError(topupPriceHelper.getInvalidRightelTopupMessage());
            }

            @Override
            public void onTransportConfirmationIsRequired() {
                view.showTransportationView(ManufacturerEnum.RIGHTEL, () ->
                        pay(orderBase, selectedCard, topupRightelTitle, orderBase.getMobileNumber())
                );
            }

            @Override
            public void onDataConfirmed() {
                pay(orderBase, selectedCard, topupRightelTitle, orderBase.getMobileNumber());
            }

            @Override
            public void onMobileNumberError() {
                view.showWrongNumberMessage();
            }

            @Override
            public void onMobileNumberManufacturerError() {
                view.showWrongManufactureInvalidMessage();
            }
        });
    }


    /**
     * mobileNumber is the order's own number, passed separately so that onFinish can store it.
     */
    private void pay(OrderBase orderBase, Card selectedCard, String topupRightelTitle, String mobileNumber) {
        try {
            // Only the card number goes to the helper, along with order type TOPUP_BOLTON and the
            // manufacturer RIGHTEL.
            paymentMethodHelper.pay(orderBase, selectedCard.getNumber(),OrderType.TOPUP_BOLTON, ManufacturerEnum.RIGHTEL, topupRightelTitle, new PaymentMethodHelperCallback() {
                @Override
                public void onFinish() {
                    // The order and card are saved only when the helper reports it has finished,
                    // not when payment starts.
                    savePaymentData(mobileNumber, orderBase.getPrice(), selectedCard);
                }

                @Override
                public void onGotPaymentMethod() {
                    // Progress is hidden as soon as the helper reports a payment method, before
                    // the payment finishes.
                    view.hideProgress();
                }
            });
        } catch (FormatException e) {
            // A FormatException from the helper becomes a fixed input-format message, and nothing
            // is saved.
            view.showErrorMessage("فرمت ورودی ها صحیح نیست");
        }
    }

    private void savePaymentData(String ci, long amount, Card card) {
        // The price fills both amount fields of the record. An empty string, zeros and the NORMAL
        // top-up type fill the rest, under the wallet's own OrderType, not the payment one.
        OrderDataModel orderDataModel = new OrderDataModel(new TopupOrder(ci), amount, amount, "", 0, com.pririnex.ui.wallet.dto.OrderType.TOP_UP, ManufacturerEnum.RIGHTEL, 0L, IrancellTopupTypeEnum.NORMAL);
        dataSaver.saveOrder(orderDataModel);
        dataSaver.saveCard(card);
    }

    private void loadMobileNumber() {

        // A saved number takes priority. The customer's own number is used only when nothing is
        // saved and getOperator places that number on RIGHTEL; otherwise the view gets the saved
        // value as it is.
        String number = rightelSettingManager.getNumber();

        ManufacturerEnum operator = getOperator(appSettingManager.getCustomerMobileNumber());

        if(number.equals("") && operator == ManufacturerEnum.RIGHTEL) {
            number = appSettingManager.getCustomerMobileNumber();
        }

        view.setMobileNumber(number);
    }

    private void loadAmount() {
        String amount = rightelSettingManager.getAmount();

        // Unlike the number, an unsaved amount leaves the field untouched instead of setting it.
        if (!amount.equals("")) {
            view.setAmount(amount);
        }
    }
}
