/*
 * Abstract presenter for a payment screen that picks a bank card and pays an order from the
 * wallet. onInit selects a card and asks the wallet config whether wallet payment is enabled.
 * onWalletConsumeClicked stores the order and hands it to the order validator, passing this
 * presenter as the callback. The validator's callbacks either show an error on the view or
 * continue to the payment method lookup, then the balance check, a confirm dialog, the consume
 * request and saving the order. The stored orderDataModel is the state these steps share, so the
 * click must come before any callback that continues the payment.
 */
package com.pririnex.ui.payment;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.wallet.dto.OrderDataModel;
import com.pririnex.ui.wallet.dto.OrderType;
import com.pririnex.ui.wallet.repository.WalletConfigProvider;
import com.pririnex.ui.wallet.repository.WalletRepository;
import com.pririnex.util.DataSaver;
import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.dialog.selectcard.SelectCardCallback;
import com.pririnex.util.payment.OrderBase;
import com.pririnex.util.payment.validator.BoltonOrderValidationCallback;
import com.pririnex.util.payment.validator.TopupOrderValidationCallback;
import com.pririnex.util.payment.validator.VoucherOrderValidationCallback;
import com.pririnex.util.payment.validator.ordervalidator.OrderValidator;

import java.util.ArrayList;

import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.internet.ProductManager;
import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardManager;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.TopupPriceHelperInterface;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.util.phone.MobileNumberHelper;

/**
 * Implements the three order validation callback interfaces so one instance can be passed to the
 * validator for any order type.
 */
public abstract class PaymentPresenterImpl implements PaymentPresenter, TopupOrderValidationCallback, VoucherOrderValidationCallback, BoltonOrderValidationCallback {

    PaymentView view;
    CardManager cardManager;
    protected OrderValidator orderValidator;
    /**
     * Null until onWalletConsumeClicked runs; the transport and confirmation callbacks read it to
     * continue the payment.
     */
    private OrderDataModel orderDataModel;
    protected WalletConfigProvider walletConfigProvider;
    protected WalletRepository walletRepository;
    protected ProductManager productManager;
    protected AppSettingManager appSettingManager;
    protected ConfigProvider configProvider;
    protected MobileNumberHelper mobileNumberHelper;
    protected TopupPriceHelperInterface topupPriceHelper;
    protected DataSaver dataSaver;


    /**
     * Only stores the collaborators; nothing is loaded until onInit.
     */
    public PaymentPresenterImpl(PaymentView view, CardManager cardManager, MobileNumberHelper mobileNumberHelper, WalletConfigProvider walletConfigProvider, WalletRepository walletRepository, ConfigProvider configProvider, OrderValidator orderValidator, AppSettingManager appSettingManager, TopupPriceHelperInterface topupPriceHelper, DataSaver dataSaver, ProductManager productManager) {
        this.cardManager = cardManager;
        this.view = view;
        this.dataSaver = dataSaver;
        this.topupPriceHelper = topupPriceHelper;
        this.appSettingManager = appSettingManager;
        this.orderValidator = orderValidator;
        this.configProvider = configProvider;
        this.walletRepository = walletRepository;
        this.mobileNumberHelper = mobileNumberHelper;
        this.walletConfigProvider = walletConfigProvider;
        this.productManager = productManager;

    }

    /**
     * The card field is set at once from local cards, while the wallet check answers later through
     * a callback.
     */
    @Override
    public void onInit() {
        showLastCard();
        loadWalletPaymentData();
    }

    @Override
    public void onBankListViewClicked(long cardId) {
        // The current card id goes to the dialog with the full card list; choosing a card shows
        // and fills the card field, and choosing add card opens the add card screen.
        view.showSelectCardDialog(cardManager.getAllCards(), cardId, new SelectCardCallback() {
            @Override
            public void onCardSelected(Card card) {
                view.showCardField();
                view.setSelectedCard(card);
            }

            @Override
            public void onAddCardSelected() {
                view.navigateToAddCardView();
            }
        });
    }

    private void loadWalletPaymentData() {
        view.showProgress();
        // The callback must return a value, so it returns null after updating the view.
        walletConfigProvider.isWalletConsumeEnabled(isWalletConsumeEnabled -> {
            view.hideProgress();
            // Verification is checked before the enabled flag, so an unverified user sees
            // registration whatever the flag says.
            if (!appSettingManager.isUserVerified()) {
                view.showRegistrationView();
            } else {
                if (isWalletConsumeEnabled) {
                    view.showWalletConsumeViews();
                } else {
                    view.hideWalletConsumeViews();
                }
            }
            return null;
        });
    }

    /**
     * A null list and an empty list both count as having no card.
     */
    protected boolean isCardExist() {
        ArrayList<Card> cards = cardManager.getAllCards();
        if (cards == null || cards.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns null whenever the helper throws, so callers must handle a null operator.
     */
    protected ManufacturerEnum getOperator(String mobileNumber) {
        ManufacturerEnum manufacturer = null;
        try {
            manufacturer = mobileNumberHelper.getOperator(mobileNumber);
        } catch (Exception e) {
        }
        return manufacturer;
    }

    /**
     * Falls back to the first stored card when there is no last card; with cards [A, B] and no
     * last card, A is selected.
     */
    protected void showLastCard() {
        ArrayList<Card> cards = cardManager.getAllCards();
        if (cards.size() == 0) {
            view.hideCardField();
        } else {
            Card defaultCard = cardManager.getLastCard();
            if (defaultCard == null)
                defaultCard = cards.get(0);
            view.setSelectedCard(defaultCard);
            view.showCardField();
        }
    }

    @Override
    public void onResume() {

    }


    @Override
    public void onWalletConsumeClicked(OrderDataModel model) {
        this.orderDataModel = model;
        OrderBase orderBase = new OrderBase(model.getOrder().getMobileNumber(), model.getOrder().getProductId(), model.getAmount(), "0", appSettingManager.getAppVersion());
        // TOP_UP also checks the manufacturer and price, VOUCHER only checks the order, and every
        // other type is validated as a bolton.
        if (model.getOrderType() == OrderType.TOP_UP) {
            orderValidator.validateTopupInputData(orderBase, model.getManufacturerEnum(), topupPriceHelper, this);
        } else if (model.getOrderType() == OrderType.VOUCHER) {
            orderValidator.validateVoucherInputData(orderBase, this);
        } else {
            // The bolton product is looked up by the order's product id together with the model's
            // node id.
            Product product = productManager.getByProductIdAndNodeId(model.getOrder().getProductId(), model.getNodeId());
            orderValidator.validateBoltonInputData(orderBase, product, this);
        }
    }


    //region Validation Callbacks
    @Override
    public void onLTEMobileNumberError() {
        view.showWrongLteNumberMessage();
    }

    @Override
    public void onBoltonTransportConfirmationIsRequired(Product product) {
        // Confirming the transport view continues the payment with the stored model.
        view.showTransportationView(orderDataModel.getManufacturerEnum(), () -> checkWalletPaymentMethodAndStart(orderDataModel));
    }

    @Override
    public void onBoltonDataConfirmed() {
        checkWalletPaymentMethodAndStart(orderDataModel);
    }

    @Override
    public void onWimaxNumberError() {
        view.showWimaxNumberError();
    }

    @Override
    public void onPriceError(ManufacturerEnum manufacturer) {
        // Only these four manufacturers produce a price message; any other value shows nothing.
        switch (manufacturer) {
            case IRANCELL:
                view.showPriceError(topupPriceHelper.getInvalidIrancellTopupPriceMessage());
                break;
            case MCI:
                view.showPriceError(topupPriceHelper.getInvalidMciTopupPriceMessage());
                break;
            case RIGHTEL:
                view.showPriceError(topupPriceHelper.getInvalidRightelTopupMessage());
                break;
            case SHATEL:
                view.showPriceError(topupPriceHelper.getInvalidShatelTopupMessage());
                break;
        }
    }

    @Override
    public void onTransportConfirmationIsRequired() {
        // For non-bolton orders the transport view is always opened with the IRANCELL
        // manufacturer.
        view.showTransportationView(ManufacturerEnum.IRANCELL, () -> checkWalletPaymentMethodAndStart(orderDataModel));
    }

    @Override
    public void onDataConfirmed() {
        checkWalletPaymentMethodAndStart(orderDataModel);
    }

    @Override
    public void onMobileNumberError() {
        view.showWrongNumberMessage();
    }

    @Override
    public void onMobileNumberManufacturerError() {
        view.showWrongManufactureInvalidMessage();
    }
    //endregion


    //region Wallet Consume
    private void checkWalletPaymentMethodAndStart(OrderDataModel model) {
        // Verification is checked again after the method arrives. WEB_API and any unlisted method
        // both take the web API path.
        view.showProgress();
        walletConfigProvider.getWalletConsumePaymentMethod((paymentMethod) -> {
            view.hideProgress();
            if (!appSettingManager.isUserVerified()) {
                view.showRegistrationView();
            } else {
                switch (paymentMethod) {
                    case WEB_API:
                        startWebAPIConsume(model);
                        break;
                    case USSD:
                        startUSSDConsume(model);
                        break;
                    default:
                        startWebAPIConsume(model);
                        break;
                }
            }
            return null;
        });
    }

    private void startWebAPIConsume(OrderDataModel model) {
        view.showProgress();
        // The balance is compared with the total amount. A balance of 50000 against a total of
        // 30000 gives true, and 20000 gives false; the dialog is shown in both cases with that
        // flag.
        walletRepository.getWalletBalance((isSuccessful, extra, response, errorMessage) -> {
            view.hideProgress();
            if (isSuccessful && response != null) {
                showWalletPayDialog(response.getBalance() >= model.getTotalAmount(), response.getBalance(), model);
            } else {
                // A failed call and a successful call with no response both end with the same
                // fixed message.
                view.showErrorMessage(configProvider.getString(R.string.str_cant_pay_by_wallet_now));
            }
        });

    }

    private void showWalletPayDialog(Boolean isAcceptable, Long walletBalance, OrderDataModel model) {
        // The confirm action sends the consume request, and the reject action only hides the
        // progress indicator.
        view.showWalletPayConfirmDialog(isAcceptable, model, walletBalance, () -> {
            view.showProgress();
            walletRepository.consume(model.getOrder(),
                    (isSuccessful, httpCode, response, message) -> {
                        view.hideProgress();
                        // The result dialog shows the message on both success and failure, but
                        // only a successful consume saves the payment data.
                        view.showConsumeResultDialog(isSuccessful, message);
                        if (isSuccessful) {
                            savePaymentData(model);
                        }

                    });
        }, () -> view.hideProgress());
    }

    /**
     * Stores the order and then the purchase history, tagged with the app version code.
     */
    private void savePaymentData(OrderDataModel model) {
        dataSaver.saveOrder(model);
        dataSaver.savePurchaseHistory(model, configProvider.getVersionCode());
    }


    private void startUSSDConsume(OrderDataModel model) {
        // The USSD method sends no consume request here and only hides the progress indicator.
        view.hideProgress();
    }
    //endregion
}
