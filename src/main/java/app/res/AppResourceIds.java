package app.res;

import org.lanraro.cyvaria.app.R;

/**
 * Texts shown by the base screens and dialogs.
 */
public final class AppResourceIds {
    public static final int emptyMessage = R.string.empty_message;
    public static final int enterCardNumberMessage = R.string.enter_card_number_message;
    public static final int errorTitle = R.string.error_title;
    public static final int formatMessage = R.string.format_message;
    public static final int inviteFriendsTitle = R.string.invite_friends_title;
    public static final int jsonSyntaxMessage = R.string.json_syntax_message;
    public static final int noProductMessage = R.string.no_product_message;
    public static final int passwordLengthError = R.string.password_length_error;
    public static final int snackbar_action = R.string.snackbar_action;
    public static final int str_denied_message = R.string.str_denied_message;
    public static final int str_login_required = R.string.str_login_required;
    public static final int str_read_contacts_permission = R.string.str_read_contacts_permission;
    public static final int str_storage_permission_for_download = R.string.str_storage_permission_for_download;
    public static final int str_txt_ok = R.string.str_txt_ok;
    public static final int str_write_permission_misfortune = R.string.str_write_permission_misfortune;
    public static final int undefinedMessage = R.string.undefined_message;
    public static final int warningTitle = R.string.warning_title;
    public static final int str_rules_text = R.string.str_rules_text;
    public static final int str_confirm_payment = R.string.str_confirm_payment;
    public static final int str_close = R.string.str_close;
}
