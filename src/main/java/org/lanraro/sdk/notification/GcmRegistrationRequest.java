/*
 * Request body for the token save call, holding the customer identity, the app version id, the
 * token being replaced and its replacement. The values are set once in the constructor, and the
 * class has no getters.
 */
package org.lanraro.sdk.notification;

import org.lanraro.sdk.customer.CustomerIdentity;

public class GcmRegistrationRequest {
    private CustomerIdentity Identity;
    private int AppVersionId;
    /**
     * Receives the old token passed to GcmRegistrationInteractor.sendGCMToken.
     */
    private String CurrentToken;
    private String NewToken;

    public GcmRegistrationRequest(CustomerIdentity customerIdentity, int appVersionId, String currentToken, String newToken){
        this.Identity=customerIdentity;
        this.AppVersionId=appVersionId;
        this.CurrentToken=currentToken;
        this.NewToken=newToken;
    }
}
