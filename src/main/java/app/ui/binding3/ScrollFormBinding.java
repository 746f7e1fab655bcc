/*
 * Inflates the scroll_form layout, or binds a view that is already inflated, and requires ten
 * child views under a RelativeLayout root. bind looks them up one by one in a fixed order and
 * stops at the first null. It then throws a NullPointerException naming the id held at that
 * moment. Callers get the root, both buttons, the image and the title text view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class ScrollFormBinding {
    public final ButtonCustom primaryButton;
    public final ButtonCustom secondaryButton;
    public final ImageViewCustom image;
    public final TextViewCustom title;
    private final RelativeLayout root;

    /**
     * Private, so only bind builds it. The root is passed both as root and as container, and the
     * fields kept are the root, both buttons, the image and the title.
     */
    private ScrollFormBinding(final RelativeLayout root, final ButtonCustom primaryButton,
            final ButtonCustom secondaryButton, final LinearLayout buttonPanel,
            final TextViewCustom subtitle, final ImageViewCustom image,
            final LinearLayout contentPanel, final LinearLayout fieldPanel, final RelativeLayout container,
            final ScrollView formScroll, final TextViewCustom caption, final TextViewCustom title) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.image = image;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates detached with no parent, so no layout params come from a parent.
     */
    public static ScrollFormBinding inflate(final LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static ScrollFormBinding inflateAttached(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so the return value is this layout's root view and not the
        // parent.
        final View root = inflater.inflate(LayoutIds.scroll_form, parent, false);
        // Attaching is done by hand, so a true flag with a null parent throws NullPointerException
        // here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order: primary_button, secondary_button, button_panel, form_header, form_image,
     * content_panel, field_panel, form_scroll, caption_text, form_title.
     */
    public static ScrollFormBinding bind(final View root) {
        // Every view is required; the id of the first missing one is reported.
        int id = ViewIds.primary_button;
        final ButtonCustom primaryButton = root.findViewById(id);
        if (primaryButton != null) {
            id = ViewIds.secondary_button;
            final ButtonCustom secondaryButton = root.findViewById(id);
            if (secondaryButton != null) {
                id = ViewIds.button_panel;
                final LinearLayout buttonPanel = root.findViewById(id);
                if (buttonPanel != null) {
                    id = ViewIds.form_header;
                    // The form_header view becomes the local subtitle. The public title field
                    // comes from form_title, the last lookup.
                    final TextViewCustom subtitle = root.findViewById(id);
                    if (subtitle != null) {
                        id = ViewIds.form_image;
                        final ImageViewCustom image = root.findViewById(id);
                        if (image != null) {
                            id = ViewIds.content_panel;
                            final LinearLayout contentPanel = root.findViewById(id);
                            if (contentPanel != null) {
                                id = ViewIds.field_panel;
                                final LinearLayout fieldPanel = root.findViewById(id);
                                if (fieldPanel != null) {
                                    // The container is the root itself. If the root is not a
                                    // RelativeLayout, this throws ClassCastException after seven
                                    // successful lookups, before form_scroll is searched.
                                    final RelativeLayout container = (RelativeLayout) root;
                                    id = ViewIds.form_scroll;
                                    final ScrollView formScroll = root.findViewById(id);
                                    if (formScroll != null) {
                                        id = ViewIds.caption_text;
                                        final TextViewCustom caption = root.findViewById(id);
                                        if (caption != null) {
                                            id = ViewIds.form_title;
                                            // The last required view. If it is missing, all nine
                                            // earlier lookups succeeded and the message names
                                            // form_title.
                                            final TextViewCustom title = root.findViewById(id);
                                            if (title != null) {
                                                // Reached only when all ten views were found.
                                                return new ScrollFormBinding(container, primaryButton,
                                                        secondaryButton, buttonPanel, subtitle, image,
                                                        contentPanel, fieldPanel, container, formScroll,
                                                        caption, title);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id of the lookup that returned null. For example, a missing form_image
        // yields a message ending in form_image's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
