/*
 * Operations to check for, postpone, download and record app updates, plus receiver cleanup.
 */
package com.pririnex.util.update;

public interface UpdateService {
    void checkUpdate(UpdateServiceCallback updateServiceCallback);

    void setNextUpdateDate();

    void download();

    void unregisterBroadcastReceiver();

    void updateAppVersionIfRequired();
}
