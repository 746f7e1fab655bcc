/*
 * Turns an MCI top-up request from the view into an order, validates it and pays through the
 * payment helper. onPayRequested builds an OrderBase and makes sure a card exists, asking the user
 * to add one otherwise. processPayment then runs the order validator, whose callback either
 * reports an error to the view, asks for transport confirmation, or proceeds to pay. When payment
 * finishes, the order and card are saved through dataSaver. onInit prefills the number and amount
 * from the MCI settings.
 */
package com.pririnex.ui.payment.mciTopup;

import android.nfc.FormatException;

import com.pririnex.data.local.mcisettingmanager.MciSettingManager;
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

public class MciTopupPresenterImpl extends PaymentPresenterImpl implements MciTopupPresenter {
    ConfigProvider configProvider;
    MciTopupView view;
    PaymentMethodHelper paymentMethodHelper;
    CardManager cardManager;
    MciSettingManager mciSettingManager;
    ProductManager productManager;

    /**
     * The superclass receives most collaborators. orderValidator, topupPriceHelper,
     * appSettingManager and dataSaver, used below, are its fields, while only the ones kept here
     * are assigned locally.
     */
    public MciTopupPresenterImpl(MciTopupView view, ConfigProvider configProvider, CardManager cardManager,
                                 OrderValidator orderValidator, PaymentMethodHelper paymentMethodHelper,
                                 MciSettingManager mciSettingManager, AppSettingManager appSettingManager,
                                 MobileNumberHelper mobileNumberHelper, ProductManager productManager,
                                 TopupPriceHelperInterface topupPriceHelper, WalletConfigProvider walletConfigProvider,
                                 WalletRepository walletRepository, DataSaver dataSaver,
                                 org.lanraro.sdk.internet.ProductManager internetProductManager) {

        super(view, cardManager, mobileNumberHelper, walletConfigProvider,
                walletRepository, configProvider, orderValidator, appSettingManager,
                topupPriceHelper, dataSaver, internetProductManager);
        this.view = view;
        this.configProvider = configProvider;
        this.mciSettingManager = mciSettingManager;
        this.paymentMethodHelper = paymentMethodHelper;
        this.cardManager = cardManager;
        this.productManager = productManager;
    }

    @Override
    public void onInit() {
        super.onInit();
        setMobileNumber();
        setChargeAmount();
    }

    @Override
    public void onPayRequested(String mobileNumber,  Card selectedCard, int chargeAmount, String description) {
        // The product id is looked up from the amount as text, so 10000 is looked up as "10000".
        // The same int is also the order price.
        OrderBase orderBase = new OrderBase(mobileNumber, productManager.getMciProductId(String.valueOf(chargeAmount)), chargeAmount, configProvider.getAppMerchantId(), configProvider.getVersionCode());

        if (isCardExist()) {
            processPayment(orderBase, selectedCard, description);
        } else {
            // Without a saved card, the user adds one first. The new card is shown and selected,
            // and payment continues with it instead of the selectedCard passed in.
            view.showAddCardAndPurchaseDialog(card -> {
                view.setSelectedCard(card);
                view.showCardField();

                processPayment(orderBase, card, description);
            });
        }
    }

    protected void processPayment(final OrderBase orderBase, final Card card, final String description) {
        // Only onDataConfirmed and a confirmed transport prompt lead to pay; every other outcome
        // just shows a message.
        orderValidator.validateTopupInputData(orderBase, ManufacturerEnum.MCI, topupPriceHelper, new TopupOrderValidationCallback() {
            @Override
            public void onWimaxNumberError() {
                view.showWimaxNumberError();
            }

            @Override
            public void onPriceError(ManufacturerEnum manufacturer) {
                view.showPriceError(topupPriceHelper.getInvalidMciTopupPriceMessage());
            }

            @Override
            public void onTransportConfirmationIsRequired() {
                // Payment is deferred until the user confirms in the transport view.
                view.showTransportationView(ManufacturerEnum.MCI,
                        () -> pay(orderBase, card, description, orderBase.getMobileNumber()));
            }

            @Override
            public void onDataConfirmed() {
                pay(orderBase, card, description, orderBase.getMobileNumber());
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
     * The card number, not the card object, goes to the helper as a TOPUP_BOLTON order for MCI.
     * onGotPaymentMethod only hides progress, and saving waits for onFinish. A FormatException
     * from the helper is shown as an input-format error message.
     */
    private void pay(final OrderBase orderBase, final Card card, final String description, final String mobileNumber) {
        try {
            paymentMethodHelper.pay(orderBase, card.getNumber(), OrderType.TOPUP_BOLTON, ManufacturerEnum.MCI, description, new PaymentMethodHelperCallback() {
                @Override
                public void onFinish() {
                    savePaymentData(mobileNumber, card, String.valueOf(orderBase.getPrice()));
                }

                @Override
                public void onGotPaymentMethod() {
                    view.hideProgress();
                }
            });
        } catch (FormatException e) {
            view.showErrorMessage("فرمت ورودی ها صحیح نیست");
        }
    }

    private void savePaymentData(String mobileNumber, Card card, String price) {
        TopupOrder topupOrder = new TopupOrder(mobileNumber);
        // The price arrives as text from orderBase.getPrice() and is parsed back, filling both
        // price fields with the same value.
        long priceLong = Long.parseLong(price);
        long myRnmPrice = Long.parseLong(price);
        // The receipt, store flag, Irancell product id and NORMAL Irancell type are fixed defaults
        // for every MCI order saved here.
        String receipt = "";
        int supportMciStore = 0;
        long irancellProductId = 0;
        IrancellTopupTypeEnum irancellTopupType = IrancellTopupTypeEnum.NORMAL;

        OrderDataModel model = new OrderDataModel(topupOrder, priceLong, myRnmPrice, receipt, supportMciStore, com.pririnex.ui.wallet.dto.OrderType.TOP_UP, ManufacturerEnum.MCI, irancellProductId, irancellTopupType);
        dataSaver.saveOrder(model);
        dataSaver.saveCard(card);
    }

    private void setMobileNumber() {
        String lastNumber = mciSettingManager.getNumber();
        ManufacturerEnum mobileManufacture = getOperator(appSettingManager.getCustomerMobileNumber());
        // A saved number wins. With none saved, the customer's own number is used only if it
        // belongs to MCI; otherwise the empty saved value is shown.
        String number = (lastNumber.equals("") && (mobileManufacture == ManufacturerEnum.MCI)) ? appSettingManager.getCustomerMobileNumber() : lastNumber;
        view.setMobileNumber(number);
    }

    private void setChargeAmount() {
        String chargeAmount = mciSettingManager.getAmount();
        // An empty saved amount leaves the field as it is rather than clearing it.
        if (!chargeAmount.equals("")) {
            view.setChargeAmount(chargeAmount);
        }
    }
}
