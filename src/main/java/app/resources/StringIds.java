package app.resources;

import org.lanraro.cyvaria.app.R;

/**
 * String resources of the wallet screens, under the names their code reads.
 */
public final class StringIds {
    public static final int rials = R.string.str_rials;
    public static final int oneHundredThousandRials = R.string.str_one_hundred_thousand_rials;
    public static final int twoHundredThousandRials = R.string.str_two_hundred_thousand_rials;
    public static final int fiveHundredThousandRials = R.string.str_five_hundred_thousand_rials;
    public static final int ussdPayConfirm = R.string.str_ussd_pay_confirm;
    public static final int transactionDateTime = R.string.str_transaction_date_time;
}
