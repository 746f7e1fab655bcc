/*
 * Contract for starting an asynchronous update check against a given base URL.
 */
package org.lanraro.sdk.update;

public interface UpdateInteractorInterface {
    void checkUpdate(UpdateRequest request, String baseUrl, UpdateListener updateListener);
}
