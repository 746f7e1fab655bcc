package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cyvaria.libcore.db.entity.Bank;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.lanraro.cyvaria.app.R;

import java.util.List;

import shared.lib.core.util.KeyBoardHelper;

/**
 * A bank card number field: it groups the digits, shows the bank's name and logo from the first six
 * digits, and once 16 digits are in, asks cardNumberValid whether the number is valid.
 */
public class BankCardView extends LinearLayout {

    /**
     * Receives whether the entered card number is valid.
     */
    public interface OnValidateListener {
        void onValidate(boolean valid);
    }

    private final EditText etPan;
    private final ImageView bankLogo;
    private final TextView bankName;
    private String cardNumber = "";

    private Function1<? super String, Integer> resMapper = ZeroIntFunction.INSTANCE;
    private Function1<? super String, Bank> panHelper = DbLookupFunction.INSTANCE;
    private Function0<?> hideKeyboard = NoOpAction.INSTANCE;
    private Function2<? super String, ? super OnValidateListener, Unit> cardNumberValid = NoOpTwoArgAction.INSTANCE;

    // Set by setup, for the screens that check the bank prefix and the card themselves.
    private List<String> allowedPrefixes;
    private boolean checkPrefix;
    private Function0<Unit> onEdit;
    private Function3<? super String, ? super String, ? super Boolean, Unit> onPrefixChecked;
    private Function2<? super String, ? super Function1<? super Boolean, Unit>, Unit> cardValidator;
    private Function2<? super Boolean, ? super String, Unit> onValidity;
    private Function0<Unit> onIncomplete;

    public BankCardView(Context context) {
        this(context, null);
    }

    public BankCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        bankLogo = new ImageView(context);
        bankName = new TextView(context);
        header.addView(bankLogo, new LayoutParams(96, 96));
        header.addView(bankName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The card-to-card screen finds this field by id and offers the saved cards in its drop-down.
        etPan = new AutoCompleteTextView(context);
        etPan.setId(R.id.etPanOrigin);
        etPan.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPan.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        etPan.setGravity(Gravity.CENTER);
        etPan.setHint(R.string.purchase_pan);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(etPan, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etPan.addTextChangedListener(new CardNumberWatcher(etPan, digits -> {
            onCardNumberChanged(digits);
            return Unit.INSTANCE;
        }));
    }

    private void onCardNumberChanged(String digits) {
        cardNumber = digits;
        if (onEdit != null) {
            onSetupCardNumberChanged(digits);
            return;
        }
        Bank bank = digits.length() >= 6 ? panHelper.invoke(digits.substring(0, 6)) : null;
        if (bank != null) {
            bankName.setText(bank.getName());
            Integer logo = resMapper.invoke(bank.getLogoResId() == null ? "" : bank.getLogoResId());
            if (logo != null && logo != 0) bankLogo.setImageResource(logo);
        } else {
            bankName.setText("");
            bankLogo.setImageDrawable(null);
        }
        if (digits.length() == 16) {
            hideKeyboard.invoke();
            cardNumberValid.invoke(digits, (OnValidateListener) valid ->
                    etPan.setTextColor(valid ? Color.BLACK : Color.RED));
        } else {
            etPan.setTextColor(Color.BLACK);
        }
    }

    public final EditText getEtPan() {
        return etPan;
    }

    /**
     * The entered digits, without the grouping.
     */
    public final String getCardNumber() {
        return cardNumber;
    }

    public final void setResMapper(Function1<? super String, Integer> resMapper) {
        this.resMapper = resMapper;
    }

    public final void setPanHelper(Function1<? super String, Bank> panHelper) {
        this.panHelper = panHelper;
    }

    public final void setHideKeyboard(Function0<?> hideKeyboard) {
        this.hideKeyboard = hideKeyboard;
    }

    public final void setCardNumberValid(Function2<? super String, ? super OnValidateListener, Unit> cardNumberValid) {
        this.cardNumberValid = cardNumberValid;
    }

    /**
     * Used by the card-to-card screen: the first six digits must be one of allowedPrefixes when
     * checkPrefix is set, and a full number goes to cardValidator, whose answer reaches onValidity.
     */
    public final void setup(KeyBoardHelper keyBoardHelper, boolean checkPrefix, List<String> allowedPrefixes,
                            Function0<Unit> onEdit, Function1<? super String, Integer> resMapper,
                            Function1<? super String, Bank> panHelper,
                            Function3<? super String, ? super String, ? super Boolean, Unit> onPrefixChecked,
                            Function2<? super String, ? super Function1<? super Boolean, Unit>, Unit> cardValidator,
                            Function2<? super Boolean, ? super String, Unit> onValidity,
                            Function0<Unit> onIncomplete) {
        this.hideKeyboard = () -> {
            keyBoardHelper.hideKeyboard(etPan);
            return Unit.INSTANCE;
        };
        this.checkPrefix = checkPrefix;
        this.allowedPrefixes = allowedPrefixes;
        this.onEdit = onEdit;
        this.resMapper = resMapper;
        this.panHelper = panHelper;
        this.onPrefixChecked = onPrefixChecked;
        this.cardValidator = cardValidator;
        this.onValidity = onValidity;
        this.onIncomplete = onIncomplete;
    }

    private void onSetupCardNumberChanged(String digits) {
        onEdit.invoke();
        bankName.setText("");
        bankLogo.setImageDrawable(null);
        if (digits.length() >= 6) {
            String prefix = digits.substring(0, 6);
            boolean allowed = !checkPrefix || allowedPrefixes.contains(prefix);
            onPrefixChecked.invoke(prefix, allowed ? "" : getContext().getString(R.string.str_card_not_supported), allowed);
            Bank bank = panHelper.invoke(prefix);
            if (bank != null) {
                bankName.setText(bank.getName());
                Integer logo = resMapper.invoke(bank.getLogoResId() == null ? "" : bank.getLogoResId());
                if (logo != null && logo != 0) bankLogo.setImageResource(logo);
            }
        }
        if (digits.length() == 16) {
            hideKeyboard.invoke();
            cardValidator.invoke(digits, (Function1<Boolean, Unit>) valid -> {
                onValidity.invoke(valid, valid ? "" : getContext().getString(R.string.str_pan_invalid));
                return Unit.INSTANCE;
            });
        } else {
            onIncomplete.invoke();
        }
    }

    public final EditText getEt() {
        return etPan;
    }

    /**
     * The field whose error text the screen sets.
     */
    public final EditText getInput() {
        return etPan;
    }
}
