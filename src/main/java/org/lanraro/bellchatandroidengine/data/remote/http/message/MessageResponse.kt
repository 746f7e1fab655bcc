/*
 * Holds a single message identifier string as a data class value.
 */
package org.lanraro.bellchatandroidengine.data.remote.http.message

data class MessageResponse(val messageId: String)
