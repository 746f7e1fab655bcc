/*
 * Inflates the bold_button_form layout, or wraps a view that is already inflated, and checks that
 * eight child views exist before returning an object that gives callers the root and the two
 * buttons. Both inflate paths end in bind. bind looks up each view in turn under the root, and the
 * first lookup that returns null ends the chain. The shared id variable then names that view in
 * the thrown exception. A finished binding holds only final references, so callers read its fields
 * directly.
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
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class BoldButtonFormBinding {
    public final ButtonCustom primaryButton;
    public final ButtonCustom secondaryButton;
    private final RelativeLayout root;

    /**
     * Private, so bind is the only way to build one. It receives every view found by lookup, with
     * the root passed both as root and as container, and stores the root and the two buttons.
     */
    private BoldButtonFormBinding(final RelativeLayout root, final ButtonCustom primaryButton,
            final ButtonCustom secondaryButton, final LinearLayout buttonPanel,
            final TextViewCustomBold title, final LinearLayout contentPanel,
            final LinearLayout fieldPanel, final RelativeLayout container,
            final ScrollView formScroll, final TextViewCustom caption) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a parent and is not
     * attached to anything.
     */
    public static BoldButtonFormBinding inflate(final LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static BoldButtonFormBinding inflateAttached(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root instead
        // of the parent. A non-null parent still lets the inflater build layout params for that
        // root.
        final View root = inflater.inflate(LayoutIds.bold_button_form, parent,
                false);
        // Attaching is done by hand after inflation. If the flag is true and parent is null, this
        // line throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * findViewById searches the root and all its descendants, so root must already hold the whole
     * layout.
     */
    public static BoldButtonFormBinding bind(final View root) {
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
                    final TextViewCustomBold title = root.findViewById(id);
                    if (title != null) {
                        id = ViewIds.content_panel;
                        final LinearLayout contentPanel = root.findViewById(id);
                        if (contentPanel != null) {
                            id = ViewIds.field_panel;
                            final LinearLayout fieldPanel = root.findViewById(id);
                            if (fieldPanel != null) {
                                // The container is the root itself, so it needs no lookup. If the
                                // root is not a RelativeLayout, the cast throws ClassCastException
                                // instead of the missing-view error.
                                final RelativeLayout container = (RelativeLayout) root;
                                id = ViewIds.form_scroll;
                                final ScrollView formScroll = root.findViewById(id);
                                if (formScroll != null) {
                                    id = ViewIds.caption_text;
                                    final TextViewCustom caption = root.findViewById(id);
                                    if (caption != null) {
                                        return new BoldButtonFormBinding(container, primaryButton,
                                                secondaryButton, buttonPanel, title, contentPanel, fieldPanel,
                                                container, formScroll, caption);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that view's id. For
        // example, if form_scroll is absent after the six views before it were found, the message
        // ends with form_scroll's full name as getResourceName returns it (package:type/name).
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
