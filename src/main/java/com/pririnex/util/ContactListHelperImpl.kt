/*
 * Loads phone contacts through the ContentResolver into an in-memory list, and reads the number of
 * a contact the user picked. init runs the load on a background thread and posts to the returned
 * LiveData when it ends. getNameWithMobileNumber can only find names after that load and returns
 * the given number otherwise. A picked number is stripped to its digits, a leading 098 or 98
 * becomes 0, and it is cut to 11 digits.
 */
package com.pririnex.util

import androidx.lifecycle.MutableLiveData
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract

class ContactListHelperImpl(
    private val contentResolver: ContentResolver,
    private val phoneNumberUtility: PhoneNumberUtility
) : ContactListHelper {

    /**
     * Each load appends rows without clearing the list, so calling init again adds repeated
     * entries.
     */
    private val users = mutableListOf<User>()

    /**
     * Returns at once. The LiveData gets a plain Any once the rows are read, so any emission means
     * the load is done. If the query returns a null cursor, nothing is posted.
     */
    override fun init(): MutableLiveData<Any> {
        val data = MutableLiveData<Any>()
        Thread(Runnable {
            this.getContactList { data.postValue(Any()) }
        }).start()
        return data
    }

    fun getContactList(onActionDone: () -> Unit) {
        val cursor = contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null,
            null,
            null,
            null
        )

        cursor?.use {
            // A row that makeUser cannot read is logged and skipped, and the loop goes on.
            while (it.moveToNext())
                try {
                    val user = makeUser(cursor)
                    users.add(user)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            onActionDone()
        }
    }

    data class User(val name: String, val phone: String)

    private fun makeUser(cursor: Cursor): User {
        val nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)
        val phoneNumberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        val userPhoneNumber = cursor.getString(phoneNumberFieldColumnIndex)
        /**
         * The phone is stored in normalized form so it can equal the normalized input in
         * getNameWithMobileNumber.
         */
        val phone = phoneNumberUtility.eliminateWhiteSpaces(userPhoneNumber)
        val name = cursor.getString(nameFieldColumnIndex)
        return User(name, phoneNumberUtility.normalizePhoneNumber(phone))
    }

    override fun getSelectedPhoneNumber(uri: Uri): String {
        var phoneNumber = ""
        val cur = contentResolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null)
        // This only checks that some contact exists; the number itself is read from uri.
        if (cur!!.count > 0) {
            val rawPhoneNumber = getRawPhoneNumber(uri)
            phoneNumber = getPhoneNumberFromRawData(rawPhoneNumber)
            //rawPhoneNumber is empty if contact number which is selected was not standard formatted
            // Or there isn't any number
            // In This cause phoneNumber equal with empty string
        }
        cur.close()
        return phoneNumber
    }

    private fun getPhoneNumberFromRawData(rawPhoneNumber: String): String {
        var phoneNumber = rawPhoneNumber
        // Example: "+98 912-345-6789" becomes the digits "989123456789", matches the "98" branch
        // and becomes "09123456789", which is 11 digits.
        phoneNumber = Regex("\\D+").replace(phoneNumber, "")
        if (phoneNumber.startsWith("098"))
            phoneNumber = "0" + phoneNumber.substring(3, phoneNumber.length)
        else if (phoneNumber.startsWith("98"))
            phoneNumber = "0" + phoneNumber.substring(2, phoneNumber.length)

        if (phoneNumber.length > 11)
            phoneNumber = phoneNumber.substring(0, 11)

        return phoneNumber
    }

    private fun getRawPhoneNumber(data: Uri): String {
        var cursor: Cursor? = null
        return try {
            cursor = contentResolver.query(data, null, null, null, null)
            // A null cursor, an empty result or a missing column throws here and yields an empty
            // string.
            cursor!!.moveToFirst()
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        } catch (ignored: Exception) {
            ""
        } finally {
            cursor?.close()
        }
    }

    override fun getNameWithMobileNumber(mobileNumber: String): String {
        var formattedMobile = ""
        try {
            // If normalizing throws, formattedMobile stays empty, so the lookup compares against
            // an empty phone.
            formattedMobile = phoneNumberUtility.normalizePhoneNumber(mobileNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If no contact matches, the original number is returned unchanged.
        return users.firstOrNull { it.phone == formattedMobile }?.name ?: mobileNumber
    }
}
