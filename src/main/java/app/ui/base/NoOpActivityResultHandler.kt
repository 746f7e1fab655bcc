/*
 * Ignores all three arguments; it is the default activityResultCallback in BaseActivity.
 */
package app.ui.base

import android.content.Intent

internal val NoOpActivityResultHandler = object : (Int, Int, Intent?) -> Unit {
    override fun invoke(p1: Int, p2: Int, p3: Intent?) {
    }
}
