package app.payment.resource;

import org.lanraro.cyvaria.app.R;

/**
 * View ids of the payment bindings and the order adapters.
 */
public final class IdRes {
    public static final int amount = R.id.amount;
    public static final int amountText = R.id.amountText;
    public static final int balance = R.id.balance;
    public static final int balanceText = R.id.balanceText;
    public static final int bankCardView = R.id.bankCardView;
    public static final int bottomDivider = R.id.bottomDivider;
    public static final int bottom_card = R.id.bottom_card;
    public static final int cancelButton = R.id.cancelButton;
    public static final int card_body = R.id.card_body;
    public static final int card_label = R.id.card_label;
    public static final int card_list = R.id.card_list;
    public static final int card_logo = R.id.card_logo;
    public static final int card_number = R.id.card_number;
    public static final int chip_icon = R.id.chip_icon;
    public static final int codeInput = R.id.codeInput;
    public static final int codeText = R.id.codeText;
    public static final int confirmButton = R.id.confirmButton;
    public static final int container = R.id.container;
    public static final int contentLayout = R.id.contentLayout;
    public static final int content_layout = R.id.content_layout;
    public static final int descriptionText = R.id.descriptionText;
    public static final int detail = R.id.detail;
    public static final int detailsLayout = R.id.detailsLayout;
    public static final int disclaimerText = R.id.disclaimerText;
    public static final int discountText = R.id.discountText;
    public static final int errorText = R.id.errorText;
    public static final int expired_mark = R.id.expired_mark;
    public static final int expiry = R.id.expiry;
    public static final int expiry_label = R.id.expiry_label;
    public static final int feeText = R.id.feeText;
    public static final int footer = R.id.footer;
    public static final int formHeaderText = R.id.formHeaderText;
    public static final int formHintText = R.id.formHintText;
    public static final int headerLayout = R.id.headerLayout;
    public static final int imgPrilaBexBag = R.id.imgPrilaBexBag;
    public static final int itemList = R.id.itemList;
    public static final int label = R.id.label;
    public static final int labelText = R.id.labelText;
    public static final int loadingBar = R.id.loadingBar;
    public static final int logo = R.id.logo;
    public static final int nameInput = R.id.nameInput;
    public static final int note = R.id.note;
    public static final int noteText = R.id.noteText;
    public static final int numberInput = R.id.numberInput;
    public static final int payButton = R.id.payButton;
    public static final int paymentFooterText = R.id.paymentFooterText;
    public static final int paymentHeaderText = R.id.paymentHeaderText;
    public static final int paymentHintText = R.id.paymentHintText;
    public static final int progress_bar = R.id.progress_bar;
    public static final int radio_button = R.id.radio_button;
    public static final int retryProgress = R.id.retryProgress;
    public static final int secondPayButton = R.id.secondPayButton;
    public static final int secondary_progress_bar = R.id.secondary_progress_bar;
    public static final int select_description = R.id.select_description;
    public static final int select_subtitle = R.id.select_subtitle;
    public static final int select_title = R.id.select_title;
    public static final int spacerLayout = R.id.spacerLayout;
    public static final int subtitle = R.id.subtitle;
    public static final int subtotalText = R.id.subtotalText;
    public static final int summaryLayout = R.id.summaryLayout;
    public static final int tipLayout = R.id.tipLayout;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int topDivider = R.id.topDivider;
    public static final int top_card = R.id.top_card;
    public static final int totalText = R.id.totalText;
    public static final int transaction_list = R.id.transaction_list;
    public static final int tvShoppingCardCount = R.id.tvShoppingCardCount;
    public static final int tv_bank_name = R.id.tv_bank_name;

    private IdRes() {
    }
}
