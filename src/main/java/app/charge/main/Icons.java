package app.charge.main;

import org.lanraro.cyvaria.app.R;

/**
 * Tile icons shown by ContextIconProvider.
 */
public final class Icons {
    public static final int ic_credit = R.drawable.ic_credit;
    public static final int ic_internet = R.drawable.ic_internet;
    public static final int ic_support = R.drawable.ic_support;
    public static final int ic_top_up = R.drawable.ic_top_up;
    public static final int ic_voucher = R.drawable.ic_voucher;
    public static final int ic_wallet = R.drawable.ic_wallet;
}
