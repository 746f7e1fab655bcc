/*
 * Declares one call that returns a device identifier, or null.
 */
package org.lanraro.sdk.util

interface ImeiHelper {
    fun getImei(): String?
}
