/*
 * Maps phone numbers to contact names and reads a phone number from a contact URI picked by the
 * user. Name lookup localizes the input, fills an in-memory list of phone contacts the first time
 * it is needed, and matches against the stored localized numbers. Number selection runs blocking
 * queries on the io scheduler and delivers one result on the main thread.
 */
package app.charge.core

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContactNumberResolver(
    private val contentResolver: ContentResolver,
    private val phoneNumberHelper: PhoneNumberService
) : ContactListHelper {

    /**
     * Filled only while empty and never cleared, so contacts added after a successful load are not
     * seen.
     */
    private val contacts by lazy { mutableListOf<User>() }

    override fun getNameWithMobileNumber(mobileNumber: String): String {
        val localNumber = try {
            phoneNumberHelper.localize(mobileNumber)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        if (contacts.isEmpty()) {
            loadContacts()
        }
        if (contacts.any { it.phone == localNumber })
            // any already proved a match exists, so first cannot throw; the earliest matching
            // contact wins.
            return contacts.first { it.phone == localNumber }.name
        return mobileNumber
    }

    /**
     * Exactly one value is emitted, followed by completion; every exception is caught, so
     * subscribers get an empty string rather than onError.
     */
    override fun getSelectedPhoneNumber(uri: Uri): Observable<String> = Observable.create<String> {
        var cursor: Cursor? = null
        val number: String =
                try {
                    cursor = contentResolver.query(
                        ContactsContract.Contacts.CONTENT_URI, null,
                        null, null, null
                    )
                    if ((cursor?.count ?: 0) > 0) {
                        formatPhone(queryNumber(uri))
                    } else {
                        queryNumber(uri)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                } finally {
                    cursor?.close()
                }
        it.onNext(number)
        it.onComplete()
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun queryNumber(source: Uri): String {
        var cursor: Cursor? = null
        var number = ""
        try {
            cursor = contentResolver.query(source, null, null, null, null)
            cursor?.moveToFirst()
            val numberIndex = cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            // With no cursor, the number is cut from the URI authority at the first "09", so
            // "abc09121234567" gives "09121234567"; a missing authority or a missing "09" throws
            // and leaves the empty default.
            number = cursor?.getString(numberIndex ?: 0)
                    ?: source.authority!!.substring(source.authority!!.indexOf("09"))
        } catch (e: Exception) {
            // Falls back to the empty number.
        } finally {
            cursor?.close()
        }
        return number
    }

    data class User(val name: String, val phone: String)

    /**
     * Worked case: "+98 912 123 4567" becomes the digits "989121234567", the "98" prefix is
     * replaced by "0" to give "09121234567", and anything beyond eleven digits is dropped.
     */
    private fun formatPhone(number: String): String =
            Regex("\\D+").replace(number, "").run {
                var phone = this

                if (phone.startsWith("098"))
                    phone = "0${phone.substring(3)}"
                else if (phone.startsWith("98"))
                    phone = "0${phone.substring(2)}"
                if (phone.length > 11)
                    phone = phone.substring(0, 11)
                phone
            }


    private fun loadContacts() {
        val cursor =
                contentResolver.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    null, null, null
                )

        if (cursor != null) {
            while (cursor.moveToNext()) {

                try {
                    contacts.add(readContact(cursor))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            cursor.close()
        }
    }

    /**
     * A null name or a failing normalize or localize throws, and loadContacts drops that row;
     * stored numbers share the localized form used as the lookup key.
     */
    private fun readContact(cursor: Cursor): User {
        val nameColumn =
                cursor.getColumnIndex(ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY)

        val phoneColumn =
                cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        return User(
            cursor.getString(nameColumn),
            phoneNumberHelper.localize(phoneNumberHelper.normalize(cursor.getString(phoneColumn)))
        )

    }
}
