package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.y;

public class TextViewCustomBold extends y {

    public TextViewCustomBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        q.c0.d.l_2.e(context, "context");
        applyTypeface();
    }

    private final void applyTypeface() {
        Context context = getContext();
        q.c0.d.l_2.d(context, "context");
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));
        // Builds bold (style 1) from the IRANSans face set above, so the asset must be applied
        // first.
        setTypeface(Typeface.create(getTypeface(), 1));
    }
}
