/*
 * Answers the root check by asking the RootBeer library, using the given Context.
 */
package org.lanraro.sdk.common

import android.content.Context
import com.scottyab.rootbeer.RootBeer

class RootCheckHelperImpl(private val ctx: Context) : RootCheckHelper {
    override fun isRootDevice(): Boolean {
        var isRootDevice = false
        // Any exception from RootBeer is swallowed, so the answer falls back to false.
        try {
            isRootDevice = RootBeer(ctx).isRooted
        } catch (e: Exception) {
        }
        return isRootDevice
    }

}
