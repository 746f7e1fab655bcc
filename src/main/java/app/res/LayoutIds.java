/*
 * Gathers layout resource ids under field names used elsewhere in the app, so callers read
 * LayoutIds instead of the generated R classes. Most fields copy values from the imported
 * org.lanraro.cyvaria.app.R. One field holds a literal number with no R reference behind it.
 */
package app.res;

import org.lanraro.cyvaria.app.R;

/**
 * Layouts inflated by the dialogs, the bindings in app.ui.binding3 and the libcore widgets.
 */
public final class LayoutIds {
    /**
     * A literal value, not read from any R class, so it does not change when R is regenerated.
     */
    public static final int layoutId = 2130903040;

    /**
     * Fully qualified, yet it names the same R class as the import above.
     */
    public static final int dlg_retry = org.lanraro.cyvaria.app.R.layout.dlg_retry;

    /**
     * The field name differs from the resource name dlg_close, so callers must use
     * closeDialogLayout.
     */
    public static final int closeDialogLayout = org.lanraro.cyvaria.app.R.layout.dlg_close;

    /**
     * From here on, field names are either camelCase forms of the resource names or the resource
     * names unchanged, so check each name before using it.
     */
    public static final int autoComplete = R.layout.auto_complete;
    public static final int balance = R.layout.balance;
    public static final int bold_button_form = R.layout.bold_button_form;
    public static final int buttonPair = R.layout.button_pair;
    public static final int buttonsScroll = R.layout.buttons_scroll;
    public static final int cardPayment = R.layout.card_payment;
    public static final int constraint_icon = R.layout.constraint_icon;
    public static final int constraint_label = R.layout.constraint_label;
    public static final int detail = R.layout.detail;
    public static final int editForm = R.layout.edit_form;
    public static final int form = R.layout.form;
    public static final int four_label = R.layout.four_label;
    public static final int homeScroll = R.layout.home_scroll;
    public static final int infoRow = R.layout.info_row;
    public static final int layoutButton = R.layout.layout_button;
    public static final int layoutButtonPairCard = R.layout.layout_button_pair_card;
    public static final int layoutButtonPairScroll = R.layout.layout_button_pair_scroll;
    public static final int layoutButtonTextScroll = R.layout.layout_button_text_scroll;
    public static final int layoutCalendar = R.layout.layout_calendar;
    public static final int layoutCurrencyForm = R.layout.layout_currency_form;
    public static final int layoutImageLayout = R.layout.layout_image_layout;
    public static final int layoutImageTextRow = R.layout.layout_image_text_row;
    public static final int layoutRadioRow = R.layout.layout_radio_row;
    public static final int layoutSpinnerList = R.layout.layout_spinner_list;
    public static final int layoutTextRow = R.layout.layout_text_row;
    public static final int recycler_footer = R.layout.recycler_footer;
    public static final int recycler_progress = R.layout.recycler_progress;
    public static final int scrollButton = R.layout.scroll_button;
    public static final int scroll_form = R.layout.scroll_form;
    public static final int simpleText = R.layout.simple_text;
    public static final int text_image = R.layout.text_image;
    public static final int threeText = R.layout.three_text;
    public static final int web_progress = R.layout.web_progress;
    public static final int web_refresh = R.layout.web_refresh;
    public static final int actionItem = R.layout.action_item;
    public static final int icon_text_button = R.layout.icon_text_button;
    /**
     * The last entry; any new layout constant goes after this line in the same form.
     */
    public static final int selectiveBankCardLogoCenter = R.layout.selective_bank_card_logo_center;
}
