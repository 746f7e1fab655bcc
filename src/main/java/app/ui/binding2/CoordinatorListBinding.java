/*
 * Binds a layout whose root is a CoordinatorLayout containing a RecyclerView. inflate creates it
 * under an optional parent, and bind checks that the list is present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class CoordinatorListBinding {

    private final CoordinatorLayout rootView;
    public final RecyclerView recyclerView;

    private CoordinatorListBinding(CoordinatorLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static CoordinatorListBinding bind(View rootView) {
        int i = ViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(i);
        if (recyclerView != null) {
            return new CoordinatorListBinding((CoordinatorLayout) rootView, recyclerView);
        }
        // Reached only when the RecyclerView lookup returns null; the message names that id's
        // resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CoordinatorListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params, and the
        // view is added explicitly afterwards. parent must be non-null when attachToParent is
        // true.
        View view = inflater.inflate(LayoutIds.coordinatorList, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
