/*
 * Starts an online payment from an order and its numeric type value.
 */
package com.pririnex.ui.onlinepayment;

import com.pririnex.ui.onlinepayment.entity.OnlineOrder;

public interface OnlinePaymentPresenter {

    void onInit(OnlineOrder onlineOrder, int orderNumVal);

}
