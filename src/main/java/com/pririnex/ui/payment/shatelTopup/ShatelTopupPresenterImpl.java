/*
 * Carries out Shatel top-up requests from ShatelTopupView. On init it prefills the number and
 * amount from stored Shatel settings. On pay it builds an OrderBase, makes sure a card is
 * available, validates the input against Shatel rules and hands the order to PaymentMethodHelper.
 * Each validation failure becomes a specific view message, and a finished payment stores the order
 * and card through dataSaver. orderValidator, topupPriceHelper, appSettingManager and dataSaver
 * are used without being declared here, so they come from PaymentPresenterImpl.
 */
package com.pririnex.ui.payment.shatelTopup;

import android.nfc.FormatException;

import com.pririnex.data.local.shatelsettingmanager.ShatelSettingManager;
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

public class ShatelTopupPresenterImpl extends PaymentPresenterImpl implements ShatelTopupPresenter {
    ConfigProvider configProvider;
    ShatelTopupView view;
    ProductManager productManager;
    PaymentMethodHelper paymentMethodHelper;
    CardManager cardManager;
    ShatelSettingManager shatelSettingManager;

    public ShatelTopupPresenterImpl(ShatelTopupView view, ConfigProvider configProvider,
                                    CardManager cardManager, OrderValidator orderValidator,
                                    PaymentMethodHelper paymentMethodHelper, ShatelSettingManager shatelSettingManager,
                                    AppSettingManager appSettingManager, MobileNumberHelper mobileNumberHelper,
                                    ProductManager productManager, TopupPriceHelperInterface topupPriceHelper,
                                    WalletConfigProvider walletConfigProvider, WalletRepository walletRepository,
                                    DataSaver dataSaver, org.lanraro.sdk.internet.ProductManager internetProductManager) {
        // Shared collaborators go up to the parent; this class also keeps its own references to
        // those it calls directly.
        super(view, cardManager, mobileNumberHelper, walletConfigProvider, walletRepository, configProvider, orderValidator, appSettingManager, topupPriceHelper, dataSaver, internetProductManager);
        this.view = view;
        this.configProvider = configProvider;
        this.paymentMethodHelper = paymentMethodHelper;
        this.cardManager = cardManager;
        this.productManager = productManager;
        this.shatelSettingManager = shatelSettingManager;
    }

    @Override
    public void onInit() {
        // Parent init runs first, then the stored number and amount are written into the view.
        super.onInit();
        loadMobileNumber();
        loadAmount();
    }


    @Override
    public void onPayRequested(String mobileNumber, Card card, int amount, String title) {
        // The order is built before the card check so that the add-card callback reuses the same
        // OrderBase.
        OrderBase orderBase = new OrderBase(mobileNumber, productManager.getShatelProductId(), amount, configProvider.getAppMerchantId(), configProvider.getVersionCode());
        if (isCardExist())
            processPayment(orderBase, card, title);
        else
            view.showAddCardAndPurchaseDialog(card1 -> {
                view.setSelectedCard(card1);
                view.showCardField();
                processPayment(orderBase, card1, title);
            });
    }

    protected void processPayment(OrderBase orderBase, Card card, String title) {

        // Payment goes ahead only from onDataConfirmed or after the user confirms the transport
        // prompt; every other callback ends the flow with a message.
        this.orderValidator.validateTopupInputData(orderBase, ManufacturerEnum.SHATEL, topupPriceHelper, new TopupOrderValidationCallback() {
            @Override
            public void onDataConfirmed() {
                pay(orderBase, card, title, orderBase.getMobileNumber());
            }

            @Override
            public void onMobileNumberError() {
                view.showWrongNumberMessage();

            }

            @Override
            public void onMobileNumberManufacturerError() {
                view.showWrongManufactureInvalidMessage();
            }


            @Override
            public void onWimaxNumberError() {
                view.showWimaxNumberError();
            }

            @Override
            public void onPriceError(ManufacturerEnum manufacturer) {
                // The manufacturer argument is ignored; the message always comes from the
                // Shatel-specific price text.
                view.showPriceError(((topupPriceHelper.getInvalidShatelTopupMessage())));
            }

            @Override
            public void onTransportConfirmationIsRequired() {
                // Confirming the transport view runs the same pay call as onDataConfirmed.
                view.showTransportationView(ManufacturerEnum.SHATEL, () -> pay(orderBase, card, title, orderBase.getMobileNumber()));

            }
        });
    }

    private void pay(OrderBase orderBase, Card card, String title, String mobileNumber) {
        try {
            // Only the card number goes to the helper; the Card object is kept so it can be saved
            // when the payment finishes.
            paymentMethodHelper.pay(orderBase, card.getNumber(), OrderType.TOPUP_BOLTON, ManufacturerEnum.SHATEL, title, new PaymentMethodHelperCallback() {
                @Override
                public void onFinish() {
                    savePaymentData(mobileNumber,  orderBase.getPrice(), card);
                }

                @Override
                public void onGotPaymentMethod() {
                    // Progress is hidden once a payment method is obtained, not when the payment
                    // finishes.
                    view.hideProgress();
                }


            });
        } catch (FormatException e) {
            // A FormatException from the helper shows a fixed error message, and nothing is saved.
            view.showErrorMessage("فرمت ورودی ها صحیح نیست");
        }

    }

    private void savePaymentData(String number, long price, Card card) {
        // Builds the saved top-up record with the order price passed in both price positions and
        // Shatel as manufacturer, then saves it with the card used.
        OrderDataModel orderDataModel = new OrderDataModel(new TopupOrder(number), price, price, "", 0, com.pririnex.ui.wallet.dto.OrderType.TOP_UP, ManufacturerEnum.SHATEL, 0L, IrancellTopupTypeEnum.NORMAL);
        dataSaver.saveOrder(orderDataModel);
        dataSaver.saveCard(card);
    }

    private void loadMobileNumber() {

        // getNumber must not return null, since equals is called on its result; an empty string
        // means no number is stored.
        String numberFromShatelSetting = shatelSettingManager.getNumber();
        ManufacturerEnum operator = getOperator(appSettingManager.getCustomerMobileNumber());
        // Falls back to the customer's own number only when none is stored and that number belongs
        // to Shatel. For example, an empty setting with a non-Shatel customer number leaves the
        // field empty.
        if (numberFromShatelSetting.equals("") && operator == ManufacturerEnum.SHATEL) {
            numberFromShatelSetting = appSettingManager.getCustomerMobileNumber();
        }

        view.setMobileNumber(numberFromShatelSetting);

    }

    private void loadAmount() {
        String priceFromAmountStorage = shatelSettingManager.getAmount();
        // An empty stored amount leaves the field as it is rather than clearing it.
        if (!priceFromAmountStorage.equals("")) {
            view.setAmount(priceFromAmountStorage);
        }
    }


}
