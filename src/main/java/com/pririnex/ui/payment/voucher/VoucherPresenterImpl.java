/*
 * Drives a voucher purchase for the product that the activity passes to onInit. onInit stores the
 * product and prefills the mobile number: it uses the number saved for that operator, or the
 * customer's own number when none is saved. onPayRequested builds an OrderBase and, if a card is
 * available, validates and pays at once. Otherwise it first asks the view to add a card. After
 * validation, PaymentMethodHelper performs the payment. Its callback hides the progress wheel, and
 * when payment finishes the order and card are saved through DataSaver.
 */
package com.pririnex.ui.payment.voucher;

import android.nfc.FormatException;

import com.pririnex.data.local.irancellsettingmanager.IrancellSettingManager;
import com.pririnex.data.local.mcisettingmanager.MciSettingManager;
import com.pririnex.data.local.rightelsettingmanager.RightelSettingManager;
import com.pririnex.data.local.taliyasettingmanager.TaliyaSettingManager;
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
import com.pririnex.util.payment.validator.VoucherOrderValidationCallback;
import com.pririnex.util.payment.validator.ordervalidator.OrderValidator;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardManager;
import org.lanraro.sdk.payment.TopupOrder;
import org.lanraro.sdk.product.IrancellTopupTypeEnum;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.Product;
import org.lanraro.sdk.product.ProductManager;
import org.lanraro.sdk.product.TopupPriceHelperInterface;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.util.phone.MobileNumberHelper;

public class VoucherPresenterImpl extends PaymentPresenterImpl implements VoucherPresenter {

    /**
     * Kept here as VoucherView, in addition to whatever the superclass keeps, so that
     * voucher-specific view calls need no cast.
     */
    VoucherView view;

    ConfigProvider configProvider;

    /**
     * Set by onInit. onPayRequested and savePaymentData both read it, so onInit must be called
     * first.
     */
    Product orderProduct;

    ProductManager productManager;

    PaymentMethodHelper paymentMethodHelper;

    RightelSettingManager rightelSettingManager;

    TaliyaSettingManager taliyaSettingManager;

    MciSettingManager mciSettingManager;

    IrancellSettingManager irancellSettingManager;

    CardManager cardManager;

    public VoucherPresenterImpl(VoucherView view,
                                ConfigProvider configProvider,
                                CardManager cardManager,
                                OrderValidator orderValidator,
                                PaymentMethodHelper paymentMethodHelper,
                                AppSettingManager appSettingManager,
                                MobileNumberHelper mobileNumberHelper,
                                ProductManager productManager,
                                TopupPriceHelperInterface topupPriceHelper,
                                RightelSettingManager rightelSettingManager,
                                TaliyaSettingManager taliyaSettingManager,
                                MciSettingManager mciSettingManager,
                                IrancellSettingManager irancellSettingManager,
                                WalletConfigProvider walletConfigProvider,
                                WalletRepository walletRepository,
                                DataSaver dataSaver,
                                org.lanraro.sdk.internet.ProductManager internetProductManager) {
        super(view, cardManager, mobileNumberHelper, walletConfigProvider,
                walletRepository, configProvider, orderValidator, appSettingManager,
                topupPriceHelper, dataSaver, internetProductManager);
        this.view = view;
        this.configProvider = configProvider;
        this.mciSettingManager = mciSettingManager;
        this.rightelSettingManager = rightelSettingManager;
        this.taliyaSettingManager = taliyaSettingManager;
        this.irancellSettingManager = irancellSettingManager;
        this.paymentMethodHelper = paymentMethodHelper;
        this.cardManager = cardManager;
        this.productManager = productManager;
    }

    @Override
    public void onInit(Product orderProduct) {
        this.orderProduct = orderProduct;
        super.onInit();
        // Runs after the product is stored, because it switches on the product's manufacturer.
        setMobileNumber(this.orderProduct.Manufacturer);
    }

    @Override
    public void onPayRequested(String mobileNumber, Card selectedCard, String orderTitle) {
        // Built once before the branch, so the add-card callback reuses the same order data.
        final OrderBase orderBase = new OrderBase(mobileNumber, orderProduct.Id, orderProduct.Price,
                configProvider.getAppMerchantId(), configProvider.getVersionCode());
        // isCardExist comes from PaymentPresenterImpl. When it returns false, selectedCard is
        // ignored and the card added through the dialog is used instead.
        if (isCardExist()) {
            processPayment(orderBase, selectedCard, orderProduct.Manufacturer, orderTitle);
        } else {
            view.showAddCardAndPurchaseDialog(newSelectedCard -> {
                // The new card is shown and the card field is made visible before payment starts.
                view.setSelectedCard(newSelectedCard);
                view.showCardField();
                processPayment(orderBase, newSelectedCard, orderProduct.Manufacturer, orderTitle);
            });
        }
    }

    protected void processPayment(final OrderBase orderBase, final Card card,
                                  final ManufacturerEnum productManufacturer, final String purchaseHistoryTitle) {
        // Validation calls back with exactly one of three outcomes. Only onDataConfirmed proceeds
        // to payment.
        orderValidator.validateVoucherInputData(orderBase, new VoucherOrderValidationCallback() {
            @Override
            public void onMobileNumberError() {
                view.showWrongNumberMessage();
            }

            @Override
            public void onDataConfirmed() {
                // The number used is the one stored in orderBase, which is the number passed to
                // onPayRequested.
                pay(orderBase, card, purchaseHistoryTitle, orderBase.getMobileNumber(), productManufacturer);
            }

            @Override
            public void onMobileNumberManufacturerError() {
                view.showWrongManufactureInvalidMessage();
            }
        });
    }

    private void pay(OrderBase orderBase, Card card, String purchaseHistoryTitle, String mobileNumber, ManufacturerEnum productManufacturer) {
        try {
            // Only the card number is passed on. The full Card object is kept for savePaymentData.
            paymentMethodHelper.pay(orderBase, card.getNumber(),
                    OrderType.VOUCHER, productManufacturer,
                    purchaseHistoryTitle, new PaymentMethodHelperCallback() {
                        @Override
                        public void onFinish() {
                            // Saves the order and card only on this callback, not when the call to
                            // pay returns.
                            savePaymentData(mobileNumber, card);
                        }

                        @Override
                        public void onGotPaymentMethod() {
                            // The progress wheel is hidden once the payment method is resolved,
                            // not when the payment finishes.
                            view.hideProgress();
                        }
                    });
        } catch (FormatException e) {
            // The FormatException from pay is shown to the user as a fixed error message instead
            // of being propagated.
            view.showErrorMessage("فرمت ورودی ها صحیح نیست");
        }
    }

    private void savePaymentData(String mobileNumber, Card card) {
        // Only the mobile number, order type and manufacturer carry data here. The numeric fields
        // are zero and the string is empty.
        OrderDataModel orderDataModel = new OrderDataModel(new TopupOrder(mobileNumber),
                0L, 0L, "", 0, com.pririnex.ui.wallet.dto.OrderType.VOUCHER, orderProduct.Manufacturer,
                0L, IrancellTopupTypeEnum.NORMAL);
        dataSaver.saveOrder(orderDataModel);
        dataSaver.saveCard(card);
    }

    private void setMobileNumber(ManufacturerEnum manufacturer) {
        // Stays empty for a manufacturer not listed below, which leads to the fallback further
        // down.
        String savedMobileNumber = "";
        switch (manufacturer) {
            case MCI:
                savedMobileNumber = mciSettingManager.getNumberVoucher();
                break;
            case IRANCELL:
                savedMobileNumber = irancellSettingManager.getNumberVoucher();
                break;
            case RIGHTEL:
                savedMobileNumber = rightelSettingManager.getNumberVoucher();
                break;
            case TALIYA:
                savedMobileNumber = taliyaSettingManager.getNumberVoucher();
                break;
        }
        // An empty saved number falls back to the customer's own mobile number from the app
        // settings.
        if (savedMobileNumber.equals(""))
            savedMobileNumber = appSettingManager.getCustomerMobileNumber();

        view.setMobileNumber(savedMobileNumber);
    }
}
