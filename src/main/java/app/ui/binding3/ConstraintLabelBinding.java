/*
 * Inflates the constraint_label layout, or binds a view that is already inflated, and exposes its
 * single required label text view together with the ConstraintLayout root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class ConstraintLabelBinding {
    public final TextViewCustom label;
    private final ConstraintLayout root;

    private ConstraintLabelBinding(final ConstraintLayout root, final TextViewCustom label) {
        this.root = root;
        this.label = label;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The only inflate entry point here, so callers always pass a parent, which may be null only
     * when attachToParent is false.
     */
    public static ConstraintLabelBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.constraint_label, parent,
                false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ConstraintLabelBinding bind(final View root) {
        int id = ViewIds.label_text;
        final TextViewCustom label = root.findViewById(id);
        // A missing label throws at once, with the label's full resource name in the message.
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }

        // The cast is safe only for a ConstraintLayout root. Any other root throws
        // ClassCastException after the label check passes.
        return new ConstraintLabelBinding((ConstraintLayout) root, label);
    }
}
