package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * A number field for amounts.
 */
public class EditTextCustomCurrency extends EditTextCustom {
    public EditTextCustomCurrency(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public EditTextCustomCurrency(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
