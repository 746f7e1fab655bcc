/*
 * Text view that loads fonts/icomoon.ttf from assets in its constructor and uses it as its
 * typeface.
 */
package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class TextViewIconMoon extends TextView {
    public TextViewIconMoon(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTypeface();
    }

    private final void applyTypeface() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // No try/catch, so a missing asset fails construction; nothing is cached, so every
        // instance reads the file again.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf"));
    }
}
