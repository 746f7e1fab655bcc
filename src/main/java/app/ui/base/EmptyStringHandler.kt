/*
 * Ignores its string; it is the default denied-permission callback in BaseActivity.
 */
package app.ui.base

internal val EmptyStringHandler = object : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
