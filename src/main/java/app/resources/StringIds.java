package app.resources;

import org.lanraro.cyvaria.app.R;

/**
 * Texts of the wallet screens.
 */
public final class StringIds {
    public static final int fiveHundredThousandRials = R.string.five_hundred_thousand_rials;
    public static final int oneHundredThousandRials = R.string.one_hundred_thousand_rials;
    public static final int rials = R.string.rials;
    public static final int transactionDateTime = R.string.transaction_date_time;
    public static final int twoHundredThousandRials = R.string.two_hundred_thousand_rials;
    public static final int ussdPayConfirm = R.string.ussd_pay_confirm;
}
