/*
 * Inflates the text_image layout, or binds a view that is already inflated, and checks that three
 * child views exist under a RelativeLayout root. bind stops at the first missing view and names it
 * in a NullPointerException. The binding exposes the title text view and the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class TextImageBinding {
    public final TextViewCustom title;
    private final RelativeLayout root;

    /**
     * Private, so only bind creates instances. It keeps the root and the title.
     */
    private TextImageBinding(final RelativeLayout root, final TextViewCustom title,
            final ImageViewCustom icon, final TextViewCustom caption) {
        this.root = root;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the view is detached and has no parent layout params.
     */
    public static TextImageBinding inflate(final LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static TextImageBinding inflateAttached(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the layout's own root is returned. If attachToParent is true,
        // parent must be non-null.
        final View root = inflater.inflate(LayoutIds.text_image, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order: item_title, item_icon, item_caption.
     */
    public static TextImageBinding bind(final View root) {
        // Every view is required; the id of the first missing one is reported.
        int id = ViewIds.item_title;
        final TextViewCustom title = root.findViewById(id);
        if (title != null) {
            id = ViewIds.item_icon;
            final ImageViewCustom icon = root.findViewById(id);
            if (icon != null) {
                id = ViewIds.item_caption;
                final TextViewCustom caption = root.findViewById(id);
                if (caption != null) {
                    // The root cast throws ClassCastException if the root is not a RelativeLayout.
                    return new TextImageBinding((RelativeLayout) root, title, icon, caption);
                }
            }
        }
        // Example: if item_icon is missing, the message names item_icon and item_caption is never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
