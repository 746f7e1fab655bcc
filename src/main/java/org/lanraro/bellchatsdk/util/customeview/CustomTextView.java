/*
 * Text view that, outside the layout editor, sets its typeface from FontManager according to the
 * customView customFont attribute. This happens once, in the constructors, and keeps whatever bold
 * or italic style is already applied.
 */
package org.lanraro.bellchatsdk.util.customeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import org.lanraro.bellchatsdk.R;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        // Not run in the layout editor, so the preview renders with the platform font.
        if (!isInEditMode())
            setFont(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            setFont(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            setFont(context, attrs);
    }

    private void setFont(Context context, AttributeSet attrs) {
        if (isInEditMode())
            return;
        // The selector reads as -1 when customFont is not set, and the TypedArray is recycled
        // before the font is looked up.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.customView);
        if (a != null) {
            int font = a.getInt(R.styleable.customView_customFont, -1);
            a.recycle();
            Typeface tf = FontManager.getInstance().getFont(font);
            int origSize = (int) getTextSize();
            int style = Typeface.NORMAL;
            // Reuses the current style, such as bold from XML, with the new typeface.
            if (getTypeface() != null) {
                style = getTypeface().getStyle();
            }
            if (tf != null) {
                setTypeface(tf, style);
            } else {
                // If no typeface is returned the text keeps its current font and a debug line is
                // logged.
                Log.d("FontText", String.format("Could not add a font from asset: %s", FontManager.getFontNameBySelection(font)));
            }
        }
    }

}
