/*
 * Declares two phone actions: calling a given number and calling support.
 */
package org.lanraro.sdk.util.phone;

public interface CallHelper {
    void startCallActivity(String phoneNumber);

    void callSupport();
}
