/*
 * Text view that shows a bold rendering of the IRANSans regular face, set during construction.
 */
package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import kotlin.jvm.internal.Intrinsics;

public class TextViewCustomBold extends AppCompatTextView {

    public TextViewCustomBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        applyTypeface();
    }

    private final void applyTypeface() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));
        // getTypeface returns the face set just above, so these two calls must stay in this order.
        // No try/catch, so a missing asset makes construction throw.
        setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
    }
}
