/*
 * Wraps the progress-list layout's root and its three required children in final fields. bind
 * looks up the progress bar, then the list, then the empty-text view, and throws on the first one
 * missing, naming its resource id. inflate builds the layout without attaching it, adds it to the
 * parent if asked, and then binds it. The same root RelativeLayout is stored as both rootView and
 * contentLayout.
 */
package app.layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources.R;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class ProgressListLayoutBinding {
    private final RelativeLayout rootView;

    public final ProgressBar progressBar;

    /**
     * Not a separate child: bind passes the root view here, so this is the same object getRoot
     * returns.
     */
    public final RelativeLayout contentLayout;

    public final RecyclerView recyclerView;

    public final TextViewCustom emptyText;

    private ProgressListLayoutBinding(RelativeLayout relativeLayout,
            ProgressBar progressBar, RelativeLayout contentLayout,
            RecyclerView recyclerView, TextViewCustom emptyText) {
        this.rootView = relativeLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    /**
     * id2 always holds the id of the lookup in progress, so when a lookup returns null the error
     * message names exactly that view.
     */
    public static ProgressListLayoutBinding bind(View view) {
        int id2 = R.id.progressBarList;
        ProgressBar progressBar = (ProgressBar) view.findViewById(id2);
        if (progressBar != null) {
            // The root cast happens only after the progress bar is found; a root that is not a
            // RelativeLayout fails here with ClassCastException instead of the missing-view
            // exception.
            RelativeLayout contentLayout = (RelativeLayout) view;
            id2 = R.id.recyclerViewList;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(id2);
            if (recyclerView != null) {
                id2 = R.id.textError;
                TextViewCustom emptyText = (TextViewCustom) view.findViewById(id2);
                if (emptyText != null) {
                    return new ProgressListLayoutBinding(contentLayout, progressBar, contentLayout,
                            recyclerView, emptyText);
                }
            }
        }
        // Reached only when a lookup fails, e.g. a layout without the list leaves id2 at
        // R.id.recyclerViewList and the message carries that id's full resource name.
        String missingId = view.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ProgressListLayoutBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true needs a non-null viewGroup, and bind runs after attaching, so a missing view
        // throws with the view already added.
        View inflate = layoutInflater.inflate(R.layout.progress_list_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
