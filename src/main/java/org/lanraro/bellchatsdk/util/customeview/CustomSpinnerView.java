/*
 * Spinner that reads its font and two text colors from XML attributes at construction and exposes
 * them through getters. It does no drawing of its own.
 */
package org.lanraro.bellchatsdk.util.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatSpinner;
import android.util.AttributeSet;

import org.lanraro.bellchatsdk.R;

public class CustomSpinnerView extends AppCompatSpinner {
    int collapsedTextColor;
    int itemTextColor;
    String fontName = "";

    public CustomSpinnerView(Context context) {
        super(context);
        saveAttributes(context, null);
    }

    public CustomSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        saveAttributes(context, attrs);
    }

    public CustomSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        saveAttributes(context, attrs);
    }

    private void saveAttributes(Context context, AttributeSet attrs) {
        // The customFont int selector is turned into a font name by FontManager, with -1 passed
        // when the attribute is absent.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.customView);
        if (a != null) {
            fontName = FontManager.getFontNameBySelection(a.getInt(R.styleable.customView_customFont, -1));
            a.recycle();
        }
        // Each TypedArray is recycled before the next one is obtained.
        final TypedArray a2 = context.obtainStyledAttributes(attrs, R.styleable.CustomSpinner);
        if (a2 != null) {
            // getColor returns a resolved ARGB value, not a resource id, and falls back to
            // Color.BLACK when the attribute is absent.
            itemTextColor = a2.getColor(R.styleable.CustomSpinner_ItemsTextColor, Color.BLACK);
            collapsedTextColor = a2.getColor(R.styleable.CustomSpinner_CollapsedTextColor, Color.BLACK);
            a2.recycle();
        }
    }

    public String getFontName() {
        return fontName;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public int getCollapsedTextColor() {
        return collapsedTextColor;
    }
}
