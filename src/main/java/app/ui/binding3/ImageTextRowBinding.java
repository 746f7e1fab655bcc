/*
 * Inflates or wraps a row rooted in a RelativeLayout that pairs an ImageViewCustom icon with a
 * TextViewCustom message and exposes both. inflate sizes the row from a non-null parent, attaches
 * it only on request and delegates to bind, which looks up the icon and then the text.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class ImageTextRowBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageViewCustom imageView;
    @NonNull
    public final TextViewCustom textView;

    private ImageTextRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageViewCustom imageView,
                                @NonNull TextViewCustom textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false applies the row's XML layout params and
        // returns the row itself.
        View root = inflater.inflate(LayoutIds.layoutImageTextRow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // The icon is checked first, so when both views are missing only imageIcon is named in the
        // exception.
        ImageViewCustom imageView = rootView.findViewById(ViewIds.imageIcon);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.imageIcon));
        }

        TextViewCustom textView = rootView.findViewById(ViewIds.messageText);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.messageText));
        }
        // The row root must be a RelativeLayout, or this cast throws ClassCastException.
        return new ImageTextRowBinding((RelativeLayout) rootView, imageView, textView);
    }
}
