/*
 * Declares loading contacts, reading a picked contact's phone number and finding a contact name
 * for a mobile number.
 */
package com.pririnex.util

import androidx.lifecycle.MutableLiveData
import android.net.Uri

interface ContactListHelper {
    fun init(): MutableLiveData<Any>

    fun getSelectedPhoneNumber(uri: Uri): String


    /**
     * Get full name with mobile
     *
     */
    fun getNameWithMobileNumber(mobileNumber: String): String
}
