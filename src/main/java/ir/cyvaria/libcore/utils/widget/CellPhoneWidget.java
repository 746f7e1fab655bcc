package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The mobile number field of the payment forms.
 */
public class CellPhoneWidget extends EditTextCustom {
    public CellPhoneWidget(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public CellPhoneWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
