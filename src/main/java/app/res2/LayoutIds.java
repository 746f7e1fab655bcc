package app.res2;

import org.lanraro.cyvaria.app.R;

/**
 * Layouts inflated by the bindings in app.ui.binding2.
 */
public final class LayoutIds {
    public static final int amountRow = R.layout.amount_row;
    public static final int coordinatorList = R.layout.coordinator_list;
    public static final int iconTextRow = R.layout.icon_text_row;
    public static final int listScreen = R.layout.list_screen;
    public static final int paymentForm = R.layout.payment_form;
    public static final int tabsScreen = R.layout.tabs_screen;
}
