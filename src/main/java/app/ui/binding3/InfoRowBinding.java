/*
 * Binds the info row layout to typed fields. Both inflate methods build the tree from
 * LayoutIds.infoRow and pass it to bind. bind checks five ids in order, throws with the name of
 * the first missing one, and only then casts the root to RelativeLayout. The binding keeps the
 * root and just two labels; the other three lookups only make their presence a requirement.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class InfoRowBinding {
    private final RelativeLayout root;

    public final TextViewCustom eighthLabel;
    public final TextViewCustom ninthLabel;

    /**
     * Receives all five views, but only eighthLabel and ninthLabel are stored. seventhLabel,
     * boldLabel and rowDivider have to be looked up under getRoot() when needed.
     */
    private InfoRowBinding(@NonNull RelativeLayout root, @NonNull TextViewCustom seventhLabel,
                           @NonNull TextViewCustom eighthLabel, @NonNull TextViewCustom ninthLabel,
                           @NonNull TextViewCustomBold boldLabel, @NonNull View rowDivider) {
        this.root = root;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
    }

    @NonNull
    public static InfoRowBinding bind(@NonNull View view) {
        // id of the view being looked up, named in the exception when it is missing
        int id = ViewIds.seventhLabel;
        TextViewCustom seventhLabel = view.findViewById(id);
        if (seventhLabel != null) {
            id = ViewIds.eighthLabel;
            TextViewCustom eighthLabel = view.findViewById(id);
            if (eighthLabel != null) {
                id = ViewIds.ninthLabel;
                TextViewCustom ninthLabel = view.findViewById(id);
                if (ninthLabel != null) {
                    id = ViewIds.boldLabel;
                    TextViewCustomBold boldLabel = view.findViewById(id);
                    if (boldLabel != null) {
                        id = ViewIds.rowDivider;
                        // rowDivider is read as a plain View, so any view type under this id
                        // passes, while the labels above are cast to their widget types.
                        View rowDivider = view.findViewById(id);
                        if (rowDivider != null) {
                            // The root cast comes after every lookup, so a root that is not a
                            // RelativeLayout throws ClassCastException only once all five ids have
                            // been found.
                            return new InfoRowBinding((RelativeLayout) view, seventhLabel, eighthLabel, ninthLabel, boldLabel, rowDivider);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static InfoRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the inflated root is returned; attaching goes through
        // addView, which needs a non-null viewGroup when attachToParent is true.
        View inflatedView = layoutInflater.inflate(LayoutIds.infoRow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.root;
    }
}
