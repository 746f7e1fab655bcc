/*
 * Contract for checking Google Play services availability.
 */
package org.lanraro.sdk.notification;

public interface GooglePlayServiceInterface {
    public boolean isGooglePlayServicesAvailable();
}
