/*
 * A LoaderTextView that, right after the parent constructor has run, replaces its typeface with
 * one loaded from a font file bundled in the app's assets.
 */
package ir.co.lanraro.cyvaria.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.elyeproj.loaderviewlibrary.LoaderTextView;

import kotlin.jvm.internal.Intrinsics;

public final class LoaderTextViewCustom extends LoaderTextView {
    public LoaderTextViewCustom(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        setCustomTypeface();
    }

    /**
     * Any exception while reading the asset or building the typeface is swallowed, so the view
     * keeps whatever typeface the parent set up.
     */
    private final void setCustomTypeface() {
        try {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));
        } catch (Exception unused) {
        }
    }
}
