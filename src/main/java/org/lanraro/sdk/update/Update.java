/*
 * Holds the result of an update check: availability, forced flag, delay, description and download
 * URL. Fields are package-private with only getters, and stay false, 0 or null until set.
 */
package org.lanraro.sdk.update;

public class Update {
    //region Properties
    boolean isAvailable;

    public boolean isAvailable() {
        return isAvailable;
    }

    boolean isForced;

    public boolean isForced() {
        return isForced;
    }

    int delay;

    public int getDelay() {
        return delay;
    }

    UpdateDescription description;

    public UpdateDescription getDescription() {
        return description;
    }

    String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }


    //endregion
}
