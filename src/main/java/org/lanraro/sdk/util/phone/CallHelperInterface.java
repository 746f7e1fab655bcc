/*
 * Declares phone actions: calling a given number, or calling support.
 */
package org.lanraro.sdk.util.phone;

public interface CallHelperInterface {

    void startCallActivity(String number);

    void callSupport();
}
