/*
 * Pays an order by asking the payment method manager which channel applies to the logged-in
 * customer's operator, then running that channel. The web channel opens the online payment screen.
 * The web service channel asks for a PIN and calls the web service payment manager. The USSD
 * channel dials through the USSD payment manager once call permission is granted. If no method
 * applies, an error dialog is shown; an invalid token logs the customer out. Every listener branch
 * calls onGotPaymentMethod first. onFinish and a purchase history write follow only where a
 * payment was started or succeeded. Dependencies come from the constructor and from
 * DependencyContainer.
 */
package com.pririnex.util.payment.paymentmethodhelper;

import android.app.Activity;
import android.content.Intent;
import android.nfc.FormatException;

import com.pririnex.mobileapp.R;
import com.pririnex.ui.onlinepayment.OnlinePaymentActivity;
import com.pririnex.ui.onlinepayment.entity.OnlineOrder;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.callback.PinDialogCallback;
import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.dialog.InformationDialog;
import com.pririnex.util.echargepermissionhelper.CyvaRiaPermissionHelper;
import com.pririnex.util.payment.OrderBase;
import com.pririnex.util.payment.OrderType;
import com.pririnex.util.payment.ussd.UssdOrder;
import com.pririnex.util.payment.webservice.WebserviceOrder;
import com.pririnex.util.payment.webservice.WebservicePaymentCallback;

import java.util.Date;
import java.util.List;

import org.lanraro.sdk.customer.CustomerIdentity;
import org.lanraro.sdk.customer.CustomerManager;
import org.lanraro.sdk.payment.PaymentMethodManager;
import org.lanraro.sdk.payment.PaymentMethodSelectionListener;
import org.lanraro.sdk.payment.PurchaseHistory;
import org.lanraro.sdk.payment.PurchaseHistoryDalInterface;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.util.phone.MobileNumberHelper;

public class PaymentMethodHelperImpl implements PaymentMethodHelper {
    Activity activity;
    AppSettingManager appSettingManager;
    MobileNumberHelper mobileNumberHelper;
    PaymentMethodManager paymentMethodManager;
    ConfigProvider configProvider;
    CustomerManager customerManager;

    public PaymentMethodHelperImpl(Activity activity, AppSettingManager appSettingManager,
                                   MobileNumberHelper mobileNumberHelper, PaymentMethodManager paymentMethodManager,
                                   ConfigProvider configProvider, CustomerManager customerManager) {
        this.activity = activity;
        this.appSettingManager = appSettingManager;
        this.mobileNumberHelper = mobileNumberHelper;
        this.paymentMethodManager = paymentMethodManager;
        this.configProvider = configProvider;
        this.customerManager = customerManager;
    }

    @Override
    public void pay(final OrderBase order, final String cardNumber,final OrderType orderType, final ManufacturerEnum productManufacturer,
                    final String purchaseHistoryTitle, final PaymentMethodHelperCallback paymentMethodHelperCallback) throws FormatException {
        // The identity and operator come from the stored customer, not from the order. The method
        // choice therefore follows the logged-in number even when the order's mobileNumber is
        // another number.
        CustomerIdentity customerIdentity = new CustomerIdentity(appSettingManager.getCustomerToken(), appSettingManager.getCustomerMobileNumber());
        ManufacturerEnum manufacturer = mobileNumberHelper.getOperator(appSettingManager.getCustomerMobileNumber());
        // Each branch below calls onGotPaymentMethod before anything else, so the caller can leave
        // its waiting state whichever answer comes.
        paymentMethodManager.getPaymentMethod(configProvider.getDomainUrl(), customerIdentity, manufacturer, new PaymentMethodSelectionListener() {
            @Override
            public void onWebMethodSelected() {
                paymentMethodHelperCallback.onGotPaymentMethod();

                // Combines the order's own fields with the logged-in customer's number and token.
                OnlineOrder onlineOrder = new OnlineOrder(order.getMobileNumber(), order.getProductId(), order.getPrice(),order.getStoreCode(), order.getAppVersionCode(), appSettingManager.getCustomerMobileNumber(), appSettingManager.getCustomerToken());

                Intent intent = new Intent(activity, OnlinePaymentActivity.class);
                intent.putExtra("onlineOrderObjectKey",onlineOrder);

                // TOPUP_BOLTON puts 1 and VOUCHER puts 2 under orderTypeNumValueKey. Any other
                // type leaves the extra unset.
                if (orderType==OrderType.TOPUP_BOLTON)
                    intent.putExtra("orderTypeNumValueKey", OrderType.TOPUP_BOLTON.getNumVal());
                else if (orderType==OrderType.VOUCHER)
                    intent.putExtra("orderTypeNumValueKey", OrderType.VOUCHER.getNumVal());
                activity.startActivity(intent);

                // Runs right after the screen is launched, before the online payment has finished.
                // The history entry therefore records a started payment, not a confirmed one.
                paymentMethodHelperCallback.onFinish();
                addPurchaseHistory(order, productManufacturer, purchaseHistoryTitle, orderType);
            }

            @Override
            public void onWebServiceMethodSelected() {
                paymentMethodHelperCallback.onGotPaymentMethod();


                // Nothing finishes here. onFinish waits for a PIN and a successful server reply.
                showTopupPinDialogNewMethod(order, cardNumber, orderType,productManufacturer, purchaseHistoryTitle, paymentMethodHelperCallback);
            }

            @Override
            public void onUSSDMethodSelected() {
                paymentMethodHelperCallback.onGotPaymentMethod();
                // A missing call permission makes this request it and stop, without onFinish.
                payWithUssd(order, cardNumber, orderType, productManufacturer, purchaseHistoryTitle, paymentMethodHelperCallback);
            }

            @Override
            public void onNoMethodSelected() {
                // onFinish is not called, so the caller gets no completion signal after the error
                // dialog.
                paymentMethodHelperCallback.onGotPaymentMethod();
                InformationDialog informationDialog = new InformationDialog(activity, activity.getString(R.string.error_title), activity.getString(R.string.error_no_payment));
                informationDialog.show();
            }

            @Override
            public void onInvalidToken() {
                paymentMethodHelperCallback.onGotPaymentMethod();
                // Only logs out. No payment is attempted and onFinish is not called.
                customerManager.logOut();
            }
        });
    }

    /**
     * Shows the PIN dialog and does the rest in its callback. An accepted PIN becomes a
     * WebserviceOrder, which is sent to payTopupBolton or payVoucher according to the type. On
     * success, a message is shown, onFinish is called and history is written. On error, only the
     * server message is shown. A rejected PIN ends the flow silently.
     */
    private void showTopupPinDialogNewMethod(final OrderBase order, final String cardNumber, final OrderType orderType,final ManufacturerEnum productManufacturer, final String purchaseHistoryTitle, final PaymentMethodHelperCallback paymentMethodHelperCallback) {
        final PinDialogCallback pinDialogCallback = new PinDialogCallback() {
            @Override
            public void onAccepted(String pin) {
                // The PIN travels with the card number and the customer's token and number.
                WebserviceOrder webserviceOrder = new WebserviceOrder(order, cardNumber,pin, appSettingManager.getCustomerToken(),appSettingManager.getCustomerMobileNumber());

                if (orderType==OrderType.TOPUP_BOLTON){
                    DependencyContainer.getInstance().getWebservicePaymentManager().payTopupBolton(webserviceOrder, new WebservicePaymentCallback() {
                        @Override
                        public void onError(String errorMessage) {
                            // The error path shows the server message only. onFinish is not called
                            // and no history is written.
                            InformationDialog informationDialog = new InformationDialog(activity, activity.getString(R.string.error_title), errorMessage);
                            informationDialog.show();
                        }

                        @Override
                        public void onSuccess() {
                            InformationDialog informationDialog = new InformationDialog(activity, activity.getString(R.string.warning_title), activity.getString(R.string.payment_is_successful));
                            informationDialog.show();
                            paymentMethodHelperCallback.onFinish();
                            addPurchaseHistory(order, productManufacturer, purchaseHistoryTitle, orderType);
                        }
                    });
                }
                else if (orderType==OrderType.VOUCHER){
                    DependencyContainer.getInstance().getWebservicePaymentManager().payVoucher(webserviceOrder, new WebservicePaymentCallback() {
                        @Override
                        public void onError(String errorMessage) {
                            InformationDialog informationDialog = new InformationDialog(activity, activity.getString(R.string.error_title), errorMessage);
                            informationDialog.show();
                        }

                        @Override
                        public void onSuccess() {
                            InformationDialog informationDialog = new InformationDialog(activity, activity.getString(R.string.warning_title), activity.getString(R.string.payment_is_successful));
                            informationDialog.show();
                            paymentMethodHelperCallback.onFinish();
                            addPurchaseHistory(order, productManufacturer, purchaseHistoryTitle, orderType);
                        }
                    });
                }

            }

            // Cancelling the PIN ends the flow with no onFinish and no history entry.
            @Override
            public void onRejected(){

            }
        };
        PinDialog pinDialog = new PinDialog(activity, pinDialogCallback);
        pinDialog.show();
    }

    @Override
    public void payWithUssd(OrderBase base, String cardNumber, OrderType type, ManufacturerEnum productManufacturer, String purchaseHistoryTitle, PaymentMethodHelperCallback callback) {
        CyvaRiaPermissionHelper permissionHelper = DependencyContainer.getInstance().getCyvariaPermissionHelper(activity);
        if (permissionHelper.isCallPhonePermissionGranted()) {

            UssdOrder order = new UssdOrder(base, cardNumber);
            if (type==OrderType.TOPUP_BOLTON)
                DependencyContainer.getInstance().getUssdPaymentManager(activity).payTopupBolton(order);
            else if (type==OrderType.VOUCHER)
                DependencyContainer.getInstance().getUssdPaymentManager(activity).payVoucher(order);

            // Called as soon as the USSD manager call returns, and the history write follows. The
            // entry records a started request, not a confirmed payment.
            callback.onFinish();

            addPurchaseHistory(base, productManufacturer, purchaseHistoryTitle, type);
        } else {
            permissionHelper.requestCallPhonePermission();
        }
    }

    /**
     * Upserts one history row keyed by product id, price and mobile number, all as strings. A new
     * key gets a full row. An existing key only has its date moved to now and keeps its old title,
     * manufacturer and type. For example, buying product 12 at price 5000 for the same number
     * twice leaves one row dated at the second purchase.
     */
    private void addPurchaseHistory(OrderBase base, ManufacturerEnum productManufacturer,String title, OrderType type) {
        PurchaseHistoryDalInterface purchaseHistoryDal = DependencyContainer.getInstance().getPurchaseHistoryDal();
        // The numbers are turned into strings for the lookup. Product id 12 and price 5000 become
        // "12" and "5000", matching how they are stored below.
        List<PurchaseHistory> purchaseHistories = purchaseHistoryDal.get(String.valueOf(base.getProductId()), String.valueOf(base.getPrice()), base.getMobileNumber());
        if (purchaseHistories == null || purchaseHistories.size() == 0) {
            PurchaseHistory purchaseHistory = new PurchaseHistory();
            // productManufacturer must not be null here, because its code is read.
            purchaseHistory.setManufacturer(productManufacturer.getNumVal());
            purchaseHistory.setMobileNumber(base.getMobileNumber());
            purchaseHistory.setProductId(String.valueOf(base.getProductId()));
            purchaseHistory.setCreateDate(new Date());
            purchaseHistory.setTitle(title);
            purchaseHistory.setPrice(String.valueOf(base.getPrice()));
            purchaseHistory.setOrderTypeNumValue(type.getNumVal());

            purchaseHistoryDal.add(purchaseHistory);
        } else {
            // If several rows match, only the first one is refreshed.
            PurchaseHistory purchaseHistory = purchaseHistories.get(0);
            purchaseHistory.setCreateDate(new Date());
            purchaseHistoryDal.update(purchaseHistory);
        }
    }
}
