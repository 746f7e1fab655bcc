package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.y;

public final class TextViewCustom extends y {

    public TextViewCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        q.c0.d.l_2.e(context, "context");
        q.c0.d.l_2.e(attributeSet, "attrs");
        applyTypeface();
    }

    private final void applyTypeface() {
        // A missing or unreadable font asset is ignored here, leaving the default typeface instead
        // of failing construction.
        try {
            Context context = getContext();
            q.c0.d.l_2.d(context, "context");
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));
        } catch (Exception unused) {
        }
    }
}
