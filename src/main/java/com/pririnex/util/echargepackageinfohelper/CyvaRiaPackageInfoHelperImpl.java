/*
 * Reports a fixed version string and detects the older app by scanning the package manager's list
 * of installed packages for one exact package name.
 */
package com.pririnex.util.echargepackageinfohelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pririnex.util.configprovider.ConfigProvider;

import java.util.List;

public class CyvaRiaPackageInfoHelperImpl implements CyvaRiaPackageInfoHelper {

    private static final String OLD_CYVARIA_PACKAGE_NAME = "com.example.cyvaria";
    Context context;
    ConfigProvider configProvider;

    public CyvaRiaPackageInfoHelperImpl(Context context, ConfigProvider configProvider){
        this.context = context;
        this.configProvider = configProvider;
    }

    public String getAppInfo() {
        return "Version: 3.0.123";
    }


    public boolean isOldApplicationInstalled() {
        // The method returns true at the first exact name match. Only when no package matches is
        // the whole list scanned and false returned.
        List<PackageInfo> AppsInstalled = context.getPackageManager().getInstalledPackages(PackageManager.GET_ACTIVITIES);
        for (PackageInfo packageInfo : AppsInstalled) {
            if (packageInfo.packageName.equals(OLD_CYVARIA_PACKAGE_NAME)) {
                return true;
            }
        }
        return false;
    }
}
