/*
 * Presenter behind the internet-package purchase screen. onInit looks up the product, pre-fills
 * the mobile number saved for that product's operator, fills the view and sets the wallet button's
 * visibility. onPayRequested depends on that product. It builds an OrderBase, makes sure a card
 * exists by opening the add-card dialog if needed, and then runs processPayment. processPayment
 * sends the order to the order validator, whose callbacks either show an error or go on to pay
 * through PaymentMethodHelper. The order and card are saved once that helper reports it has
 * finished.
 */
package com.pririnex.ui.payment.bolton;

import android.nfc.FormatException;

import com.pririnex.data.local.irancellsettingmanager.IrancellSettingManager;
import com.pririnex.data.local.mcisettingmanager.MciSettingManager;
import com.pririnex.data.local.rightelsettingmanager.RightelSettingManager;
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
import com.pririnex.util.payment.validator.BoltonOrderValidationCallback;
import com.pririnex.util.payment.validator.ordervalidator.OrderValidator;

import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.internet.ProductManager;
import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardManager;
import org.lanraro.sdk.payment.TopupOrder;
import org.lanraro.sdk.product.IrancellTopupTypeEnum;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.TopupPriceHelperInterface;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.util.phone.MobileNumberHelper;

public class BoltonPresenterImpl extends PaymentPresenterImpl implements BoltonPresenter {

    /**
     * These fields keep the concrete types. The parent also receives several of the same objects,
     * and orderValidator, walletConfigProvider, appSettingManager, mobileNumberHelper and
     * dataSaver are used through the parent.
     */
    BoltonView view;
    CardManager cardManager;
    ProductManager productManager;
    ConfigProvider configProvider;
    IrancellSettingManager irancellSettingManager;
    RightelSettingManager rightelSettingManager;
    MciSettingManager mciSettingManager;
    ShatelSettingManager shatelSettingManager;
    /**
     * Set only in onInit. Every payment step reads it, so onInit must run before onPayRequested.
     */
    Product product;
    PaymentMethodHelper paymentMethodHelper;

    public BoltonPresenterImpl(BoltonView view, ProductManager productManager, ConfigProvider configProvider, CardManager cardManager, OrderValidator orderValidator, PaymentMethodHelper paymentMethodHelper, IrancellSettingManager irancellSettingManager, MciSettingManager mciSettingManager, RightelSettingManager rightelSettingManager, ShatelSettingManager shatelSettingManager,AppSettingManager appSettingManager,MobileNumberHelper mobileNumberHelper,WalletConfigProvider walletConfigProvider,WalletRepository walletRepository,TopupPriceHelperInterface topupPriceHelperInterface,DataSaver dataSaver) {
        super(view, cardManager, mobileNumberHelper,  walletConfigProvider, walletRepository,  configProvider, orderValidator, appSettingManager, topupPriceHelperInterface, dataSaver,productManager);
        this.view = view;
        this.cardManager = cardManager;
        this.productManager = productManager;
        this.configProvider = configProvider;
        this.irancellSettingManager = irancellSettingManager;
        this.rightelSettingManager = rightelSettingManager;
        this.mciSettingManager = mciSettingManager;
        this.shatelSettingManager = shatelSettingManager;
        this.paymentMethodHelper = paymentMethodHelper;
    }

    @Override
    public void onInit(long boltonProductId, long boltonNodeId) {
        super.onInit();
        // The product is fetched before setMobileNumber and initializeViews, because both read it.
        product = productManager.getByProductIdAndNodeId(boltonProductId, boltonNodeId);
        setMobileNumber();
        view.initializeViews(product);
        walletConfigProvider.isWalletConsumeEnabled(isEnabled -> {
            // An unverified user gets the registration view whatever the wallet flag is. Only a
            // verified user sees the wallet button shown or hidden according to isEnabled.
            if (!appSettingManager.isUserVerified()) {
                view.showRegistrationView();
            } else {
                if (isEnabled) {
                    view.showWalletConsumeViews();
                } else {
                    view.hideWalletConsumeViews();
                }
            }
            return null;
        });


    }

    @Override
    public void onPayRequested(String mobileNumber, Card selectedCard) {
        // The order carries the raw price, while the screen's total shows getRealPrice. The
        // merchant id and version code come from the config provider.
        OrderBase orderBase = new OrderBase(mobileNumber, product.getId(), product.getRawPrice(), configProvider.getAppMerchantId(), configProvider.getVersionCode());
        if (isCardExist()) {
            processPayment(orderBase,
                    mobileNumber,
                    selectedCard, product);
        } else {
            // With no saved card, the add-card dialog is shown first. The card it returns is
            // selected and shown, and payment then continues with that card instead of the one
            // passed in.
            view.showAddCardAndPurchaseDialog(card -> {
                view.setSelectedCard(card);
                view.showCardField();
                processPayment(orderBase, mobileNumber, card, product);
            });
        }
    }

    private void processPayment(OrderBase orderBase, String mobileNumber, Card card, Product product) {
        // Resolved once, so the transport view, the payment helper and every callback use the same
        // operator.
        final ManufacturerEnum manufacturer = mobileNumberHelper.getManufacturerFromProduct(product);
        // The spinner stays on while validation succeeds. It is turned off by each error callback,
        // by onGotPaymentMethod, or by a format error in pay.
        view.showProgress();
        orderValidator.validateBoltonInputData(orderBase, product, new BoltonOrderValidationCallback() {
            @Override
            public void onLTEMobileNumberError() {
                view.showWrongLteNumberMessage();
                view.hideProgress();
            }

            @Override
            public void onBoltonTransportConfirmationIsRequired(Product confirmedProduct) {
                // This path pays only after the user accepts the transport view. Payment uses this
                // presenter's product title, not the confirmedProduct passed in.
                view.showTransportationView(manufacturer, () -> {
                    pay(orderBase, card, product.getTitle(), mobileNumber, manufacturer);

                });
            }

            @Override
            public void onBoltonDataConfirmed() {
                pay(orderBase, card, product.getTitle(), mobileNumber, manufacturer);
            }

            @Override
            public void onMobileNumberError() {
                view.showWrongNumberMessage();
                view.hideProgress();
            }

            @Override
            public void onMobileNumberManufacturerError() {
                view.showWrongManufactureInvalidMessage();
                view.hideProgress();
            }
        });
    }

    private void pay(OrderBase orderBase,
                     Card card,
                     String productTitle,
                     String mobileNumber,
                     ManufacturerEnum manufacturer) {
        try {
            // OrderType.TOPUP_BOLTON selects the package flow in the helper. Only the card number
            // is passed on, not the card object.
            paymentMethodHelper.pay(orderBase, card.getNumber(), OrderType.TOPUP_BOLTON, manufacturer, productTitle, new PaymentMethodHelperCallback() {
                @Override
                public void onFinish() {
                    // The order and card are saved only when the helper reports onFinish, not when
                    // the payment method is first obtained.
                    savePaymentData(mobileNumber, card);
                }

                @Override
                public void onGotPaymentMethod() {
                    view.hideProgress();
                }
            });
        } catch (FormatException e) {
            // Any FormatException from the helper is turned into a fixed input-format message, and
            // the spinner is stopped.
            view.showErrorMessage("فرمت ورودی ها صحیح نیست");
            view.hideProgress();
        }

    }

    private void savePaymentData(String mobileNumber, Card card) {
        // Records the number as a TopupOrder of type BOLTON with the product's operator and node
        // and the NORMAL Irancell topup type, so it can be offered again later.
        OrderDataModel orderDataModel = new OrderDataModel(new TopupOrder(mobileNumber), 0L, 0L, "", 0, com.pririnex.ui.wallet.dto.OrderType.BOLTON, mobileNumberHelper.getManufacturerFromProduct(product), product.getNodeId(), IrancellTopupTypeEnum.NORMAL);
        dataSaver.saveOrder(orderDataModel);
        dataSaver.saveCard(card);
    }

    private void setMobileNumber() {
        String mobileNumber = "";
        final ManufacturerEnum manufacturer = mobileNumberHelper.getManufacturerFromProduct(product);
        // The pre-filled number comes from each operator's own settings store. A manufacturer
        // outside these four cases leaves the field as the empty string.
        switch (manufacturer) {
            case SHATEL:
                mobileNumber = shatelSettingManager.getNumber();
                break;
            case IRANCELL:
                // node 6 holds Irancell LTE packages, which use the saved LTE number
                if (product.getNodeId() == 6) {
                    mobileNumber = irancellSettingManager.getLTENumber();
                    break;
                }
                mobileNumber = irancellSettingManager.getNumber();
                // If no Irancell number is saved and the customer's own number belongs to
                // Irancell, that number is used instead. A customer on another operator gets an
                // empty field.
                ManufacturerEnum operator = getOperator(appSettingManager.getCustomerMobileNumber());
                if(mobileNumber.equals("") && operator == ManufacturerEnum.IRANCELL){
                    mobileNumber = appSettingManager.getCustomerMobileNumber();
                }
                break;
            case RIGHTEL:
                mobileNumber = rightelSettingManager.getNumber();
                break;
            case MCI:
                mobileNumber = mciSettingManager.getNumber();
                break;
        }
        // The view receives the number even when it is empty, which clears the field.
        view.setMobileNumber(mobileNumber);

    }
}
