/*
 * Contract for submitting a contacts update and reporting its outcome through a callback.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts;

public interface UpdateContactInteractor {
    void updateContacts(UpdateContactsRequest updateContactsRequest, UpdateContactsCallback updateContactsCallback);
}
