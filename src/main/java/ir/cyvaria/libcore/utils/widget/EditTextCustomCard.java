package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The text field of the card-styled forms.
 */
public class EditTextCustomCard extends EditTextCustom {
    public EditTextCustomCard(Context context) {
        super(context);
    }

    public EditTextCustomCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
