package app.payment.resource;

import org.lanraro.cyvaria.app.R;

/**
 * Texts of the payment screens and the order adapters.
 */
public final class StringRes {
    public static final int bagIsEmpty = R.string.bagIsEmpty;
    public static final int cannot_add_more_this = R.string.cannot_add_more_this;
    public static final int payTitle = R.string.payTitle;
    public static final int str_first_last_name = R.string.str_first_last_name;
    public static final int str_ussd_pay_confirm = R.string.str_ussd_pay_confirm;

    private StringRes() {
    }
}
