/*
 * ArrayAdapter for a spinner that builds each row as a TextView with a FontManager typeface and a
 * chosen text color. getView draws the selected item with the collapsed layout and color, while
 * getDropDownView draws the list rows with the item layout and color. Both read their text from
 * the same list the adapter was built with, which is also handed to ArrayAdapter.
 */
package org.lanraro.bellchatsdk.util.customeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    private final int itemLayout;
    private final List<String> items;
    private final String fontName;
    private final int collapsedLayout;
    /**
     * Color fields hold a color resource id, or -1 to mean white.
     */
    private final int itemTextColor;
    private final int collapsedTextColor;

    public CustomSpinnerAdapter(Context context, int collapsedTextLayout, int itemLayout, List<String> items,
                                String fontName, int collapsedTextColor, int itemTextColor) {
        super(context, collapsedTextLayout, items);
        this.fontName = fontName;
        this.itemLayout = itemLayout;
        this.collapsedLayout = collapsedTextLayout;
        this.items = items;
        this.collapsedTextColor = collapsedTextColor;
        this.itemTextColor = itemTextColor;
    }

    public CustomSpinnerAdapter(Context context, int collapsedTextLayout, int itemLayout, List<String> items,
                                String fontName) {
        // Passing -1 for both colors makes both views white.
        this(context, collapsedTextLayout, itemLayout, items, fontName, -1, -1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call and convertView is not reused; the layout's root
        // must be a TextView or the cast fails.
        TextView tv = (TextView) View.inflate(getContext(), collapsedLayout, null);
        Typeface font = FontManager.getInstance().getFont(fontName);
        tv.setTypeface(font);
        tv.setText(items.get(position));

        // Any value other than -1 is looked up as a color resource id, so a raw ARGB color does
        // not fit here; -1 is also the value of Color.WHITE, which gives white either way.
        if (collapsedTextColor != -1) {
            tv.setTextColor(ContextCompat.getColor(getContext(), collapsedTextColor));
        } else {
            tv.setTextColor(Color.WHITE);
        }

        return tv;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflated fresh each time like getView, so the item layout's root must also be a
        // TextView.
        TextView tv = (TextView) View.inflate(getContext(), itemLayout, null);
        Typeface font = FontManager.getInstance().getFont(fontName);
        tv.setTypeface(font);
        tv.setText(items.get(position));
        if (itemTextColor != -1) {
            tv.setTextColor(ContextCompat.getColor(getContext(), itemTextColor));
        } else {
            tv.setTextColor(Color.WHITE);
        }
        return tv;
    }
}
