/*
 * Wraps the swipe-list layout, whose root is a SwipeRefreshLayout, in final fields. Its children
 * are an empty-state sub-layout wrapped in its own SwipeListBinding, a recycler view, and title
 * and subtitle texts. bind checks them in that order and throws on the first missing one, naming
 * its id. The root is exposed twice, as rootView and as refreshLayout. inflate creates the layout
 * detached, optionally adds it to the parent, then binds.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.R;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class SwipeListLayoutBinding {
    private final SwipeRefreshLayout rootView;

    /**
     * Holds the nested binding built from the included empty-state view, not the raw view itself.
     */
    public final SwipeListBinding emptyState;

    public final RecyclerView recyclerView;

    public final TextViewCustom titleText;

    public final TextViewCustom subtitleText;

    /**
     * The same object as rootView: bind passes the root cast for both arguments.
     */
    public final SwipeRefreshLayout refreshLayout;

    private SwipeListLayoutBinding(SwipeRefreshLayout swipeRefreshLayout, SwipeListBinding swipeListBinding,
            RecyclerView recyclerView, TextViewCustom titleText, TextViewCustom subtitleText,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = swipeRefreshLayout;
        this.emptyState = swipeListBinding;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Lookups run in a fixed order: emptyState, recyclerView, titleText, subtitleText. Each sets
     * id2 first, so a failure reports the right id.
     */
    public static SwipeListLayoutBinding bind(View view) {
        int id2 = R.id.emptyState;
        View emptyState = view.findViewById(id2);
        if (emptyState != null) {
            // The nested binding is built before the remaining lookups; anything it throws
            // propagates from here, and the later views are never looked up.
            SwipeListBinding emptyState2 = SwipeListBinding.bind(emptyState);
            id2 = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id2);
            if (recyclerView != null) {
                id2 = R.id.titleText;
                TextViewCustom titleText = (TextViewCustom) view.findViewById(id2);
                if (titleText != null) {
                    id2 = R.id.subtitleText;
                    TextViewCustom subtitleText = (TextViewCustom) view.findViewById(id2);
                    if (subtitleText != null) {
                        // The cast to SwipeRefreshLayout happens only after all four children are
                        // found, so a wrong root type is reported only for an otherwise complete
                        // layout.
                        SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) view;
                        return new SwipeListLayoutBinding(rootLayout, emptyState2, recyclerView, titleText, subtitleText,
                                rootLayout);
                    }
                }
            }
        }
        // id2 names the first failing lookup, e.g. R.id.titleText when the title view is absent,
        // even if the subtitle is also missing.
        String missingId = view.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SwipeListLayoutBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup, and bind runs after attaching, so a missing view
        // throws with the view already added.
        View inflate = layoutInflater.inflate(R.layout.swipe_list_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
