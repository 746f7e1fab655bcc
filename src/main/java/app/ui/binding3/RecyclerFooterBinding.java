/*
 * Inflates the recycler_footer layout, or binds a view that is already inflated, and checks five
 * child views under a RelativeLayout root. bind looks them up in order and throws a
 * NullPointerException naming the first one it cannot find. Callers get the RecyclerView, the
 * footer container and the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewIconMoon;

public final class RecyclerFooterBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout container;
    private final RelativeLayout root;

    /**
     * Private, so bind is the only way to build one. It receives every looked-up view and keeps
     * the list, the container and the root.
     */
    private RecyclerFooterBinding(final RelativeLayout root, final TextViewIconMoon image,
            final RecyclerView recyclerView, final RelativeLayout container,
            final TextViewCustom title, final View divider) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.container = container;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so nothing is attached and no parent layout params apply.
     */
    public static RecyclerFooterBinding inflate(final LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    public static RecyclerFooterBinding inflateAttached(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root view.
        final View root = inflater.inflate(LayoutIds.recycler_footer, parent,
                false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order: moon_icon, footer_list, footer_container, footer_title, footer_divider.
     */
    public static RecyclerFooterBinding bind(final View root) {
        // Every view is required; the id of the first missing one is reported.
        int id = ViewIds.moon_icon;
        final TextViewIconMoon image = root.findViewById(id);
        if (image != null) {
            id = ViewIds.footer_list;
            final RecyclerView recyclerView = root.findViewById(id);
            if (recyclerView != null) {
                id = ViewIds.footer_container;
                final RelativeLayout container = root.findViewById(id);
                if (container != null) {
                    id = ViewIds.footer_title;
                    final TextViewCustom title = root.findViewById(id);
                    if (title != null) {
                        id = ViewIds.footer_divider;
                        final View divider = root.findViewById(id);
                        if (divider != null) {
                            // Reached only with all five views found. A root that is not a
                            // RelativeLayout throws ClassCastException here.
                            return new RecyclerFooterBinding((RelativeLayout) root, image, recyclerView,
                                    container, title, divider);
                        }
                    }
                }
            }
        }
        // id is the first id whose lookup was null. For example, a missing footer_title gives a
        // message ending in footer_title's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
