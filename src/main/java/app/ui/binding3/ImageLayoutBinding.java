/*
 * Inflates or wraps a layout rooted in a ConstraintLayout with a single ImageViewCustom, which
 * inflate finds through bind. bind throws NullPointerException with the resource name of the
 * layoutImage id when that image is missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;

public final class ImageLayoutBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageViewCustom imageView;

    private ImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageViewCustom imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Using a non-null parent with attachToRoot false gives the root parent-based layout
        // params without attaching it.
        View root = inflater.inflate(LayoutIds.layoutImageLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View rootView) {
        ImageViewCustom imageView = rootView.findViewById(ViewIds.layoutImage);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.layoutImage));
        }
        // A root that is not a ConstraintLayout throws ClassCastException at this cast.
        return new ImageLayoutBinding((ConstraintLayout) rootView, imageView);
    }
}
