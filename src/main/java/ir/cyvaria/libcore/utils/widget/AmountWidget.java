package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The amount field of the payment forms.
 */
public class AmountWidget extends EditTextCustomCurrency {
    public AmountWidget(Context context) {
        super(context);
    }

    public AmountWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
