package feature.billing.library.base;

import org.lanraro.cyvaria.app.R;

/**
 * View ids looked up by the bill form and payment bindings (app.ui.binding4).
 */
public final class ViewIds {
    public static final int additionalLayout = R.id.additionalLayout;
    public static final int amountInput = R.id.amountInput;
    public static final int amountText = R.id.amountText;
    public static final int bankCardSelector = R.id.bankCardSelector;
    public static final int cancelButton = R.id.cancelButton;
    public static final int chargeAmountLayout = R.id.chargeAmountLayout;
    public static final int codeInput = R.id.codeInput;
    public static final int codeRepeatText = R.id.codeRepeatText;
    public static final int contentLayout = R.id.contentLayout;
    public static final int detailsLayout = R.id.detailsLayout;
    public static final int headerText = R.id.headerText;
    public static final int hintText = R.id.hintText;
    public static final int infoText = R.id.infoText;
    public static final int labelText = R.id.labelText;
    public static final int loadingIndicator = R.id.loadingIndicator;
    public static final int logoImage = R.id.logoImage;
    public static final int noteText = R.id.noteText;
    public static final int optionsLayout = R.id.optionsLayout;
    public static final int payButton = R.id.payButton;
    public static final int paymentText = R.id.paymentText;
    public static final int rulesText = R.id.rulesText;
    public static final int submitButton = R.id.submitButton;
    public static final int subtitleText = R.id.subtitleText;
    public static final int timerProgress = R.id.timerProgress;
    public static final int titleText = R.id.titleText;
    public static final int totalText = R.id.totalText;
    public static final int valuePackLabel = R.id.valuePackLabel;
    public static final int voucherLayout = R.id.voucherLayout;
}
