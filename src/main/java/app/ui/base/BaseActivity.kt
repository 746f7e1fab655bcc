/*
 * Base screen offering a debounced navigation guard, a lazily added centre progress wheel, a
 * yes/no payment dialog, keyboard hiding, screen-size helpers and runtime permission requests
 * built on the Permissions library. onCreate prepares the dialog options that every permission
 * check shares, so requests should come after it. Granted and denied results flow through stored
 * callbacks, which default to handlers that do nothing, and then to open hooks a subclass may
 * override. The install flow depends on whether the app's own manifest requests install rights.
 */
package app.ui.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.charge.core.Marker
import app.res.AppResourceIds
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import kotlin.math.pow

abstract class BaseActivity : AppCompatActivity(), Marker {

    /**
     * Id of the view from the previous navigateDebounced call, compared to tell a repeat tap from
     * a tap on another view.
     */
    private var lastViewId: Int = 0
    /**
     * True while the debounce window is open; each navigateDebounced call sets it and a task
     * posted two seconds later clears it.
     */
    private var canNavigate: Boolean = false

    /**
     * Shared permission callbacks; the defaults do nothing, so requests work even if a subclass
     * never sets them.
     */
    private var onPermissionGranted: (permission: String) -> Unit = EmptyTextHandler
    private var onPermissionDenied: (permission: String) -> Unit = EmptyStringHandler
    /**
     * Dialog options passed to each Permissions.check; it stays null until onCreate builds it.
     */
    private var permissionRequest: Permissions.Options? = null
    /**
     * Matched against the permissions the app's own manifest requests in ensureInstallPermission.
     */
    private val installPermission = "android.permission.REQUEST_INSTALL_PACKAGES"

    // Repeated calls from the same view, or without a view, are ignored for two seconds
    fun navigateDebounced(view: View?, navigate: () -> Unit) {
        // Tapping view A twice within two seconds runs navigate once, while tapping A then B runs
        // it twice because the ids differ.
        if (view != null) {
            val isSameView = lastViewId == view.id
            lastViewId = view.id
            if (!canNavigate || !isSameView)
                navigate()
        } else {
            if (!canNavigate)
                navigate()

        }
        canNavigate = true
        // The no-argument Handler uses the calling thread's looper, so this must be called from a
        // thread that has one, such as the main thread.
        Handler().postDelayed({ canNavigate = false }, 2000)
    }

    fun setPermissionGrantedCallback(callback: (permission: String) -> Unit) {
        onPermissionGranted = callback
    }

    fun setPermissionDeniedCallback(callback: (permission: String) -> Unit) {
        onPermissionDenied = callback
    }

    fun getPermissionGrantedCallback(): (permission: String) -> Unit {
        return onPermissionGranted
    }

    fun getPermissionDeniedCallback(): (permission: String) -> Unit {
        return onPermissionDenied
    }

    open fun showFragment(frg: Fragment, addToStack: Boolean = false, second: Boolean = false) {
    }

    /**
     * Alias for showFragment with second left false; the base showFragment does nothing until a
     * subclass overrides it.
     */
    fun replaceFragment(frg: Fragment, addToStack: Boolean = false) = showFragment(frg, addToStack)

    var internalNavigation: Boolean = false

    open fun setBackButtonVisible(isVisible: Boolean) {
    }

    /**
     * Shows or hides a progress wheel over the middle of the screen.
     */
    fun setRefreshing(refreshing: Boolean) {
        // Returns quietly when the content frame is absent.
        val content = findViewById<android.view.ViewGroup>(android.R.id.content) ?: return
        // Finding the wheel by tag means repeated calls reuse one wheel instead of stacking new
        // ones, and hiding before any show creates nothing.
        var wheel = content.findViewWithTag<android.widget.ProgressBar>(REFRESH_TAG)
        if (wheel == null && refreshing) {
            wheel = android.widget.ProgressBar(this)
            wheel.tag = REFRESH_TAG
            content.addView(wheel, android.widget.FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER))
        }
        // The wheel is hidden with GONE rather than removed, so the next show only toggles its
        // visibility.
        wheel?.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    fun setLoading(loading: Boolean) = setRefreshing(loading)

    fun setSubtitle(subtitle: String?) {
        supportActionBar?.subtitle = subtitle
    }

    /**
     * Asks the user to confirm a payment; onConfirm runs on yes, onCancel on no or when dismissed.
     */
    fun confirmWithPassword(onConfirm: () -> Unit, onCancel: () -> Unit) {
        // A back press or an outside tap cancels the dialog, which also routes to onCancel, so
        // every way of leaving it other than yes ends in onCancel.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(AppResourceIds.str_confirm_payment)
            .setPositiveButton(AppResourceIds.str_txt_ok) { _, _ -> onConfirm() }
            .setNegativeButton(AppResourceIds.str_close) { _, _ -> onCancel() }
            .setOnCancelListener { onCancel() }
            .show()
    }

    /**
     * Only an alias that shows the same yes/no dialog.
     */
    fun authenticate(onConfirm: () -> Unit, onCancel: () -> Unit) = confirmWithPassword(onConfirm, onCancel)

    fun hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    open fun onKeyboardVisibilityChanged(visible: Boolean) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Builds the options shared by all permission checks, taking the rationale and settings
        // dialog titles from string resources.
        permissionRequest = Permissions.Options().apply { setRationaleDialogTitle(getString(AppResourceIds.str_txt_ok)); setSettingsDialogTitle(getString(AppResourceIds.str_denied_message)) }
    }
    fun showToast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    protected abstract fun showMessage(message: Int)

    open fun onBalanceSet(balance: String) {
    }

    open fun onBalanceShown(balance: String) {
    }

    /**
     * Pixel size of the default display, returned as width to height.
     */
    fun getScreenSize(): Pair<Int, Int> {
        val width: Int
        val height: Int
        val metrics = DisplayMetrics()
        val windowManager = windowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        height = metrics.heightPixels
        width = metrics.widthPixels
        return width to height
    }

    fun getScreenDiagonalInches(): Double {
        val metrics = DisplayMetrics()
        val windowManager = windowManager
        windowManager.defaultDisplay.getMetrics(metrics)

        val px = (getScreenSize().first)
        // Each side in pixels is divided by its dpi to get inches, then combined by Pythagoras,
        // e.g. 1080 px at 400 xdpi is 2.7 and 1920 px at 400 ydpi is 4.8, giving sqrt(7.29 +
        // 23.04) ≈ 5.51 inches.
        return Math.sqrt((px.toDouble() / metrics.xdpi).pow(2.0) + (getScreenSize().second / metrics.ydpi).toDouble().pow(2.0))
    }

    /**
     * Defaults to a handler that ignores all three arguments.
     */
    var activityResultCallback: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit = NoOpActivityResultHandler

    protected open fun onCallPhoneGranted() {
    }

    open fun onCallPhoneDenied() {
        showMessage( AppResourceIds.str_write_permission_misfortune)
    }
    /**
     * No rationale text is passed here. On grant the shared granted callback gets CALL_PHONE, then
     * onCallPhoneGranted and the optional onGranted run; a denial runs onCallPhoneDenied, which
     * shows a message by default, then the optional onDenied.
     */
    fun requestCallPermission(onGranted: (() -> Unit)? = null, onDenied: (() -> Unit)? = null) {
        Permissions.check(this, arrayOf(Manifest.permission.CALL_PHONE), null, permissionRequest, object : PermissionHandler() {
            override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
                onCallPhoneDenied()
                onDenied?.invoke()
            }

            override fun onGranted() {
                getPermissionGrantedCallback().invoke(Manifest.permission.CALL_PHONE)
                onCallPhoneGranted()
                onGranted?.invoke()
            }
        })

    }
       protected open fun onContactsGranted() {
    }

    protected open fun onContactsDenied() {
        showMessage( AppResourceIds.str_read_contacts_permission)
    }

    fun requestContactsPermission() {

        val contactsPermissions = arrayOf( Manifest.permission.READ_CONTACTS)

        // Uses the contacts message as rationale; on denial the shared denied callback runs before
        // onContactsDenied, which shows a message by default.
        Permissions.check(this, contactsPermissions, getString(  AppResourceIds.str_read_contacts_permission), permissionRequest, object : PermissionHandler() {
            override fun onDenied(context: Context, deniedPermissions: ArrayList<String>) {
                getPermissionDeniedCallback().invoke(Manifest.permission.READ_CONTACTS)
                onContactsDenied()
            }

            override fun onGranted() {
                getPermissionGrantedCallback().invoke(Manifest.permission.READ_CONTACTS)
                onContactsGranted()
            }
        })
    }

    protected open fun onDownloadPermissionGranted() {
    }
    /**
     * Passes the storage result straight to the two given lambdas, with no hooks or shared
     * callbacks involved.
     */
    private fun requestStoragePermissionForDownload(onGranted: () -> Unit, onDenied: () -> Unit) {
        Permissions.check(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), getString(  AppResourceIds.str_storage_permission_for_download), permissionRequest, object : PermissionHandler() {
            override fun onDenied(context: Context, deniedPermissions: java.util.ArrayList<String>) {
                onDenied.invoke()
            }

            override fun onGranted() {
                onGranted.invoke()
            }
        })
    }


    fun ensureInstallPermission(hasPermissionForDownload: () -> Unit, hasNotPermissionForDownload: () -> Unit) {
        // Reads the permissions this app's own manifest requests, not what the user has granted.
        var permissions = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // A null list means the manifest requests none, and then neither callback runs.
        if (permissions != null) {
            if (permissions.contains(installPermission)) {
                // When install rights are declared, the outcome of the storage request decides
                // which callback runs.
                requestStoragePermissionForDownload(hasPermissionForDownload, hasNotPermissionForDownload)
            } else {
                try {
                    // Any exception thrown by the callback is caught and printed here instead of
                    // reaching the caller.
                    hasNotPermissionForDownload.invoke()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    private companion object {
        /**
         * Tag used to find the progress wheel again inside the content frame.
         */
        const val REFRESH_TAG = "refreshing"
    }
}
