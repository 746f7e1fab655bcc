package app.resources;

import org.lanraro.cyvaria.app.R;

/**
 * Layout of the wallet charge screen.
 */
public final class LayoutIds {
    public static final int walletCharge = R.layout.wallet_layout;
}
