package app.feature.ui;

import org.lanraro.cyvaria.app.R;

/**
 * View ids looked up by the wallet list bindings (app.layouts).
 */
public final class ViewIds {
    public static final int actionImage = R.id.actionImage;
    public static final int actionLayout = R.id.actionLayout;
    public static final int amount = R.id.amount;
    public static final int amountTitleText = R.id.amountTitleText;
    public static final int amountValueText = R.id.amountValueText;
    public static final int arrow = R.id.arrow;
    public static final int bottomText = R.id.bottomText;
    public static final int card = R.id.card;
    public static final int date = R.id.date;
    public static final int dateTitleText = R.id.dateTitleText;
    public static final int detailLayout = R.id.detailLayout;
    public static final int endIcon = R.id.endIcon;
    public static final int endText = R.id.endText;
    public static final int frameCard = R.id.frameCard;
    public static final int icon = R.id.icon;
    public static final int middle = R.id.middle;
    public static final int middleText = R.id.middleText;
    public static final int relativeLayout2 = R.id.relativeLayout2;
    public static final int subItemLayout = R.id.subItemLayout;
    public static final int subtitleText = R.id.subtitleText;
    public static final int title = R.id.title;
    public static final int titleText = R.id.titleText;
    public static final int top = R.id.top;
    public static final int topLayout = R.id.topLayout;
    public static final int topText = R.id.topText;
    public static final int typeLayout = R.id.typeLayout;
    public static final int typeValueText = R.id.typeValueText;
    public static final int valueText = R.id.valueText;
    public static final int valueTextText = R.id.valueTextText;
}
