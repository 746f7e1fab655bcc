/*
 * Inflates the four_label layout, or binds a view that is already inflated, and requires seven
 * child views under a RelativeLayout root. bind looks them up in a fixed order, carrying the
 * current id so the first missing one is named in the NullPointerException. The finished binding
 * gives callers the image, the panel, three text views and the root. There is only one inflate
 * method, and it takes the parent and attach flag directly.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class FourLabelBinding {
    public final ImageViewCustom image;
    public final LinearLayout panel;
    public final TextViewCustom labelOne;
    public final TextViewCustom labelTwo;
    public final TextViewCustom labelThree;
    private final RelativeLayout root;

    /**
     * Private, so only bind creates instances. container here is a child found by the
     * label_container lookup, not the root.
     */
    private FourLabelBinding(final RelativeLayout root, final ImageViewCustom image,
            final LinearLayout panel, final RelativeLayout container,
            final TextViewCustom labelOne, final TextViewCustom labelTwo,
            final TextViewCustom labelThree, final TextViewCustom labelFour) {
        this.root = root;
        this.image = image;
        this.panel = panel;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * parent can be null only when attachToParent is false.
     */
    public static FourLabelBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned view is this layout's root even when a
        // parent is given for layout params.
        final View root = inflater.inflate(LayoutIds.four_label, parent, false);
        // Attachment happens manually, after inflation and before binding.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order: label_image, label_panel, label_container, label_one, title_text (stored as
     * labelTwo), label_three, label_four.
     */
    public static FourLabelBinding bind(final View root) {
        // Every view is required; the id of the first missing one is reported.
        int id = ViewIds.label_image;
        final ImageViewCustom image = root.findViewById(id);
        if (image != null) {
            id = ViewIds.label_panel;
            final LinearLayout panel = root.findViewById(id);
            if (panel != null) {
                id = ViewIds.label_container;
                final RelativeLayout container = root.findViewById(id);
                if (container != null) {
                    id = ViewIds.label_one;
                    final TextViewCustom labelOne = root.findViewById(id);
                    if (labelOne != null) {
                        id = ViewIds.title_text;
                        final TextViewCustom labelTwo = root.findViewById(id);
                        if (labelTwo != null) {
                            id = ViewIds.label_three;
                            final TextViewCustom labelThree = root.findViewById(id);
                            if (labelThree != null) {
                                id = ViewIds.label_four;
                                final TextViewCustom labelFour = root.findViewById(id);
                                if (labelFour != null) {
                                    // Every lookup succeeded here. The root cast still throws
                                    // ClassCastException if the root is not a RelativeLayout.
                                    return new FourLabelBinding((RelativeLayout) root, image, panel,
                                            container, labelOne, labelTwo, labelThree, labelFour);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if label_three is missing, id was last set to label_three, so the message names
        // it, and label_four is not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
