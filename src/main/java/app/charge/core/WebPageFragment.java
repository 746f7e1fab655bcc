/*
 * Loads a URL into a JavaScript-enabled, non-caching web view under a title bar whose colors come
 * from the fragment arguments. onViewCreated reads the arguments that Factory.create stored and
 * calls setupPage, which loads the URL and installs a WebPageClient built with the activity's base
 * context. At each page start, the client hands deep links to the system and tel: URLs to the
 * dialer, then shows the progress bar. The finish and error callbacks hide that bar.
 */
package app.charge.core;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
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
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

import app.ui.binding3.WebProgressBinding;

/**
 * Shows one page in a web view under a colored title bar. Its fields are set by
 * Factory.create and are also kept in the fragment arguments, so they survive recreation.
 */
public final class WebPageFragment extends Fragment {

    private final AppLogger logger = new AppLogger(WebPageFragment.class);

    private WebProgressBinding binding;

    private String pageTitle;
    private String pageTitleBarColor;
    private String pageTitleTextColor;
    private String url;

    private void setupPage() {
        try {
            requireBinding().progress.setVisibility(View.VISIBLE);
            setupWebView();
            // Color.parseColor throws on a malformed color; the catch logs it and skips the cookie
            // and title steps, although the page has already started loading.
            requireBinding().container.setBackgroundColor(Color.parseColor(pageTitleBarColor));
            // From API 21, third-party cookies are allowed for this web view; older versions only
            // get the global cookie switch.
            if (Build.VERSION.SDK_INT >= 21) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(requireBinding().webView, true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
            requireBinding().title.setText(pageTitle);
            requireBinding().title.setTextColor(Color.parseColor(pageTitleTextColor));

        } catch (Exception ex) {
            logger.logException(ex);
        }
    }

    private void setupWebView() {
        requireBinding().webView.getSettings().setAppCacheEnabled(false);
        requireBinding().webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        requireBinding().webView.getSettings().setJavaScriptEnabled(true);
        requireBinding().webView.loadUrl(url);
        // getActivity() is dereferenced here, so the fragment must be attached to an activity.
        requireBinding().webView.setWebViewClient(new WebPageClient(getActivity().getBaseContext()));
    }

    /**
     * Throws NullPointerException before onCreateView has set the binding, or after onDestroyView has cleared
     * it.
     */
    private WebProgressBinding requireBinding() {
        return Objects.requireNonNull(binding);
    }

    public final class WebPageClient extends WebViewClient {

        /**
         * This is a base context rather than an Activity, which is why openDialer adds
         * FLAG_ACTIVITY_NEW_TASK.
         */
        private final Context context;

        public WebPageClient(Context context) {
            super();
            this.context = context;
        }

        // Hands the app's own deep links to the system, marked as opened from the web view.
        private void openDeepLink(String url) {
            // The suffix is joined with '&', so the link is expected to carry a query already;
            // e.g. a link ending in ?id=5 ends in ?id=5&fromWebView=True.
            url += "&fromWebView=True";
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Started through the fragment, so this step needs the fragment to be attached.
            startActivity(intent);
        }

        private void openDialer(String url) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // After the dialer opens, pops the latest back-stack transaction; when the fragment is
            // detached, the null check skips this step.
            FragmentActivity activity = WebPageFragment.this.getActivity();
            if (activity != null) {
                FragmentManager fm = activity.getSupportFragmentManager();
                if (fm != null) {
                    fm.popBackStack();
                }
            }
        }

        private void hideProgress() {
            // The catch is needed because a load may end after the view is gone, when
            // requireBinding throws.
            try {
                requireBinding().progress.setVisibility(View.GONE);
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
            // Runs at the start of every navigation, including the first load; URLs that are
            // handed off still show the progress bar below.
            if (url.startsWith("topupapp://pay.example"))
                openDeepLink(url);
            else if (url.startsWith("tel:"))
                openDialer(url);

            requireBinding().progress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Both error overloads only hide the progress bar.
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
            binding = WebProgressBinding.inflate(inflater, container, false);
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


    static public final Factory factory = new Factory();

    static public final class Factory {

        /**
         * The system recreates fragments through the no-argument constructor, so the four values
         * also go into the arguments bundle, where onViewCreated finds them.
         */
        public WebPageFragment create(String pageTitle, String pageTitleBarColor, String pageTitleTextColor, String url) {
            WebPageFragment fragment = new WebPageFragment();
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
