package app.module.wallet;

import org.lanraro.cyvaria.app.R;

/**
 * Layout of the wallet transactions screen.
 */
public final class LayoutIds {
    public static final int fragmentTransactions = R.layout.progress_list_layout;
}
