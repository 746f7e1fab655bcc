/*
 * Text view that sets the IRANSans regular face from assets during construction; context and attrs
 * must both be non-null.
 */
package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewCustom extends AppCompatTextView {

    public TextViewCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        applyTypeface();
    }

    private final void applyTypeface() {
        // Any failure, such as a missing asset, is swallowed and leaves the default typeface. Each
        // instance reads the asset again, since nothing is cached here.
        try {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));
        } catch (Exception unused) {
        }
    }
}
