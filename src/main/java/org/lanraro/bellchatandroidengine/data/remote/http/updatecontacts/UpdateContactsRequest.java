/*
 * Request body for a contacts update: the token, handled by the base class, plus the list of phone
 * numbers to send.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts;

import java.util.List;

import org.lanraro.bellchatandroidengine.data.remote.http.RequestBase;

public class UpdateContactsRequest extends RequestBase {
    public UpdateContactsRequest(String token, List<String> phoneNumbers) {
        super(token);
        this.phoneNumbers = phoneNumbers;
    }

    /**
     * The caller's list is assigned, not copied, so later changes by the caller stay visible here.
     */
    private List<String> phoneNumbers;
}
