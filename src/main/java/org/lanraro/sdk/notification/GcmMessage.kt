/*
 * Push notification content; Serializable, so it can travel as a Bundle or Intent extra.
 */
package org.lanraro.sdk.notification

import java.io.Serializable

data class GcmMessage(
    var Title: String? = null,
    var ShortDescription: String? = null,
    var Description: String? = null,
    var Id: Int? = null,
    var chatId: String? = null
) : Serializable
