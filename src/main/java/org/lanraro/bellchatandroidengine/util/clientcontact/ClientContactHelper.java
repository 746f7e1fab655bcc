/*
 * Contract for reading device address book contacts and phone numbers, and for turning server
 * contact responses into users stored locally.
 */
package org.lanraro.bellchatandroidengine.util.clientcontact;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.ContactResponse;

public interface ClientContactHelper {
    ArrayList<Contact> getClientDeviceContactList();

    void updateContacts(List<ContactResponse> users);

    ArrayList<String> getPhoneNumbers();

    ArrayList<User> createUserList(List<ContactResponse> response);
}
