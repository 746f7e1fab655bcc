/*
 * Drives the Irancell top-up screen. onInit restores the last number, amount and top-up type from
 * IrancellSettingManager into the view, and the selection handlers switch the view's layout. A
 * payment request builds an OrderBase, checks that a card exists (asking the user to add one if
 * not), validates the order and, if it passes, hands it to PaymentMethodHelper. When that flow
 * finishes, the order and card are stored through DataSaver. Results and errors go back to the
 * screen through the IrancellTopupView held here.
 */
package com.pririnex.ui.payment.irancellTopup;

import android.nfc.FormatException;

import com.pririnex.data.local.irancellsettingmanager.IrancellSettingManager;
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

/**
 * Implementation of {@link IrancellTopupPresenter}
 */
public class IrancellTopupPresenterImpl extends PaymentPresenterImpl implements IrancellTopupPresenter {

    /**
     * Kept as the narrower IrancellTopupView type so that the Irancell-specific view methods can
     * be called; the same object is also passed to the base class.
     */
    IrancellTopupView view;
    ConfigProvider configProvider;
    IrancellSettingManager irancellSettingManager;
    PaymentMethodHelper paymentMethodHelper;
    CardManager cardManager;
    ProductManager productManager;


    public IrancellTopupPresenterImpl(final IrancellTopupView view, final ConfigProvider configProvider,
                                      final CardManager cardManager, final OrderValidator orderValidator,
                                      final PaymentMethodHelper paymentMethodHelper, final IrancellSettingManager irancellSettingManager,
                                      final AppSettingManager appSettingManager, final MobileNumberHelper mobileNumberHelper,
                                      ProductManager productManager, TopupPriceHelperInterface topupPriceHelper,
                                      WalletConfigProvider walletConfigProvider, WalletRepository walletRepository,
                                      DataSaver dataSaver, org.lanraro.sdk.internet.ProductManager internetProductManager) {
        // The base class receives most collaborators; orderValidator, topupPriceHelper,
        // appSettingManager and dataSaver, used below, come from it.
        super(view, cardManager, mobileNumberHelper, walletConfigProvider, walletRepository, configProvider, orderValidator, appSettingManager, topupPriceHelper, dataSaver, internetProductManager);
        this.view = view;
        this.configProvider = configProvider;
        this.irancellSettingManager = irancellSettingManager;
        this.paymentMethodHelper = paymentMethodHelper;
        this.cardManager = cardManager;
        this.productManager = productManager;
    }

    @Override
    public void onInit() {
        // The base setup runs first; the saved number, amount and type are then pushed to the view
        // in that order.
        super.onInit();
        loadMobileNumber();
        loadAmountData();
        loadServiceTypeData();
    }

    @Override
    public void onPayRequested(String mobileNumber, final Card cardSelected, int amount, IrancellTopupTypeEnum topupType, String title) {
        // The product id is looked up from the top-up type and narrowed to int; the merchant id
        // and version code come from the config provider.
        final OrderBase orderBase = new OrderBase(mobileNumber, productManager.getIrancellProductId(topupType).intValue(), amount, configProvider.getAppMerchantId(), configProvider.getVersionCode());
        // isCardExist comes from the base presenter. Without a card, the order waits until the
        // user adds one in the dialog, and that new card is shown on screen and used for this
        // payment instead of cardSelected.
        if (isCardExist()) {
            processPayment(orderBase, cardSelected, title, topupType);
        } else {
            view.showAddCardAndPurchaseDialog(card -> {
                view.setSelectedCard(card);
                view.showCardField();
                processPayment(orderBase, card, title, topupType);
            });
        }
    }

    @Override
    public void onMagicalChargeSelected() {
        view.decorateViewForMagical();
        // Restores the last amazing amount; the view keeps its current spinner entry if the saved
        // value matches none.
        view.setMagicalAmount(irancellSettingManager.getAmazingAmount());
    }

    @Override
    public void onPrepaidChargeSelected() {
        view.decorateViewForPrepaid();
    }

    @Override
    public void onPostpaidChargeSelected() {
        view.decorateViewForPostpaid();
    }

    /**
     * pre validation for inputs and calling pay
     */
    protected void processPayment(final OrderBase orderBase, final Card card, final String title, final IrancellTopupTypeEnum irancellTopupType) {
        // Validation errors go to the matching view message. A confirmed order pays at once, while
        // one needing transport confirmation pays only after the user accepts in the
        // transportation view.
        orderValidator.validateTopupInputData(orderBase, ManufacturerEnum.IRANCELL, topupPriceHelper, new TopupOrderValidationCallback() {
            @Override
            public void onWimaxNumberError() {
                view.showWimaxNumberError();
            }

            @Override
            public void onPriceError(ManufacturerEnum manufacturerEnum) {
                view.showPriceError(topupPriceHelper.getInvalidIrancellTopupPriceMessage());
            }

            @Override
            public void onTransportConfirmationIsRequired() {
                view.showTransportationView(ManufacturerEnum.IRANCELL, () -> pay(orderBase, card, title, orderBase.getMobileNumber(), irancellTopupType));
            }

            @Override
            public void onDataConfirmed() {
                pay(orderBase, card, title, orderBase.getMobileNumber(), irancellTopupType);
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
     * Starts the payment and saves the order and card once it finishes
     */
    private void pay(final OrderBase orderBase, final Card card, final String title, String mobileNumber, final IrancellTopupTypeEnum irancellTopupType) {
        try {
            // The TOPUP_BOLTON order type and IRANCELL manufacturer select the payment to start;
            // the card's number is passed rather than the card object.
            paymentMethodHelper.pay(orderBase, card.getNumber(), OrderType.TOPUP_BOLTON, ManufacturerEnum.IRANCELL, title, new PaymentMethodHelperCallback() {
                @Override
                public void onFinish() {
                    // The number saved is the order's mobile number, as passed in by
                    // processPayment.
                    savePaymentData(mobileNumber, card, orderBase.getPrice(), irancellTopupType);

                }

                @Override
                public void onGotPaymentMethod() {
                    // Progress is hidden as soon as a payment method is obtained, before the
                    // payment finishes.
                    view.hideProgress();
                }
            });
        } catch (FormatException e) {
            // A FormatException from the helper becomes a fixed error message on screen, and
            // nothing is saved in that case.
            view.showErrorMessage("فرمت ورودی ها صحیح نیست");
        }
    }

    /**
     * Saves the irancell top up order and the card used
     *
     * @param mobileNumber       The mobile number topped up
     * @param price              Top up amount
     * @param irancellTopupType Irancell top up type {normal, amazing, permanent}
     */
    private void savePaymentData(String mobileNumber, Card card, long price, IrancellTopupTypeEnum irancellTopupType) {
        // The same price fills both amount arguments of the data model; the remaining fields are
        // empty or zero.
        OrderDataModel order = new OrderDataModel(new TopupOrder(mobileNumber), price, price, "", 0, com.pririnex.ui.wallet.dto.OrderType.TOP_UP, ManufacturerEnum.IRANCELL, 0L, irancellTopupType);
        dataSaver.saveOrder(order);
        dataSaver.saveCard(card);
    }

    /**
     * Load phone number from local settings
     */
    private void loadMobileNumber() {
        String number = irancellSettingManager.getNumber();
        ManufacturerEnum manufacturer = getOperator(appSettingManager.getCustomerMobileNumber());
        // Falls back to the customer's own registered number only when no Irancell number was
        // saved and that number belongs to Irancell. For example, a saved "" with an Irancell
        // customer number shows the customer's number; otherwise the saved value is shown, even if
        // empty.
        if (number.equals("") && manufacturer == ManufacturerEnum.IRANCELL) {
            number = appSettingManager.getCustomerMobileNumber();
        }
        view.setMobileNumber(number);
    }

    /**
     * Load amount from local settings
     */
    private void loadAmountData() {
        String amount = irancellSettingManager.getAmount();
        // An empty saved amount leaves the field as the layout sets it.
        if (!amount.equals("")) {
            view.setChargeAmount(amount);
        }
    }

    /**
     * Load top up charge type(normal, magical, permanent)
     */
    private void loadServiceTypeData() {
        String topUpServiceType = irancellSettingManager.getTopUpServiceTypeKey();
        // Any value other than "2" or "3", including an empty one, falls through to the prepaid
        // layout.
        if (topUpServiceType.equals("2")) {//magical
            view.decorateViewForMagical();
            String amazingAmount = irancellSettingManager.getAmazingAmount();
            view.setMagicalAmount(amazingAmount);

        } else if (topUpServiceType.equals("3")) {//permanent
            view.decorateViewForPostpaid();
        } else {//normal
            view.decorateViewForPrepaid();
        }
    }
}
