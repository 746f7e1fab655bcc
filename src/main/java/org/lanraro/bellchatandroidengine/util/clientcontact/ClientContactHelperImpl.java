package org.lanraro.bellchatandroidengine.util.clientcontact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDal;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.ContactResponse;

/**
 * Reads device contacts, normalizes their numbers to 11 digits, and syncs server contacts into
 * UserDal by user id.
 */
public class ClientContactHelperImpl implements ClientContactHelper {
    private Context context;
    private UserDal userDal;

    public ClientContactHelperImpl(Context context, UserDal userDal) {
        this.context = context;
        this.userDal = userDal;
    }

    @Override
    public ArrayList<Contact> getClientDeviceContactList() {
        ArrayList<Contact> contactList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        // Queries every contact with all columns. Numbers come from a second query per contact.
        Cursor cursor = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);

        // A null or empty cursor yields an empty list, and filtering keeps it empty.
        if (isCursorContainsData(cursor)) {
            while (cursor != null && cursor.moveToNext()) {
                contactList.add(getContact(cursor, contentResolver));
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return filterContacts(contactList);
    }

    /**
     * Filter contacts through set number of digits requirement and returns a filtered contact list
     *
     * @param contacts array list of client's all contacts
     * @return Returns only contacts with at least 11 digits in their phone numbers; longer numbers are
     * reduced to a leading zero plus their last 10 digits
     */
    private ArrayList<Contact> filterContacts(ArrayList<Contact> contacts) {
        ArrayList<Contact> temp = new ArrayList<>();
        for (Contact contact : contacts) {
            // A contact with no number arrives as an empty string and is dropped here.
            if (!contact.getNumber().equals("")) {
                String numberWithoutSigns = getNumbers(contact.getNumber());
                // Exactly 11 digits are kept as they are, e.g. "0123-456-7890" becomes
                // "01234567890". Fewer than 11 digits means the contact is dropped.
                if (numberWithoutSigns.length() == 11) {
                    contact.setNumber(numberWithoutSigns);
                    temp.add(contact);
                } else if (numberWithoutSigns.length() > 11) {
                    // Longer numbers keep only their last 10 digits behind a zero. For example,
                    // "+12 3456 789012" has 12 digits and becomes "03456789012".
                    String num = numberWithoutSigns.substring(numberWithoutSigns.length() - 10, numberWithoutSigns
                            .length());
                    contact.setNumber("0" + num);
                    temp.add(contact);
                }
            }
        }
        return temp;
    }

    /**
     * Extracting just numbers from phone number
     *
     * @param number string number from contact
     * @return string number just containing numbers without other non-number characters
     */
    private String getNumbers(String number) {
        // Joins every run of digits, so signs, spaces and brackets vanish. For example, "+1 (23)
        // 4-5" gives "12345".
        String regex = "[0-9]+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(number);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            result.append(matcher.group());
        }
        return result.toString();
    }

    @Override
    public void updateContacts(List<ContactResponse> response) {
        // Existence is checked by user id. Known users are overwritten, and all others are
        // inserted.
        ArrayList<User> users = createUserList(response);
        for (User user : users) {
            if (isUserExistedInLocalRepo(user)) {
                userDal.update(user);
            } else {
                //This is a new user for your contacts and has to be saved to the database
                userDal.add(user);
            }
        }
    }

    /**
     * Checks if a specific user is available in local repo
     *
     * @param user given user as an input
     * @return true if the user exists in local repo
     */
    private boolean isUserExistedInLocalRepo(User user) {
        // A null result from a lookup by id counts as absent.
        return userDal.get(user.getUserId()) != null;
    }

    /**
     * using a local contacts checker I can get contacts through this method as an array list of strings
     * @return A list of string phone numbers
     */
    @Override
    public ArrayList<String> getPhoneNumbers() {
        // The numbers are already normalized by filtering, and their order follows the contact
        // cursor.
        ArrayList<Contact> contactList = getClientDeviceContactList();
        ArrayList<String> phoneNumbers = new ArrayList<>();
        for (Contact contact : contactList) {
            phoneNumbers.add(contact.getNumber());
        }
        return phoneNumbers;
    }

    /**
     * creates a new user from each of the given contact responses
     * @param response contacts returned by the server
     * @return users built from the given contacts
     */
    @Override
    public ArrayList<User> createUserList(List<ContactResponse> response) {
        ArrayList<User> users = new ArrayList<>();
        for (ContactResponse user : response) {
            // Fields are passed in the order userId, displayName, avatarUrl, mobileNumber,
            // jobTitle. A null response list throws on iteration.
            users.add(new User(user.getUserId(), user.getDisplayName(), user.getAvatarUrl(), user.getMobileNumber()
                    , user.getJobTitle()));
        }
        return users;
    }

    /**
     * Checks if a contact cursor is available
     *
     * @param contacts given cursor to check its availability
     * @return TRUE if there are contacts available in the phone address book
     */
    private boolean isCursorContainsData(Cursor contacts) {
        // A null cursor counts as zero rows.
        return (contacts != null ? contacts.getCount() : 0) > 0;
    }

    /**
     * Using a contact cursor and content resolver,fetches client address book contact names and numbers
     *
     * @param cursor  is a database cursor instance which contains contacts information
     * @param resolver a content resolver instance in order to manipulate and control contacts data of the phone
     * @return a new contact instance containing contact name and number
     */
    private Contact getContact(Cursor cursor, ContentResolver resolver) {
        Contact contact = new Contact();
        contact.setName(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
        contact.setNumber(getContactPhoneNumber(cursor, resolver));
        return contact;
    }

    /**
     * Extracts phone number of the given contact name
     *
     * @param cursor  is a database cursor instance which contains contacts information
     * @param resolver a content resolver instance in order to manipulate and control contacts data of the phone
     * @return formatted phone number of the given contact
     */
    private String getContactPhoneNumber(Cursor cursor, ContentResolver resolver) {
        String phoneNumber = "";
        // The contact id links this row to its rows in the phone table.
        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        // A contact without a number skips the second query and keeps the empty string.
        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
            Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
            // When a contact has several numbers the last row wins, so only one number per contact
            // is kept.
            while (phones.moveToNext()) {
                phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            phones.close();
        }
        // Only spaces are stripped here. Other signs are removed later by getNumbers.
        phoneNumber = phoneNumber.replaceAll(" ", "");
        return phoneNumber;
    }


}
