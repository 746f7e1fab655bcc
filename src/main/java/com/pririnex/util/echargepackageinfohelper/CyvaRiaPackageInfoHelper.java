/*
 * Declares a version-text getter and a check for an older installed app.
 */
package com.pririnex.util.echargepackageinfohelper;

public interface CyvaRiaPackageInfoHelper {

    String getAppInfo();
    boolean isOldApplicationInstalled();
}
