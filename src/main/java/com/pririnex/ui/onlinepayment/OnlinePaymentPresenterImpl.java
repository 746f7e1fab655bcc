/*
 * Turns an OnlineOrder into a POST request for the online payment view. onInit compares the
 * numeric type with the OrderType values and takes either the top-up/bolt-on path or the voucher
 * path. Each path builds a request entity from the order's fields and encodes it. It then passes
 * the bytes, together with a URL from ConfigProvider, to view.postData. A type value that matches
 * neither path posts nothing, so the view stays empty.
 */
package com.pririnex.ui.onlinepayment;

import com.pririnex.ui.onlinepayment.entity.OnlineOrder;
import com.pririnex.ui.onlinepayment.entity.TopupWebRequest;
import com.pririnex.ui.onlinepayment.entity.VoucherWebRequest;
import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.payment.OrderType;

public class OnlinePaymentPresenterImpl implements OnlinePaymentPresenter{

    ConfigProvider configProvider;

    OnlinePaymentView view;

    public OnlinePaymentPresenterImpl(OnlinePaymentView view, ConfigProvider configProvider) {
        this.view = view;
        this.configProvider = configProvider;
    }

    @Override
    public void onInit(OnlineOrder onlineOrder, int orderNumVal) {
        if(orderNumVal == OrderType.TOPUP_BOLTON.getNumVal())
            payTopupBolton(onlineOrder);
        else if(orderNumVal == OrderType.VOUCHER.getNumVal())
            payVoucher(onlineOrder);
    }

    /**
     * Unlike the top-up path, no price field is put into this request.
     */
    public void payVoucher(OnlineOrder onlineOrder){
        VoucherWebRequest voucherWebRequest =
                new VoucherWebRequest(onlineOrder.getMobileNumber(),onlineOrder.getProductId(),onlineOrder.getStoreCode(),
                        onlineOrder.getCustomerMobileNumber(),onlineOrder.getCustomerToken());
        view.postData(configProvider.getOnlineVoucherUrl(),voucherWebRequest.Encode());
    }

    public void payTopupBolton(OnlineOrder onlineOrder){
        // The price goes in as its decimal string, so 50000 is sent as "50000".
        TopupWebRequest topupWebRequest =
                new TopupWebRequest(onlineOrder.getMobileNumber(), String.valueOf(onlineOrder.getPrice()),
                        onlineOrder.getProductId(),onlineOrder.getStoreCode(), onlineOrder.getCustomerMobileNumber(),
                        onlineOrder.getCustomerToken());
        view.postData(configProvider.getOnlineTopupUrl(),topupWebRequest.Encode());
    }
}
