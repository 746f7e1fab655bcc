/*
 * Text view that loads fonts/MaterialDesignIcons.ttf from assets in its constructor and uses it as
 * its typeface.
 */
package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewIcon extends TextView {
    public TextViewIcon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTypeface();
    }

    private final void applyTypeface() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Not wrapped in try/catch, so a missing asset makes construction throw; the file is read
        // again for each instance.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/MaterialDesignIcons.ttf"));
    }
}
