package app.feature.ui;

import org.lanraro.cyvaria.app.R;

/**
 * Layouts inflated by the wallet list bindings (app.layouts).
 */
public final class LayoutIds {
    public static final int invoice_card = R.layout.invoice_card;
    public static final int profile_frame = R.layout.profile_frame;
}
