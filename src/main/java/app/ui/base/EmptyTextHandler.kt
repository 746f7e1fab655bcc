/*
 * Ignores its string; it is the default granted-permission callback in BaseActivity.
 */
package app.ui.base

internal val EmptyTextHandler = object : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
