/*
 * Shows a web page under a colored title bar, and pull-to-refresh reloads it. onViewCreated reads
 * the title, colors and URL from the arguments that Factory.create stored, then runs setupPage.
 * The refresh listener reruns setupPage on every pull, which loads the URL again and installs a
 * new client. The client shows the progress bar when a page starts, and hides it and stops the
 * refresh spinner when the page finishes or fails.
 */
package app.charge.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.util.Objects;

import app.ui.binding3.WebRefreshBinding;

public final class SwipeWebPageFragment extends Fragment {

    private final AppLogger logger = new AppLogger(SwipeWebPageFragment.class);

    private WebRefreshBinding binding;

    private String pageTitle;
    private String pageTitleBarColor;
    private String pageTitleTextColor;
    private String url;

    private void setupPage() {
        try {
            requireBinding().progress.setVisibility(View.VISIBLE);
            setupWebView();
            // Color.parseColor throws on a malformed value. The catch then logs it and skips the
            // later steps, so with a bad bar color the page still loads but the cookies, refresh
            // listener and title are never set.
            requireBinding().container.setBackgroundColor(Color.parseColor(pageTitleBarColor));
            // From API 21, third-party cookies are allowed for this web view; older versions only
            // get the global cookie switch.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(requireBinding().webView, true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
            // A refresh reruns the whole setup, which also reapplies colors and title and replaces
            // the client.
            requireBinding().refreshLayout.setOnRefreshListener(this::setupPage);
            requireBinding().title.setText(pageTitle);
            requireBinding().title.setTextColor(Color.parseColor(pageTitleTextColor));
        } catch (Exception ex) {
            logger.logException(ex);
        }
    }

    private void setupWebView() {
        // Caching is off, so every load, including a refresh, fetches the page again.
        requireBinding().webView.getSettings().setAppCacheEnabled(false);
        requireBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        requireBinding().webView.getSettings().setJavaScriptEnabled(true);
        requireBinding().webView.loadUrl(url);
        requireBinding().webView.setWebViewClient(new SwipeWebPageClient());
    }

    /**
     * Throws NullPointerException before onCreateView sets the binding or after onDestroyView
     * clears it.
     */
    private WebRefreshBinding requireBinding() {
        return Objects.requireNonNull(binding);
    }

    public final class SwipeWebPageClient extends WebViewClient {

        /**
         * The catch is needed because a load can end after the view is gone, when requireBinding
         * throws.
         */
        private void hideProgress() {
            try {
                requireBinding().progress.setVisibility(View.GONE);
                requireBinding().refreshLayout.setRefreshing(false);
            } catch (Exception ex) {
                logger.logException(ex);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            requireBinding().progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hideProgress();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            hideProgress();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If inflation fails, the exception is printed and requireBinding then throws, so the
            // fragment gets no view.
            binding = WebRefreshBinding.inflate(inflater, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views once they are destroyed, while the fragment itself may live on.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments take priority; without them, the fields keep what Factory.create set on this
        // instance.
        if (args != null) {
            pageTitle = args.getString("pageTitle");
            pageTitleBarColor = args.getString("pageTitleBarColor");
            pageTitleTextColor = args.getString("pageTitleTextColor");
            url = args.getString("url");
        }
        setupPage();
    }

    public final AppLogger getLogger() {
        return logger;
    }


    /**
     * A single shared Factory; its private constructor prevents other instances.
     */
    static public final Factory factory = new Factory();

    static public final class Factory {

        /**
         * Fields alone are lost when the system recreates the fragment through its no-argument
         * constructor, so the same four values also go into the arguments bundle that
         * onViewCreated reads.
         */
        public SwipeWebPageFragment create(String pageTitle, String pageTitleBarColor, String pageTitleTextColor, String url) {
            SwipeWebPageFragment fragment = new SwipeWebPageFragment();
            fragment.pageTitle = pageTitle;
            fragment.pageTitleBarColor = pageTitleBarColor;
            fragment.pageTitleTextColor = pageTitleTextColor;
            fragment.url = url;
            Bundle args = new Bundle();
            args.putString("pageTitle", pageTitle);
            args.putString("pageTitleBarColor", pageTitleBarColor);
            args.putString("pageTitleTextColor", pageTitleTextColor);
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        private Factory() {
        }
    }
}
