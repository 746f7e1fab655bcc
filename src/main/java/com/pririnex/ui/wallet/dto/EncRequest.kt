/*
 * Wraps a string payload under "Data", with a key id defaulting to 2.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

data class EncRequest(@SerializedName("Data") var data: String,
                      @SerializedName("KeyId") var keyId: Int = 2) {

}
