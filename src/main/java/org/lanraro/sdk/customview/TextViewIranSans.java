/*
 * Text view that applies one of five asset fonts chosen by an integer code. Outside editor
 * preview, each constructor reads sansTypeface (default code 16, the regular face) and applies the
 * matching face from the static lookup. Code 20 selects the icon font asset icomoon.ttf rather
 * than an ultralight weight. The faces are cached in this class's own static fields, so they are
 * loaded separately from those cached by the button class.
 */
package org.lanraro.sdk.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;

import org.lanraro.sdk.R;

public class TextViewIranSans extends AppCompatTextView {
    /**
     * Codes 16 to 20 are passed to getIRANSans or setIRANSansTypeface. The private fields hold
     * each face after its first load and keep it for the rest of the process.
     */
    public static class Fonts {
        public static final int IRANSans = 16;
        public static final int IRANSans_Bold = 17;
        public static final int IRANSans_Light = 18;
        public static final int IRANSans_Medium = 19;
        public static final int Icomoon = 20;
        private static Typeface sIRANSans;
        private static Typeface sIRANSansBold;
        private static Typeface sIRANSansLight;
        private static Typeface sIRANSansMedium;
        private static Typeface sIcomoon;
    }

    public TextViewIranSans(Context context) {
        super(context);
        if (isInEditMode()) return;
        parseAttributes(null);
    }

    public TextViewIranSans(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        parseAttributes(attrs);
    }

    public TextViewIranSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        int typeface;
        if (attrs != null) {
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.TextViewIranSans);
            // The attribute value is taken as an integer code and compared against the Fonts
            // constants, and the TypedArray is recycled after this single read.
            typeface = values.getInt(R.styleable.TextViewIranSans_sansTypeface, Fonts.IRANSans); //default sansTypeface attribute is IRANSans
            values.recycle();
        }
        else typeface = Fonts.IRANSans;
        setTypeface(getIRANSans(typeface));
    }

    public void setIRANSansTypeface(int index) {
        setTypeface(getIRANSans(index));
    }

    private Typeface getIRANSans(int index) {
        return getIRANSans(getContext(), index);
    }

    /**
     * Creates each face from assets on its first request and returns the same instance afterwards.
     * Codes outside 16 to 20 fall to the default branch, which returns the regular-face field as
     * it currently stands.
     */
    public static Typeface getIRANSans(Context context, int index) {
        switch (index) {
            case Fonts.IRANSans:
                if (Fonts.sIRANSans == null)
                    Fonts.sIRANSans = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf");
                return Fonts.sIRANSans;
            case Fonts.IRANSans_Bold:
                if (Fonts.sIRANSansBold == null)
                    Fonts.sIRANSansBold = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Bold.ttf");
                return Fonts.sIRANSansBold;
            case Fonts.IRANSans_Light:
                if (Fonts.sIRANSansLight == null)
                    Fonts.sIRANSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Light.ttf");
                return Fonts.sIRANSansLight;
            case Fonts.IRANSans_Medium:
                if (Fonts.sIRANSansMedium == null)
                    Fonts.sIRANSansMedium = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Medium.ttf");
                return Fonts.sIRANSansMedium;
            case Fonts.Icomoon:
                if (Fonts.sIcomoon == null)
                    Fonts.sIcomoon = Typeface.createFromAsset(context.getAssets(), "fonts/icomoon.ttf");
                return Fonts.sIcomoon;
            default:
                return Fonts.sIRANSans;
        }
    }
}
