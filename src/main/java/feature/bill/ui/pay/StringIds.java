package feature.bill.ui.pay;

import org.lanraro.cyvaria.app.R;

/**
 * The strings of the bill payment screen.
 */
public final class StringIds {
    public static final int strUssdPayConfirm = R.string.str_ussd_pay_confirm;

    private StringIds() {
    }
}
