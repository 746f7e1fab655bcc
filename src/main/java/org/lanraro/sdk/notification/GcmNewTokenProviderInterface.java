/*
 * Contract for obtaining a new GCM token for a sender id and scope.
 */
package org.lanraro.sdk.notification;

public interface GcmNewTokenProviderInterface {

    String getNewGcmToken(String senderId, String scope);
}
