/*
 * Single entry point for moving leftover data from older storage into the current settings.
 */
package com.pririnex.ui.login.storagetransfermanager;

public interface StorageTransferManager {
    void checkExistingOldData();
}
