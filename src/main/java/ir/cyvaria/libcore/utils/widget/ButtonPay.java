package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pay button; it shows which way the payment goes (card or wallet).
 */
public class ButtonPay extends ButtonCustom {

    public enum PayMethod {
        PAN,
        WALLET
    }

    private PayMethod payMethod = PayMethod.PAN;

    public ButtonPay(Context context) {
        super(context);
    }

    public ButtonPay(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final PayMethod getPayMethod() {
        return payMethod;
    }

    /**
     * Card payments show the button activated, wallet payments not.
     */
    public final void setPayMethod(PayMethod payMethod) {
        this.payMethod = payMethod;
        switch (ButtonPaySwitchMap.PAY_METHOD_CASES[payMethod.ordinal()]) {
            case 1:
                setActivated(true);
                break;
            case 2:
                setActivated(false);
                break;
            default:
                break;
        }
    }
}
