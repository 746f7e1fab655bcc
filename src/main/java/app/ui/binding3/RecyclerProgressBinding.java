/*
 * Inflates the recycler_progress layout, or binds a view that is already inflated, and checks
 * eight child views under a RelativeLayout root before building the binding. bind walks the
 * lookups in a fixed order. Each step reassigns the shared id before searching, so the first
 * missing view is the one named in the NullPointerException. Callers get the button, two
 * RecyclerViews, the progress bar, a caption text view and the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class RecyclerProgressBinding {
    public final ButtonCustom button;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final ProgressBar progress;
    public final TextViewCustom caption;
    private final RelativeLayout root;

    /**
     * Private, so only bind builds instances. The root arrives twice, as root and as container,
     * and the stored fields are the root, button, both lists, progress and caption.
     */
    private RecyclerProgressBinding(final RelativeLayout root, final ButtonCustom button,
            final RecyclerView primaryList, final RecyclerView secondaryList,
            final ProgressBar progress, final RelativeLayout emptyContainer,
            final RelativeLayout container, final TextViewCustom title,
            final TextViewCustom caption, final View divider) {
        this.root = root;
        this.button = button;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.progress = progress;
        this.caption = caption;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * No parent is given, so the result is detached and has no parent layout params.
     */
    public static RecyclerProgressBinding inflate(final LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static RecyclerProgressBinding inflateAttached(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the layout's own root comes back. Attaching is done separately.
        final View root = inflater.inflate(LayoutIds.recycler_progress, parent,
                false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order: action_button, primary_list, secondary_list, progress_bar, empty_container,
     * caption_text, list_caption, list_divider.
     */
    public static RecyclerProgressBinding bind(final View root) {
        // Every view is required; the id of the first missing one is reported.
        int id = ViewIds.action_button;
        final ButtonCustom button = root.findViewById(id);
        if (button != null) {
            id = ViewIds.primary_list;
            final RecyclerView primaryList = root.findViewById(id);
            if (primaryList != null) {
                id = ViewIds.secondary_list;
                final RecyclerView secondaryList = root.findViewById(id);
                if (secondaryList != null) {
                    id = ViewIds.progress_bar;
                    final ProgressBar progress = root.findViewById(id);
                    if (progress != null) {
                        id = ViewIds.empty_container;
                        final RelativeLayout emptyContainer = root.findViewById(id);
                        if (emptyContainer != null) {
                            // The container is the root itself rather than a looked-up child. A
                            // root of any other type fails here with ClassCastException, before
                            // caption_text is searched.
                            final RelativeLayout container = (RelativeLayout) root;
                            // The caption_text view becomes the local title, and the list_caption
                            // view found next becomes the stored caption field.
                            id = ViewIds.caption_text;
                            final TextViewCustom title = root.findViewById(id);
                            if (title != null) {
                                id = ViewIds.list_caption;
                                final TextViewCustom caption = root.findViewById(id);
                                if (caption != null) {
                                    id = ViewIds.list_divider;
                                    final View divider = root.findViewById(id);
                                    if (divider != null) {
                                        // Reached only when all eight lookups succeeded.
                                        return new RecyclerProgressBinding(container, button, primaryList,
                                                secondaryList, progress, emptyContainer, container, title,
                                                caption, divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if secondary_list is missing, the chain stops with id set to secondary_list, so
        // progress_bar and later views are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
