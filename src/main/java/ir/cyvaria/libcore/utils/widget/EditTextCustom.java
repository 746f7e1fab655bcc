package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field in the app's IRANSans face.
 */
public class EditTextCustom extends AppCompatEditText {
    public EditTextCustom(Context context) {
        super(context);
        applyTypeface();
    }

    public EditTextCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTypeface();
    }

    private void applyTypeface() {
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSans.ttf"));
        } catch (Exception ignored) {
        }
    }
}
