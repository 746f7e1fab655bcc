/*
 * Inflates the web_progress layout, or binds a view that is already inflated, and requires four
 * child views under a RelativeLayout root. bind looks them up in order and names the first missing
 * one in a NullPointerException. All four views and the root are exposed as fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

public final class WebProgressBinding {
    public final ProgressBar progress;
    public final RelativeLayout container;
    public final TextViewCustomBold title;
    public final WebView webView;
    private final RelativeLayout root;

    /**
     * Private, so bind is the only way to build one. It stores every view it receives.
     */
    private WebProgressBinding(final RelativeLayout root, final ProgressBar progress,
            final RelativeLayout container, final TextViewCustomBold title, final WebView webView) {
        this.root = root;
        this.progress = progress;
        this.container = container;
        this.title = title;
        this.webView = webView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The only inflate method. parent may be null only when attachToParent is false.
     */
    public static WebProgressBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's root and any attaching
        // happens separately.
        final View root = inflater.inflate(LayoutIds.web_progress, parent,
                false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order: progress_bar, web_container, title_text, web_view.
     */
    public static WebProgressBinding bind(final View root) {
        // Every view is required; the id of the first missing one is reported.
        int id = ViewIds.progress_bar;
        final ProgressBar progress = root.findViewById(id);
        if (progress != null) {
            id = ViewIds.web_container;
            final RelativeLayout container = root.findViewById(id);
            if (container != null) {
                id = ViewIds.title_text;
                final TextViewCustomBold title = root.findViewById(id);
                if (title != null) {
                    id = ViewIds.web_view;
                    final WebView webView = root.findViewById(id);
                    if (webView != null) {
                        // Reached only with all four views found. A root of another type throws
                        // ClassCastException.
                        return new WebProgressBinding((RelativeLayout) root, progress, container,
                                title, webView);
                    }
                }
            }
        }
        // Example: a missing web_view means the first three lookups succeeded, so the message
        // names web_view.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources()
                .getResourceName(id)));
    }
}
