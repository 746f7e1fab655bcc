/*
 * Receives a URL and an encoded body to load with an HTTP POST.
 */
package com.pririnex.ui.onlinepayment;

public interface OnlinePaymentView {
    void postData(String path,byte[] postData);
}
