/*
 * Bundles the request code, the result code and an optional Intent from an activity result.
 */
package com.pririnex.ui.wallet.dto

import android.content.Intent

data class InAppBillingResult(val requestCode: Int, val resultCode: Int, val data: Intent?) {

}
