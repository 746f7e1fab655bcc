/*
 * Turns payment orders into USSD dial strings and hands each string to CallHelper to start a call.
 * Each string starts with *789*, a service digit and star-separated fields. The last field is the
 * root flag, followed by an encoded '#'. The customer's own mobile number is read from app
 * settings on every request.
 */
package org.lanraro.sdk.payment;

import android.net.Uri;

import org.lanraro.sdk.common.RootCheckHelper;
import org.lanraro.sdk.setting.AppSettingManager;
import org.lanraro.sdk.util.phone.CallHelper;

public class UssdPaymentHelperImpl implements UssdPaymentHelper {
    private final CallHelper callHelper;
    private final AppSettingManager appSettingManager;
    private int rootValue;

    public UssdPaymentHelperImpl(CallHelper callHelper, AppSettingManager appSettingManager, RootCheckHelper rootCheckHelper) {
        this.callHelper = callHelper;
        this.appSettingManager = appSettingManager;
        // Set to 1 for a rooted device and 0 otherwise; the value is fixed for this object's
        // lifetime.
        rootValue = rootCheckHelper.isRootDevice() ? 1 : 0;
    }

    @Override
    public void requestVoucher(UssdInfo voucherOrder) {
        // '#' is percent-encoded because a raw '#' in a dial URI starts a fragment and would be
        // lost.
        String hash = Uri.encode("#");
        // There are nine fields after *789*2: store code, trimmed order mobile, product id, count,
        // pan, language, app version, customer mobile and root flag. A null value prints as the
        // text null.
        String initCode = String.format("*789*2*%s*%s*%s*%s*%s*%s*%s*%s*%s", voucherOrder.getStoreCode(),
                getUssdTypeMobileNumber(voucherOrder.getMobileNumber()), voucherOrder.getProductId(),
                voucherOrder.getCount(), voucherOrder.getPan(), voucherOrder.getLanguage(), voucherOrder.getAppVersion(), appSettingManager.getCustomerMobileNumber(), rootValue) + hash;
        callHelper.startCallActivity(initCode);
    }

    private String getUssdTypeMobileNumber(String mobileNumber) {
        // Drops the first two characters, so "AB12345" becomes "12345". Input shorter than two
        // characters throws StringIndexOutOfBoundsException.
        return mobileNumber.substring(2);
    }

    @Override
    public void requestBolton(UssdInfo boltonInfo) {
        String hash = Uri.encode("#");
        String initCode = String.format("*789*5*%s*%s*%s*%s*%s*%s*%s*%s*%s", boltonInfo.getStoreCode(),
                getUssdTypeMobileNumber(boltonInfo.getMobileNumber()), boltonInfo.getProductId(), boltonInfo.getPrice(),
                boltonInfo.getPan(), boltonInfo.getLanguage(), boltonInfo.getAppVersion(), appSettingManager.getCustomerMobileNumber(), rootValue) + hash;
        callHelper.startCallActivity(initCode);
    }

    @Override
    public void requestTopup(UssdInfo topupInfo) {
        String hash = Uri.encode("#");
        // Same layout and *789*5 prefix as requestBolton, with price in the fourth field.
        String initCode = String.format("*789*5*%s*%s*%s*%s*%s*%s*%s*%s*%s", topupInfo.getStoreCode(),
                getUssdTypeMobileNumber(topupInfo.getMobileNumber()),
                topupInfo.getProductId(),
                topupInfo.getPrice(),
                topupInfo.getPan(),
                topupInfo.getLanguage(),
                topupInfo.getAppVersion(),
                appSettingManager.getCustomerMobileNumber(), rootValue) + hash;
        callHelper.startCallActivity(initCode);
    }

    @Override
    public void requestWalletCharge(WalletUSSDChargeInfo walletInfo) {
        String hash = Uri.encode("#");
        // There are seven fields after *789*7. The customer's mobile is used whole here, not
        // trimmed like the order mobile in the other requests.
        String initCode = String.format("*789*7*%s*%s*%s*%s*%s*%s*%s",
                walletInfo.getAppMerchantId(),
                appSettingManager.getCustomerMobileNumber(),
                walletInfo.getCardNumber(),
                walletInfo.getAmount(),
                walletInfo.getLangId(),
                walletInfo.getAppVersion(), rootValue) + hash;
        callHelper.startCallActivity(initCode);
    }
}
