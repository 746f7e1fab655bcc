/*
 * Inflates or wraps a selectable row rooted in a RelativeLayout that holds an image, a
 * RadioButton, a text and a separator, and exposes all four. inflate uses a non-null parent for
 * layout params, attaches only on request and hands the row to bind. bind looks the views up in
 * that order and throws NullPointerException naming the first id it cannot find.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class RadioRowBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageViewCustom imageView;
    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final TextViewCustom textView;
    /**
     * Typed as a plain View, so the separator may be any view type in the layout.
     */
    @NonNull
    public final View separator;

    private RadioRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewCustom imageView,
                            @NonNull RadioButton radioButton, @NonNull TextViewCustom textView,
                            @NonNull View separator) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.radioButton = radioButton;
        this.textView = textView;
        this.separator = separator;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated row as the returned view while still applying
        // layout params from parent.
        View root = inflater.inflate(LayoutIds.layoutRadioRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioRowBinding bind(@NonNull View rootView) {
        // Lookups run image, radio button, text, separator; the first one missing decides the
        // exception message.
        ImageViewCustom imageView = rootView.findViewById(ViewIds.radioImage);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.radioImage));
        }
        RadioButton radioButton = rootView.findViewById(ViewIds.radioButton);
        if (radioButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.radioButton));
        }
        TextViewCustom textView = rootView.findViewById(ViewIds.radioText);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.radioText));
        }
        // Returned as a plain View, so no cast can fail here; only a missing id throws.
        View separator = rootView.findViewById(ViewIds.radioSeparator);
        if (separator == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.radioSeparator));
        }
        // The row root must be a RelativeLayout, or this cast throws ClassCastException.
        return new RadioRowBinding((RelativeLayout) rootView, imageView, radioButton, textView, separator);
    }
}
