/*
 * Declares a contract for setting an analytics id and sending category, action and label events.
 */
package com.pririnex.util;

public interface AnalayticsHelper {

    void setAnalyticsId(String TAG);

    void sendAnalyticEvent(String category, String action, String label);

}
