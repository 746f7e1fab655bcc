package app.charge.core;

import android.net.Uri;

/**
 * Reads the phone number of a picked contact, or finds the contact name saved for a mobile number.
 */
public interface ContactListHelper {
    io.reactivex.Observable<String> getSelectedPhoneNumber(Uri uri);

    String getNameWithMobileNumber(String mobileNumber);
}
