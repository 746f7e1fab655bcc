/*
 * Runs the main screen as the view side of a presenter pair. onCreate takes the presenter,
 * navigation manager, settings manager and formatter from DependencyContainer, wires the buttons
 * and drawer, then passes any notification message from the launch intent to presenter.onInit.
 * After that the presenter drives the screen through the MainView methods here: toggling views,
 * setting the balance and opening dialogs. User actions go back to the presenter or straight to
 * NavigationManager. onResume and swipe-to-refresh both call presenter.onResume, so a pull reloads
 * the same data as returning to the screen.
 */
package com.pririnex.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.app.AppCompatActivity
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.pririnex.mobileapp.R
import com.pririnex.util.DependencyContainer
import com.pririnex.util.GcmRegistrationService
import com.pririnex.util.MyApplication
import com.pririnex.util.ValueFormatter
import com.pririnex.util.dialog.DialogRootDeviceWarning
import com.pririnex.util.dialog.InformationDialog
import com.pririnex.util.navigationmanager.NavigationManager
import com.pririnex.util.update.UpdateDialog
import com.pririnex.util.update.UpdateDialogCallback
import com.pririnex.util.widget.NavigationItem
import kotlinx.android.synthetic.main.act_main.*
import org.lanraro.sdk.notification.GcmMessage
import org.lanraro.sdk.setting.AppSettingManager
import org.lanraro.sdk.update.Update

class ActMain : AppCompatActivity(), MainView {

    /**
     * Extra key under which a launching intent may carry a serialized GcmMessage; onCreate reads
     * it only when the key is present.
     */
    private val NOTIFICATION_MESSAGE_SERIALIZATION_KEY = "NotificationMessage"

    private lateinit var presenter: MainPresenter

    private lateinit var navigationManager: NavigationManager

    private lateinit var appSettingManager: AppSettingManager

    private lateinit var valueFormatter: ValueFormatter

    /**
     * Ids given to drawer items; bazaarCommentPageId and offlineSupportId are used again later to
     * show, hide, find or remove those items after the drawer is built.
     */
    companion object {
        const val passWordPageId = 0
        const val chargeCard = 1
        const val myCardsPageId = 2
        const val bazaarCommentPageId = 3
        const val offlineSupportId = 4
        const val aboutPageId = 5
        const val exitPageId = 6
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        setSupportActionBar(toolbar)

        // The presenter is created with this activity as both context and view, so it must exist
        // before any listener below can call into it.
        presenter = DependencyContainer.getInstance().getMainPresenter(this, this)

        navigationManager = DependencyContainer.getInstance().navigationManager
        appSettingManager = DependencyContainer.getInstance().appSettingManager

        valueFormatter = DependencyContainer.getInstance().valueFormatter

        // Stays null when the activity was not opened from a notification; presenter.onInit
        // receives it either way.
        var gcmMessage: GcmMessage? = null
        val recivedExtra = intent.extras
        if (recivedExtra != null &&
                recivedExtra.containsKey(NOTIFICATION_MESSAGE_SERIALIZATION_KEY)) {
            gcmMessage = recivedExtra.getSerializable(NOTIFICATION_MESSAGE_SERIALIZATION_KEY) as GcmMessage
        }


        navView.init(makeNavigationItems())
        btnTopUp.setClickListener { navigationManager.showTopupView(this) }
        btnInternet.setClickListener { navigationManager.showFirstNodeView(this) }
        btnWallet.setClickListener { navigationManager.showWalletPage(this) }
        btnRetry.setClickListener { navigationManager.showPurchaseHistoryView(this) }
        btnInvitation.setClickListener { presenter.onInviteButtonClicked() }

        // Shows the stored number at once; showMobileNumber may replace it later when the
        // presenter reports it.
        navView.setMobile(appSettingManager.getCustomerMobileNumber())

        cardView.setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                navigationManager.showWalletPage(this@ActMain)
            }
        })


        // A pull-to-refresh reruns the presenter's resume work, which reloads the same data as
        // returning to the screen.
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                presenter.onResume()
            }

        })

        // Called last so every view and listener above is ready before the presenter starts
        // calling back into this activity.
        presenter.onInit(gcmMessage)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The action bar set in onCreate must exist by now, since the non-null assertion throws
        // otherwise; the up arrow is turned off because the menu item opens the drawer instead.
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Builds the drawer entries in display order: charge card, card management, about, exit. Each
     * action opens its page and then closes the drawer from the END side, which is the same side
     * the menu button opens.
     */
    private fun makeNavigationItems(): MutableList<NavigationItem> {

        val navigationItemList = mutableListOf<NavigationItem>()

        val passWordsNavItem = NavigationItem(chargeCard, this.getString(R.string.nav_item_chargeCard), R.drawable.ic_credit_gray, {
            navigationManager.showVoucherView(this)
            drawer_layout.closeDrawer(Gravity.END)
        })
        navigationItemList.add(passWordsNavItem)

        val voucherNavItem = NavigationItem(myCardsPageId, this.getString(R.string.nav_item_card_management), R.drawable.ic_credit_gray, {
            navigationManager.showCardListView(this)
            drawer_layout.closeDrawer(Gravity.END)
        })
        navigationItemList.add(voucherNavItem)


        // The Bazaar item is built but not shown in the drawer
        val bazaarNavItem = NavigationItem(bazaarCommentPageId, this.getString(R.string.nav_item_bazaar), R.drawable.ic_bazar, {
            DependencyContainer.getInstance().marketHelper.openBazaar(packageName)
            drawer_layout.closeDrawer(Gravity.END)
        })



        val aboutUsNavItem = NavigationItem(aboutPageId, this.getString(R.string.nav_item_about_us), R.drawable.ic_about_us, {
            navigationManager.showAboutUsView(this)
            drawer_layout.closeDrawer(Gravity.END)
        })
        navigationItemList.add(aboutUsNavItem)

        // Exit only closes the drawer and finishes this activity; it does nothing else to the
        // process.
        val exitNavItem = NavigationItem(exitPageId, this.getString(R.string.nav_item_exit),
                R.drawable.ic_exit, {
            drawer_layout.closeDrawer(Gravity.END)
            finish()
        })

        navigationItemList.add(exitNavItem)



        return navigationItemList
    }

    /**
     * Back first closes an open drawer, and only leaves the screen when the drawer is already
     * shut.
     */
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(Gravity.END)) {
            drawer_layout.closeDrawer(Gravity.END)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.act_main, menu)

        return true
    }

    private fun startSupportChat() {
        presenter.onSupportChatClicked()
    }

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // Opens the drawer only when it is closed, and returns true so the selection is
            // consumed rather than passed to the superclass.
            R.id.mnuNav -> {
                if (!drawer_layout.isDrawerOpen(Gravity.END)) {
                    drawer_layout.openDrawer(Gravity.END)
                }

                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Handles only request code 1002, and only when a first result exists and is granted;
            // a denial or an empty result array (for example, a cancelled request) is ignored.
            1002 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
                    presenter.onWriteExternalStoragePermissionGranted()
                }
            }
        }
    }

    override protected fun onResume() {
        super.onResume()

        // The screen name is set before the hit is sent, so the screen view is recorded under that
        // name; both steps are skipped when the application has no tracker.
        val mTracker = (getApplication() as MyApplication).getDefaultTracker()
        if (mTracker != null) {
            mTracker!!.setScreenName("MainActivity")
        }
        if (mTracker != null) {
            mTracker!!.send(HitBuilders.ScreenViewBuilder().build())
        }

        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Paired with reportActivityStop in onStop so Google Analytics sees when this activity is
        // visible.
        GoogleAnalytics.getInstance(this).reportActivityStart(this)
    }

    override fun onStop() {
        super.onStop()
        GoogleAnalytics.getInstance(this).reportActivityStop(this)
    }

    /**
     * This and the view methods below catch and print any exception, so a call from the presenter
     * cannot crash the screen.
     */
    override fun showAppVersionInfo(appVersionInfo: String) {
        try {
            navView.setVersion(appVersionInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showMobileNumber(mobileNumber: String) {
        try {
            navView.setMobile(mobileNumber)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun startFcmRegistrationService() {
        try {
            // The registration service gets the sender id from string resources and the fixed
            // scope "GCM" as extras.
            val intent = Intent(this, GcmRegistrationService::class.java)
            intent.putExtra(GcmRegistrationService.GCM_DEFAULT_SENDER_ID, getString(R.string.gcm_defaultSenderId))
            intent.putExtra(GcmRegistrationService.GCM_INSTANCE_ID_SCOPE, "GCM")
            startService(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    override fun showRegistrationView() {
        try {
            // finish only marks the activity to close, so the next line can still use it as the
            // context to open registration.
            finish()
            navigationManager.showRegistrationView(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showBazaarRatingView() {
        try {
            navView.showView(bazaarCommentPageId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun hideBazaarRatingView() {
        try {
            navView.hideView(bazaarCommentPageId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showNotificationView(gcmMessage: GcmMessage) {
        try {
            // A dialog is shown only while the activity is not finishing, since attaching a dialog
            // to a closing activity can fail.
            if (!isFinishing) {
                val notificationMessageDialog = NotificationMessageDialog(this@ActMain, gcmMessage)
                notificationMessageDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showRemoveOldAppMessageView() {
        try {
            if (!isFinishing) {
                val dialog = InformationDialog(
                        this@ActMain, this.getString(R.string.error_title),
                        this.getString(R.string.remove_old_app_message))
                // The presenter learns the message was seen only when the dialog is dismissed,
                // however the user closes it.
                dialog.setOnDismissListener(DialogInterface.OnDismissListener { presenter.onRemoveOldAppMessageViewSeen() })
                dialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showUpdateDialog(updateRequestResponse: Update) {
        try {
            if (!isFinishing) {
                val updateDialog = UpdateDialog(this)
                // The dialog's postpone and confirm choices go straight to the presenter; this
                // activity keeps no update state of its own.
                updateDialog.setUpdateConfirmationInterface(object : UpdateDialogCallback {
                    override fun onUpdatePostponed() {
                        presenter.onUpdatePostponed()
                    }

                    override fun onUpdateConfirmed() {
                        presenter.onUpdateConfirmed()
                    }
                })
                updateDialog.setUpdateRequestResponse(updateRequestResponse)
                updateDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Order matters here: showConnectedViewState clears both balance texts and restores their
     * colors, so it must run before the new values are written or it would blank them.
     */
    override fun showWalletBalance(value: Long) {
        try {
            showConnectedViewState()
            // The drawer shows the amount with its currency symbol, while the main card shows it
            // without one because tvRial sits beside it.
            navView.setBalance(valueFormatter.formatCurrency(value))
            tvMainBalance.setText(valueFormatter.formatCurrencyWithoutCurrencySymbol(value))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Hides the currency label and puts a fixed red message in place of both balances;
     * showConnectedViewState undoes each of these changes.
     */
    override fun showNoConnectedViewState() {
        try {
            tvRial.visibility = View.GONE
            navView.setBalance("نمایش با فعال سازی اینترنت")
            navView.setTextColor(Color.RED)
            tvMainBalance.setText("نمایش با فعال سازی اینترنت")
            tvMainBalance.setTextColor(Color.RED)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Resets the normal colors and empties both balance texts; only showWalletBalance calls it,
     * then writes the amounts.
     */
    private fun showConnectedViewState() {
        try {
            tvRial.visibility = View.VISIBLE
            tvMainBalance.setTextColor(ContextCompat.getColor(this, R.color.irancellBlue))
            navView.setTextColor(ContextCompat.getColor(this, R.color.white))
            navView.setBalance("")
            tvMainBalance.setText("")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the wallet button, the balance card and the two balance rows in the drawer;
     * hideWalletViews reverses all four.
     */
    override fun showWalletViews() {
        try {
            btnWallet.visibility = View.VISIBLE
            cardView.visibility = View.VISIBLE
            navView.showView(org.lanraro.cyvaria.app.R.id.tvBalance)
            navView.showView(org.lanraro.cyvaria.app.R.id.tvDesc)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun hideWalletViews() {
        try {
            btnWallet.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the card's space in the layout while hidden.
            cardView.visibility = View.INVISIBLE
            navView.hideView(org.lanraro.cyvaria.app.R.id.tvBalance)
            navView.hideView(org.lanraro.cyvaria.app.R.id.tvDesc)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showProgress() {
        try {
            refreshLayout.setRefreshing(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun dismissProgress() {
        try {
            refreshLayout.setRefreshing(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showRootDeviceWarning() {
        try {
            tvRootDeviceWarning.visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun showRootDeviceWarningDialog() {
        try {
            if (!isFinishing) {
                val rootDeviceWarningDialog = DialogRootDeviceWarning(this)
                rootDeviceWarningDialog.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Switches the main support button to chat and adds an offline-support drawer entry at index
     * 1. The existence check keeps repeated calls from adding the entry twice.
     */
    override fun showOnlineSupportView() {
        setConvenientSupportUi(R.string.str_main_online_support, R.drawable.ic_support_chat)
        btnSupport.setClickListener { startSupportChat() }
        if (!navView.isViewAlreadyExist(offlineSupportId)) {
            val offlineSupportNavItem = NavigationItem(offlineSupportId, this.getString(R.string.str_main_offline_support), R.drawable.ic_support_navigation, {
                navigationManager.showSupportView(this)
                drawer_layout.closeDrawer(Gravity.END)
            })
            navView.insertView(1, offlineSupportNavItem)

        }
    }

    /**
     * Turns the main support button into the offline support page and removes the drawer entry
     * that showOnlineSupportView may have added, since the button now leads to the same page.
     */
    override fun showOfflineSupportView() {
        setConvenientSupportUi(R.string.str_main_offline_support, R.drawable.ic_support)
        btnSupport.setClickListener { navigationManager.showSupportView(this) }
        navView.removeView(offlineSupportId)
    }

    private fun setConvenientSupportUi(textResId: Int, icoResId: Int) {
        btnSupport.setText(textResId)
        btnSupport.setIcon(icoResId)
    }

    override fun showInvitationView() {
        btnInvitation.visibility = View.VISIBLE
    }

    override fun hideInvitationView() {
        btnInvitation.visibility = View.GONE
    }

    /**
     * Reached through the presenter after the invitation button is clicked, not straight from the
     * button.
     */
    override fun goToInvitePage() {
        navigationManager.showInviteFriendsView(this)

    }
}
