/*
 * Binds a screen layout with a toolbar, a RecyclerView, a second container and a bold title, all
 * of them required. bind looks them up by id under a RelativeLayout root, and inflate inflates the
 * layout before binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutIds;
import app.res2.ViewIds;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class ListScreenBinding {

    private final RelativeLayout rootView;
    public final RecyclerView recyclerView;
    public final RelativeLayout toolbar;
    public final RelativeLayout secondContainer;
    public final TextViewCustomBold title;

    /**
     * Argument order differs from the field order; bind passes toolbar before recyclerView to
     * match this signature.
     */
    private ListScreenBinding(RelativeLayout rootView, RelativeLayout toolbar, RecyclerView recyclerView, RelativeLayout secondContainer, TextViewCustomBold title) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.secondContainer = secondContainer;
        this.title = title;
    }

    /**
     * Any missing view stops the chain and throws a NullPointerException carrying that view's
     * resource name. A root that is not a RelativeLayout throws ClassCastException.
     */
    public static ListScreenBinding bind(View rootView) {
        int i = ViewIds.toolbar;
        RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(i);
        if (relativeLayout != null) {
            i = ViewIds.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(i);
            if (recyclerView != null) {
                // Example: with toolbar and recyclerView found but secondContainer missing, i
                // stays ViewIds.secondContainer and the error names it.
                i = ViewIds.secondContainer;
                RelativeLayout relativeLayout2 = (RelativeLayout) rootView.findViewById(i);
                if (relativeLayout2 != null) {
                    i = ViewIds.title;
                    TextViewCustomBold textViewCustomBold = (TextViewCustomBold) rootView.findViewById(i);
                    if (textViewCustomBold != null) {
                        return new ListScreenBinding((RelativeLayout) rootView, relativeLayout, recyclerView, relativeLayout2, textViewCustomBold);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, since addView is called on it
        // otherwise.
        View view = inflater.inflate(LayoutIds.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
