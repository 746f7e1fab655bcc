/*
 * Declares activity add/remove calls, a start count and a background check.
 */
package org.lanraro.bellchatsdk.util;

public interface AppLifeCycleMonitor {
    int activityStartCount();

    void addActivity();

    void removeActivity();

    boolean isAppBackground();
}
