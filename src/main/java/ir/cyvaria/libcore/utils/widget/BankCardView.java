package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.cyvaria.libcore.db.entity.Bank;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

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
        etPan = new EditText(context);
        etPan.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPan.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        etPan.setGravity(Gravity.CENTER);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(etPan, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etPan.addTextChangedListener(new CardNumberWatcher(etPan, digits -> {
            onCardNumberChanged(digits);
            return Unit.INSTANCE;
        }));
    }

    private void onCardNumberChanged(String digits) {
        cardNumber = digits;
        if (digits.length() >= 6) {
            Bank bank = panHelper.invoke(digits.substring(0, 6));
            if (bank != null) {
                bankName.setText(bank.getName());
                Integer logo = resMapper.invoke(bank.getLogoResId() == null ? "" : bank.getLogoResId());
                if (logo != null && logo != 0) bankLogo.setImageResource(logo);
            }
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
}
