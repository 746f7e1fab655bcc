/*
 * Button that draws its text with one of five font files from the app's assets, chosen by an
 * integer code. Outside the layout-editor preview, each constructor reads the code from the
 * ButtonTypeface attribute (16 when absent) and passes it to the static lookup. The lookup loads
 * each asset once into a static field of the nested holder class and hands back that same Typeface
 * on later calls, so the faces are shared by all buttons in the process. The code can be changed
 * later through setIRANSansTypeface.
 */
package org.lanraro.sdk.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;

import org.lanraro.sdk.R;

public class ButtonIranSans extends AppCompatButton {
    /**
     * Integer codes 16 to 20 select the font. The private static fields cache the loaded faces and
     * are filled only by getIRANSans.
     */
    public static class buttonIRANSans {
        public static final int IRANSans = 16;
        public static final int IRANSans_Bold = 17;
        public static final int IRANSans_Light = 18;
        public static final int IRANSans_Medium = 19;
        public static final int IRANSans_ultralight = 20;
        private static Typeface sIRANSans;
        private static Typeface sIRANSansBold;
        private static Typeface sIRANSansLight;
        private static Typeface sIRANSansMedium;
        private static Typeface sIRANSansultralight;
    }

    public ButtonIranSans(Context context) {
        super(context);
        // In the editor preview the constructor stops here, so no asset is read and the button
        // keeps its default typeface.
        if (isInEditMode()) return;
        parseAttributes(null);
    }

    public ButtonIranSans(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        parseAttributes(attrs);
    }

    public ButtonIranSans(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) return;
        parseAttributes(attrs);
    }

    private void parseAttributes(AttributeSet attrs) {
        int typeface;
        if (attrs != null) {
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonIranSans);
            // An absent attribute yields 16, the regular face, and the TypedArray is recycled
            // right after this single read.
            typeface = values.getInt(R.styleable.ButtonIranSans_ButtonTypeface, 16); //default ButtonTypeface attribute is IRANSans
            values.recycle();
        }
        else typeface = 16;
        setTypeface(getIRANSans(typeface));
    }

    public void setIRANSansTypeface(int index) {
        setTypeface(getIRANSans(index));
    }

    private Typeface getIRANSans(int index) {
        return getIRANSans(getContext(), index);
    }

    /**
     * Each case loads its asset on first use and stores it, so a code maps to one shared instance
     * from then on. A code outside 16 to 20 falls to the default branch, which returns the
     * regular-face field as it currently stands.
     */
    public static Typeface getIRANSans(Context context, int index) {
        switch (index) {
            case buttonIRANSans.IRANSans:
                if (buttonIRANSans.sIRANSans == null)
                    buttonIRANSans.sIRANSans = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf");
                return buttonIRANSans.sIRANSans;
            case buttonIRANSans.IRANSans_Bold:
                if (buttonIRANSans.sIRANSansBold == null)
                    buttonIRANSans.sIRANSansBold = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Bold.ttf");
                return buttonIRANSans.sIRANSansBold;
            case buttonIRANSans.IRANSans_Light:
                if (buttonIRANSans.sIRANSansLight == null)
                    buttonIRANSans.sIRANSansLight = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Light.ttf");
                return buttonIRANSans.sIRANSansLight;
            case buttonIRANSans.IRANSans_Medium:
                if (buttonIRANSans.sIRANSansMedium == null)
                    buttonIRANSans.sIRANSansMedium = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-Medium.ttf");
                return buttonIRANSans.sIRANSansMedium;
            case buttonIRANSans.IRANSans_ultralight:
                if (buttonIRANSans.sIRANSansultralight == null)
                    buttonIRANSans.sIRANSansultralight = Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans-ultralight.ttf");
                return buttonIRANSans.sIRANSansultralight;
            default:
                return buttonIRANSans.sIRANSans;
        }
    }
}
