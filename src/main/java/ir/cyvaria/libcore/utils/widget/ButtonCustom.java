package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button in the app's IRANSans face.
 */
public class ButtonCustom extends AppCompatButton {
    public ButtonCustom(Context context) {
        super(context);
        applyTypeface();
    }

    public ButtonCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTypeface();
    }

    private void applyTypeface() {
        // A missing font asset leaves the default typeface.
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSans.ttf"));
        } catch (Exception ignored) {
        }
    }
}
