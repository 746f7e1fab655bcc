/*
 * Contract for reporting a new GCM token, replacing an old one, for a customer and app version,
 * with success signalled through the listener.
 */
package org.lanraro.sdk.notification;

import org.lanraro.sdk.customer.CustomerIdentity;

public interface GcmRegistrationInteractorInterface {
    void sendGCMToken(CustomerIdentity customerIdentity, int appVersionId, String newToken, String oldToken, String baseUrl, GcmSendingTokenResultListener listener);
}
