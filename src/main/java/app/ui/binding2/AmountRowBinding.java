/*
 * Binds an amount row layout: inflate creates the view, and bind looks up the divider, two labels
 * and the currency text view by id and keeps them in final fields. bind fails fast with a
 * NullPointerException naming the first id it cannot find, so a layout change that drops or
 * renames a view surfaces at bind time rather than later.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class AmountRowBinding {

    private final RelativeLayout rootView;
    public final TextViewCurrency amount;
    public final View divider;
    public final TextViewCustom labelBottom;
    public final TextViewCustom labelTop;

    private AmountRowBinding(RelativeLayout rootView, View divider, TextViewCustom labelTop, TextViewCustom labelBottom, TextViewCurrency amount) {
        this.rootView = rootView;
        this.divider = divider;
        this.labelTop = labelTop;
        this.labelBottom = labelBottom;
        this.amount = amount;
    }

    /**
     * rootView must be a RelativeLayout, and each found view must be of its cast type; otherwise a
     * ClassCastException is thrown.
     */
    public static AmountRowBinding bind(View rootView) {
        // i holds the id of the latest lookup, so when a check fails it names the missing view.
        // For example, if labelBottom is absent, i is ViewIds.labelBottom when the exception is
        // built.
        int i = ViewIds.divider;
        View divider = rootView.findViewById(i);
        if (divider != null) {
            i = ViewIds.labelTop;
            TextViewCustom textViewCustom = (TextViewCustom) rootView.findViewById(i);
            if (textViewCustom != null) {
                i = ViewIds.labelBottom;
                TextViewCustom textViewCustom2 = (TextViewCustom) rootView.findViewById(i);
                if (textViewCustom2 != null) {
                    i = ViewIds.amountValue;
                    TextViewCurrency textViewCurrency = (TextViewCurrency) rootView.findViewById(i);
                    if (textViewCurrency != null) {
                        return new AmountRowBinding((RelativeLayout) rootView, divider, textViewCustom, textViewCustom2, textViewCurrency);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static AmountRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.amountRow, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
