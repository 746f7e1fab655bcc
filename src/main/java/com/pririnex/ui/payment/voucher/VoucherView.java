/*
 * View contract for the voucher screen, which adds nothing to PaymentView.
 */
package com.pririnex.ui.payment.voucher;

import com.pririnex.ui.payment.PaymentView;

public interface VoucherView extends PaymentView {

}
