/*
 * Opens an app's page in one of three external apps through custom-scheme URIs, and checks whether
 * the package in BAZAAR_PACKAGE_NAME is installed. openBazaar first checks that the package is
 * installed and then sends the intent straight to it. The other two methods send a generic view
 * intent to whichever app handles the scheme.
 */
package org.lanraro.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class MarketHelper implements MarketHelperInterface {
    static final String BAZAAR_PACKAGE_NAME = "com.farsitel.bazaar";

    Context context;

    public MarketHelper(Context context) {
        this.context = context;
    }

    @Override
    public void openBazaar(String packageName) {
        // When the package is absent, the method returns without any signal; callers can check
        // isBazaarInstalled beforehand.
        if (!isBazaarInstalled())
            return;
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setData(Uri.parse("bazaar://details?id=" + packageName));
        // setPackage limits the intent to that one app, so no other handler or chooser is used.
        intent.setPackage(BAZAAR_PACKAGE_NAME);
        // The stored context may not be an Activity, and starting an activity from a non-Activity
        // context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void openIranApps(String packageName) {
        String url = "iranapps://app/" + packageName + "?a=comment&r=5";
        startActivity(context, url);
    }

    @Override
    public void openMayket(String packageName) {
        String url = "myket://comment?id=" + packageName;
        startActivity(context, url);
    }

    private void startActivity(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // No installation check comes first, so if no app handles the URI scheme,
        // ActivityNotFoundException reaches the caller.
        context.startActivity(intent);
    }

    @Override
    public boolean isBazaarInstalled() {
        return isAppInstalled(context, BAZAAR_PACKAGE_NAME);
    }

    private boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        try {
            // Absence is detected by the NameNotFoundException this call throws when the package
            // is not installed.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }
}
