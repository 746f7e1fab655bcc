/*
 * Contract for asking whether the current device appears to be rooted.
 */
package org.lanraro.sdk.common

interface RootCheckHelper {
    fun isRootDevice(): Boolean
}
