/*
 * Sets an analytics identifier and sends events that have a category, action and label.
 */
package com.pririnex.util;

public interface AnalyticsHelper
{
    void setAnalyticsId(String id);

    void sendAnalyticEvent(String category, String action, String label);
}
