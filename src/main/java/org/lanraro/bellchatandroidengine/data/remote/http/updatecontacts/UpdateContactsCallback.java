/*
 * Callback for the contacts update; it adds to the shared API outcomes one that receives the
 * server's contact list.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts;

import java.util.List;

import org.lanraro.bellchatandroidengine.data.remote.http.ApiCallback;

public interface UpdateContactsCallback extends ApiCallback {
    void onContactResponseReceived(List<ContactResponse> contactResponse);
}
