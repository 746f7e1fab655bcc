package app.res2;

import org.lanraro.cyvaria.app.R;

/**
 * View ids looked up by the bindings in app.ui.binding2 and the phone list.
 */
public final class ViewIds {
    public static final int DELETE_IMAGE = R.id.DELETE_IMAGE;
    public static final int PHONE_NUMBER = R.id.PHONE_NUMBER;
    public static final int amount = R.id.amount;
    public static final int amountValue = R.id.amountValue;
    public static final int autoComplete = R.id.autoComplete;
    public static final int backButton = R.id.backButton;
    public static final int bankCard = R.id.bankCard;
    public static final int cellPhone = R.id.cellPhone;
    public static final int container = R.id.container;
    public static final int coordinator = R.id.coordinator;
    public static final int divider = R.id.divider;
    public static final int firstContainer = R.id.firstContainer;
    public static final int firstSection = R.id.firstSection;
    public static final int formRecyclerView = R.id.formRecyclerView;
    public static final int heading = R.id.heading;
    public static final int icon = R.id.icon;
    public static final int image = R.id.image;
    public static final int label = R.id.label;
    public static final int labelBottom = R.id.labelBottom;
    public static final int labelOne = R.id.labelOne;
    public static final int labelTop = R.id.labelTop;
    public static final int labelTwo = R.id.labelTwo;
    public static final int middleLabel = R.id.middleLabel;
    public static final int pager = R.id.pager;
    public static final int payButton = R.id.payButton;
    public static final int payRow = R.id.payRow;
    public static final int progressBarOne = R.id.progressBarOne;
    public static final int progressBarThree = R.id.progressBarThree;
    public static final int progressBarTwo = R.id.progressBarTwo;
    public static final int recyclerView = R.id.recyclerView;
    public static final int searchIcon = R.id.searchIcon;
    public static final int secondContainer = R.id.secondContainer;
    public static final int secondPayButton = R.id.secondPayButton;
    public static final int secondPayRow = R.id.secondPayRow;
    public static final int secondSection = R.id.secondSection;
    public static final int tabs = R.id.tabs;
    public static final int thirdSection = R.id.thirdSection;
    public static final int title = R.id.title;
    public static final int toolbar = R.id.toolbar;
    public static final int valueOne = R.id.valueOne;
    public static final int valueThree = R.id.valueThree;
    public static final int valueTwo = R.id.valueTwo;
}
