/*
 * Turns a UssdOrder into a UssdInfo and hands it to the injected UssdPaymentHelper. Voucher and
 * top-up/bolton payments build the same UssdInfo and differ only in which helper request they
 * call.
 */
package com.pririnex.util.payment.ussd.ussdmanager;

import com.pririnex.util.payment.ussd.UssdOrder;

import org.lanraro.sdk.payment.UssdInfo;
import org.lanraro.sdk.payment.UssdPaymentHelper;

public class UssdPaymentManagerImpl implements UssdPaymentManager {

    UssdPaymentHelper ussdPaymentHelper;


    public UssdPaymentManagerImpl(UssdPaymentHelper ussdPaymentHelper) {
        this.ussdPaymentHelper = ussdPaymentHelper;
    }

    @Override
    public void payVoucher(UssdOrder ussdOrder) {
        UssdInfo ussdInfo = createUssdInfo(ussdOrder);

        ussdPaymentHelper.requestVoucher(ussdInfo);
    }

    @Override
    public void payTopupBolton(UssdOrder ussdOrder) {
        UssdInfo ussdInfo = createUssdInfo(ussdOrder);

        ussdPaymentHelper.requestTopup(ussdInfo);
    }

    /**
     * Maps the order fields one to one, converting the int product id to text (42 becomes "42").
     * Language and count are fixed, so each request is for a single item.
     */
    public UssdInfo createUssdInfo(UssdOrder ussdOrder) {
        UssdInfo ussdInfo = new UssdInfo();
        ussdInfo.setMobileNumber(ussdOrder.getMobileNumber());
        ussdInfo.setPan(ussdOrder.getCardNumber());
        ussdInfo.setAppVersion(ussdOrder.getAppVersionCode());
        ussdInfo.setLanguage("1");
        ussdInfo.setStoreCode(ussdOrder.getStoreCode());
        ussdInfo.setProductId(String.valueOf(ussdOrder.getProductId()));
        ussdInfo.setPrice(ussdOrder.getPrice());
        ussdInfo.setCount(1);
        return ussdInfo;
    }



}
