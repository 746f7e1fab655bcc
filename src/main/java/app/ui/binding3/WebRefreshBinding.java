/*
 * Inflates the web_refresh layout, or binds a view that is already inflated, and requires five
 * child views under a RelativeLayout root. bind checks them in order, and the first missing one
 * ends the chain with a NullPointerException that names it. Callers get the progress bar, the
 * SwipeRefreshLayout, the container, the bold title, the WebView and the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class WebRefreshBinding {
    public final ProgressBar progress;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout container;
    public final TextViewCustomBold title;
    public final WebView webView;
    private final RelativeLayout root;

    /**
     * Private, so only bind builds it. Every view passed in is stored.
     */
    private WebRefreshBinding(final RelativeLayout root, final ProgressBar progress,
            final SwipeRefreshLayout refreshLayout, final RelativeLayout container,
            final TextViewCustomBold title, final WebView webView) {
        this.root = root;
        this.progress = progress;
        this.refreshLayout = refreshLayout;
        this.container = container;
        this.title = title;
        this.webView = webView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The only inflate method. A null parent is allowed only with attachToParent false.
     */
    public static WebRefreshBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so this returns the layout's root. Attaching is done on the next
        // line.
        final View root = inflater.inflate(LayoutIds.web_refresh, parent, false);
        // A true flag with a null parent throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order: progress_bar, refresh_layout, web_container, title_text, refresh_web_view.
     */
    public static WebRefreshBinding bind(final View root) {
        // Every view is required; the id of the first missing one is reported.
        int id = ViewIds.progress_bar;
        final ProgressBar progress = root.findViewById(id);
        if (progress != null) {
            // The refresh layout is looked up before the container and the WebView, so if it is
            // missing, neither of those is searched.
            id = ViewIds.refresh_layout;
            final SwipeRefreshLayout refreshLayout = root.findViewById(id);
            if (refreshLayout != null) {
                id = ViewIds.web_container;
                final RelativeLayout container = root.findViewById(id);
                if (container != null) {
                    id = ViewIds.title_text;
                    final TextViewCustomBold title = root.findViewById(id);
                    if (title != null) {
                        // The WebView is found by refresh_web_view, the last lookup.
                        id = ViewIds.refresh_web_view;
                        final WebView webView = root.findViewById(id);
                        if (webView != null) {
                            // Reached only when all five lookups succeeded. A root that is not a
                            // RelativeLayout throws ClassCastException.
                            return new WebRefreshBinding((RelativeLayout) root, progress, refreshLayout,
                                    container, title, webView);
                        }
                    }
                }
            }
        }
        // id names the first missing view. For example, a missing web_container gives a message
        // with web_container's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
