/*
 * Inflates the constraint_icon layout, or binds a view that is already inflated, and requires six
 * child views under a ConstraintLayout root. bind checks them in a fixed order, and the first
 * missing one is named in a NullPointerException. The binding exposes the icon, the title and
 * caption text views, and the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class ConstraintIconBinding {
    public final ImageView icon;
    public final TextViewCustom title;
    public final TextViewCustom caption;
    private final ConstraintLayout root;

    /**
     * Private, so instances come only from bind. It keeps the root, the icon, the title and the
     * caption.
     */
    private ConstraintIconBinding(final ConstraintLayout root, final ImageView icon,
            final TextViewCustom title, final TextViewCustom caption,
            final TextViewCustomBold subtitle, final View left, final View right) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.caption = caption;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so nothing is attached and the root has no parent-derived layout
     * params.
     */
    public static ConstraintIconBinding inflate(final LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ConstraintIconBinding inflateAttached(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's root. Any
        // attaching happens on the next line.
        final View root = inflater.inflate(LayoutIds.constraint_icon, parent,
                false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The view with id primary_text becomes title and secondary_text becomes caption. The bold
     * title_text view is checked too but is held only as a local.
     */
    public static ConstraintIconBinding bind(final View root) {
        // Every view is required; the id of the first missing one is reported.
        int id = ViewIds.icon_image;
        final ImageView icon = root.findViewById(id);
        if (icon != null) {
            id = ViewIds.primary_text;
            final TextViewCustom title = root.findViewById(id);
            if (title != null) {
                id = ViewIds.secondary_text;
                final TextViewCustom caption = root.findViewById(id);
                if (caption != null) {
                    id = ViewIds.title_text;
                    final TextViewCustomBold subtitle = root.findViewById(id);
                    if (subtitle != null) {
                        id = ViewIds.start_line;
                        final View left = root.findViewById(id);
                        if (left != null) {
                            id = ViewIds.end_line;
                            final View right = root.findViewById(id);
                            if (right != null) {
                                // The cast runs only after all six lookups succeed. A root that is
                                // not a ConstraintLayout fails here with ClassCastException.
                                return new ConstraintIconBinding((ConstraintLayout) root, icon, title,
                                        caption, subtitle, left, right);
                            }
                        }
                    }
                }
            }
        }
        // id holds the first missing view. For example, if start_line is absent, the message names
        // start_line and end_line is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
