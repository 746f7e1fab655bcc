/*
 * Inflates or wraps a row rooted in a LinearLayout with a single TextViewCustom, reached through
 * inflate or directly through bind. bind throws NullPointerException naming rowText when that text
 * view is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class TextRowBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextViewCustom textView;

    private TextRowBinding(@NonNull LinearLayout rootView, @NonNull TextViewCustom textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The non-null parent supplies layout params, and attachToRoot false returns the row
        // itself for bind.
        View root = inflater.inflate(LayoutIds.layoutTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextRowBinding bind(@NonNull View rootView) {
        TextViewCustom textView = rootView.findViewById(ViewIds.rowText);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.rowText));
        }
        // A root that is not a LinearLayout throws ClassCastException at this cast, after the text
        // lookup succeeds.
        return new TextRowBinding((LinearLayout) rootView, textView);
    }
}
