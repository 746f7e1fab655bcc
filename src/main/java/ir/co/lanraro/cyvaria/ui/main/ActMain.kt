/*
 * Hosts the main screen: after Dagger injection it watches the view model's menu nodes, puts
 * MainFragment in frmContainer and builds the side drawer from the visible nodes in displayOrder.
 * Fragments are swapped through showFragment, which tags each back-stack entry with the fragment's
 * class name, adding a "fromNavView" suffix for non-wallet fragments when checkIfExist is set.
 * Back handling and deep-link handling later find or pop entries by those tags. Payment deep links
 * arriving in onNewIntent are read from query parameters and lead to insurance result screens or a
 * dialog. A pending FCM message, taken from the launching intent's extras or from
 * setPendingNotification, is passed to the view model on each resume and then cleared.
 */
package ir.co.lanraro.cyvaria.ui.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import app.ui.binding.MainBinding
import app.di.component.MainComponent
import app.di.provider.MainViewViewModelModule
import app.charge.core.ErrorMessageHelper
import app.charge.core.IconProvider
import app.charge.core.Marker
import app.charge.core.SettingManager
import app.charge.core.SwipeWebPageFragment
import app.charge.core.WebPageFragment
import app.device.ConfigManager
import app.payment.model.Node
import app.fcm.model.FcmMessage
import app.navigation.ViewNavigationHandler
import app.ui.base.ViewModelActivity
import app.App
import app.wallet.card.WalletCardFragment
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceDetailsFragment
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFlowFragment
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceSummaryFragment
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardFactorFragment
import ir.cyvaria.libcore.utils.widget.NavigationItem
import javax.inject.Inject
import org.lanraro.cyvaria.app.R

/**
 * Main Activity (Shell).
 * Acts as a container for MainFragment (Dashboard).
 */
class ActMain : ViewModelActivity<MainViewViewModelImpl>(), Marker {

    /**
     * Assigned in onCreate; every view access below depends on onCreate having run first.
     */
    private lateinit var binding: MainBinding

    /**
     * Turns a node's icon value into the icon argument of each drawer NavigationItem.
     */
    @Inject
    lateinit var resIdMapper: IconProvider

    /**
     * Handed to the base class through getViewModelFactory to build the view model.
     */
    @Inject
    lateinit var factory: MainViewViewModelImpl.ViewModelFactory

    @Inject
    lateinit var viewNavigationHandler: ViewNavigationHandler

    @Inject
    lateinit var errorMessageHelper: ErrorMessageHelper

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var mainNavigator: SettingManager

    /**
     * Held by setPendingNotification until the next handleIntentNotification, which passes it on
     * and then resets it to null.
     */
    private var notificationReceived: FcmMessage? = null

    /**
     * The lookup is by tag, so it finds only a card fragment added under its plain class name, as
     * showFragment does when checkIfExist is false.
     */
    private fun hasCardFragment(): Boolean {
        return supportFragmentManager.findFragmentByTag(
            CardToCardFactorFragment::class.java.name
        ) != null
    }

    private fun hasPaymentFragment(): Boolean {
        return supportFragmentManager
            .findFragmentByTag(WebPageFragment::class.java.name) != null
    }

    /**
     * True only if a MainFragment tagged with its class name exists and is visible; a missing
     * fragment gives false.
     */
    private fun isMainFragmentVisible(): Boolean {
        val fragment = supportFragmentManager
            .findFragmentByTag(MainFragment::class.java.name)
        return fragment?.isVisible == true
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * The intent check runs on every resume, so a notification stored while paused is delivered
     * when the screen returns.
     */
    override fun onResume() {
        super.onResume()
        handleIntentNotification()
        viewModel.trackIapNotification()
    }

    override fun getViewModelFactory() = factory

    override fun getViewModelClass() = MainViewViewModelImpl::class.java

    /**
     * Injects dependencies through the Dagger component.
     */
    override fun initViews() {
        // Builds the component from the app's repository and app components and fills this
        // activity's @Inject fields.
        MainComponent.builder()
            .setComponent(App.instance.repositoryComponent)
            .setModule(MainViewViewModelModule(App.instance.appComponent))
            .build()
            .injectActivity(this@ActMain)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Connects the navigation handler to this activity, its navigation manager and the view
        // model.
        viewNavigationHandler.bind(this, navigationManager, viewModel)

        // Each emission shows MainFragment again and reruns the toolbar and drawer setup; a null
        // list gives an empty drawer.
        viewModel.menuItems.observe(this) { nodes ->
            showFragment(MainFragment.newInstance())
            setupMainContent(nodes ?: emptyList())
        }

        viewModel.refreshBalance()
    }

    private fun setupMainContent(menuItems: List<Node>) {
        setSupportActionBar(binding.includeToolbar.toolbar)

        val navItems = buildNavigationItems(menuItems)

        // Pass the list to the setup method
        binding.navView.setup(
            navItems,
            errorMessageHelper,
            configManager,
            dialogManager
        )
        // Handle a notification passed in the intent
        handleIntentNotification()

        // Observers
        viewModel.nodes.observe(this) { item ->
            viewModel.navigateToNode(item, null)
        }
        viewModel.errorMessage.observe(this) {
            getString(R.string.str_show_internet_connection_problem)
        }
        // A null version or phone number clears the drawer field with an empty string.
        viewModel.versionTitle.observe(this) { version ->
            binding.navView.setVersion(version ?: "")
        }
        viewModel.mobileSubtitle.observe(this) { phone ->
            binding.navView.setMobile(phone ?: "")
        }
        // A null message is replaced by a default FcmMessage, so the dialog always receives an
        // object.
        viewModel.fcmMessageLiveData.observe(this) { fcm ->
            dialogManager.showOptionDialog(this, fcm ?: FcmMessage())
        }

        // Back Button Logic
        binding.includeToolbar.imgBack.setOnClickListener { v: View? ->
            try {
                // Any exception from hiding the keyboard, such as when no view has focus, is
                // ignored, so the back action still runs.
                this@ActMain.hideSoftKeyboard()
            } catch (e: Exception) {
            }
            onBackPressed()
        }

        viewModel.notification.observe(this) { fcmNotification ->
            try {
                // Both the message and the url must be non-null; otherwise the !! throws, the
                // catch only prints the trace, and nothing opens.
                handlePaymentLink(fcmNotification?.fcmMessage!!, fcmNotification.url!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Tapping the drawer header closes the drawer and shows the wallet card with checkIfExist
        // set, so an existing wallet entry is returned to rather than added again.
        binding.navView.headerView.setOnClickListener { v: View? ->
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            showFragment(
                WalletCardFragment.newInstance(),
                true,
                true
            )
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    /**
     * Maps API Data -> UI Items.
     */
    private fun buildNavigationItems(menuItems: List<Node>): MutableList<NavigationItem> {
        // Sorting happens before filtering, so items follow displayOrder among visible nodes only;
        // for example, orders 3, 1, 2 with 2 hidden give items in the order 1, 3.
        return menuItems
            .sortedBy { it.displayOrder } // Sort by Node's displayOrder
            .filter { it.isVisible }
            .map { node ->
                NavigationItem(
                    node.id.toInt(),
                    node.buttonText ?: "",
                    resIdMapper.getIconId(node.icon),
                    node.actionData,
                ) {
                    // Marks the node as coming from the drawer before navigating, then closes all
                    // drawers.
                    node.fromNavView = true
                    viewModel.navigateToNode(node, null)
                    binding.drawerLayout.closeDrawers()
                }
            }
            .toMutableList()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.act_main, menu)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to activityResultCallback after the framework has handled it.
        activityResultCallback(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // An open drawer consumes the back press, and nothing else runs.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
            return
        }

        val currentFragment = supportFragmentManager
            .findFragmentById(R.id.frmContainer)

        // When a payment page sits in the back stack but is not on top, the stack is popped down
        // to its entry; flag 0 keeps that entry. Back handling then continues with the checks
        // below.
        if (hasPaymentFragment() && currentFragment !is WebPageFragment) {
            supportFragmentManager.popBackStack(
                WebPageFragment()::class.java.name,
                0
            )
        }

        // If a card fragment exists and the current fragment's text form does not contain
        // "Factor", everything above the MainFragment entry is popped and a new MainFragment is
        // shown, ending back handling.
        if (hasCardFragment() && !getCurrentFragment().toString().contains("Factor")) {
            supportFragmentManager.popBackStack(
                MainFragment::class.java.name,
                0
            )
            showFragment(MainFragment.newInstance(), true)
            return
        }

        when {
            // The order matters: a visible main screen closes the activity, any other fragment
            // that is not an insurance flow (including none) gets the default back, and an
            // insurance flow is popped only when its handleBackPress returns false.
            isMainFragmentVisible() -> finish()
            currentFragment !is InsuranceFlowFragment -> super.onBackPressed()
            !currentFragment.handleBackPress() -> super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Every parameter comes from the intent's data URI; a missing URI or key gives null.
        val status = intent?.data?.getQueryParameter("status")
        val trackingCode = intent?.data?.getQueryParameter("trackingCode")
        val redirectUrl = intent?.data?.getQueryParameter("fromWebView")
        val isInsurance = intent?.data?.getQueryParameter("isInsurance")
        val price = intent?.data?.getQueryParameter("price")
        val insurerTitle = intent?.data?.getQueryParameter("insurerTitle")
        val policyDuration = intent?.data?.getQueryParameter("policyDuration")
        val policyDate = intent?.data?.getQueryParameter("policyDate")

        // Nothing happens unless both status and trackingCode are present and non-empty.
        if (!status.isNullOrEmpty() && !trackingCode.isNullOrEmpty()) {
            // toBoolean is true only for "true", ignoring case, so any other status, for example
            // "1", is treated as a failure.
            val isSuccess = status.toBoolean()
            // Picks the status label that is inserted into the success dialog text.
            val message =
                if (isSuccess) "موفق" else "نا موفق"

            // When fromWebView is "true", MainFragment is shown and the stack is popped back to
            // its entry.
            if (!redirectUrl.isNullOrEmpty() && redirectUrl.toBoolean()) {
                showFragment(
                    MainFragment.newInstance(),
                    true
                )
                supportFragmentManager
                    .popBackStack(
                        MainFragment()::class.java.name,
                        0
                    )
            }

            if (isSuccess) {
                if (isInsurance?.toBoolean() == true) {
                    // For a successful insurance payment, the five query values go into a bundle,
                    // the stack is reset to MainFragment, and InsuranceDetailsFragment is then
                    // placed on top.
                    val bundle = buildPaymentBundle(
                        price,
                        insurerTitle,
                        policyDuration,
                        policyDate,
                        trackingCode
                    )
                    showFragment(MainFragment.newInstance(), true)
                    supportFragmentManager.popBackStack(
                        MainFragment()::class.java.name,
                        0
                    )
                    showSuccessfulPayment(bundle)
                } else {
                    // Other successful payments show a dialog with the status label and tracking
                    // code, and its callback checks the top back-stack entry.
                    dialogManager.showCancelDialog(
                        this,
                        String.format(
                            getString(R.string.str_pay_deep_link_success),
                            message,
                            trackingCode
                        )
                    ) {
                        // Reads the top entry at index count minus one; for example, index 2 when
                        // three entries exist.
                        val lastEntry =
                            supportFragmentManager.getBackStackEntryAt(
                                supportFragmentManager.backStackEntryCount - 1
                            )
                        // Only a top entry whose name contains "PrilaBexPay" leads back to
                        // MainFragment.
                        if (lastEntry.name?.contains("PrilaBexPay")!!) {
                            showFragment(
                                MainFragment.newInstance(),
                                true
                            )
                            supportFragmentManager.popBackStack(
                                MainFragment()::class.java.name,
                                0
                            )
                        }
                    }
                }
            } else {
                // A failed insurance payment shows InsuranceSummaryFragment with the same bundle;
                // a failed non-insurance payment shows nothing.
                if (isInsurance?.toBoolean() == true) {
                    val bundle = buildPaymentBundle(
                        price,
                        insurerTitle,
                        policyDuration,
                        policyDate,
                        trackingCode
                    )
                    showFailedPayment(bundle)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        try {
            // The nav item opens the end-side drawer if it is closed and reports the item as
            // handled; other items go to the default handling, and any exception returns false.
            return when (item.itemId) {
                R.id.mnuNav -> {
                    if (!binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        binding.drawerLayout.openDrawer(GravityCompat.END)
                    }
                    true
                }

                else -> {
                    super.onOptionsItemSelected(item)
                }
            }
        } catch (e: Exception) {
            return false
        }
    }

    private fun handleIntentNotification() {
        val extras = intent.extras
        // An intent extra takes priority; otherwise the stored pending notification, which may be
        // null, goes to the view model.
        if (extras != null && extras.containsKey("NotificationMessage")) {
            try {
                val fcm = extras.getSerializable("NotificationMessage") as FcmMessage
                viewModel.handleFcmMessage(fcm)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            viewModel.handleFcmMessage(notificationReceived)
        }
        // Both sources are cleared after one pass, so the same message is not handled again on the
        // next resume.
        notificationReceived = null
        intent.removeExtra("NotificationMessage")
    }

    private fun hideSoftKeyboard() {
        val imm = this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        imm.hideSoftInputFromWindow(this.currentFocus!!.windowToken, 0)
    }

    private fun showFailedPayment(bundle: Bundle?) {
        val fragment: Fragment = InsuranceSummaryFragment()
        fragment.setArguments(bundle)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Shown under the tag and back-stack name "frgFailedPayment", replacing whatever the
        // container held.
        fragmentTransaction.replace(R.id.frmContainer, fragment, "frgFailedPayment")
        fragmentTransaction.addToBackStack("frgFailedPayment")
        fragmentTransaction.commit()
    }

    private fun showSuccessfulPayment(bundle: Bundle?) {
        val fragment: Fragment = InsuranceDetailsFragment()
        fragment.setArguments(bundle)
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        // Shown under the tag and back-stack name "frgSuccessfulPayment", replacing whatever the
        // container held.
        fragmentTransaction.replace(R.id.frmContainer, fragment, "frgSuccessfulPayment")
        fragmentTransaction.addToBackStack("frgSuccessfulPayment")
        fragmentTransaction.commit()
    }

    /**
     * Opens the link inside the app in the swipe web page, styled with the message's title and
     * colours.
     */
    private fun openPaymentPage(fcmMessage: FcmMessage, link: String?) {
        showFragment(
            SwipeWebPageFragment.factory.create(
                fcmMessage.pageTitle,
                fcmMessage.pageTitleBarColor,
                fcmMessage.pageTitleTextColor,
                link
            )
        )
    }

    private fun handlePaymentLink(fcmMessage: FcmMessage, link: String?) {
        // browserType 0 opens the link inside the app with the back button shown; any other value
        // hands it to an external ACTION_VIEW activity, and a failure there is only printed.
        if (fcmMessage.browserType == 0) {
            setBackButtonVisible(true)
            openPaymentPage(fcmMessage, link)
        } else {
            try {
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(link))
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun buildPaymentBundle(
        price: String?,
        insurerTitle: String?,
        policyDuration: String?,
        policyDate: String?,
        trackingCode: String?,
    ): Bundle {
        // Null values are stored as null entries under the keys the insurance fragments receive as
        // arguments.
        return Bundle().apply {
            putString("price", price)
            putString("insurerTitle", insurerTitle)
            putString("policyDuration", policyDuration)
            putString("policyDate", policyDate)
            putString("trackingCode", trackingCode)
        }
    }

    private fun resetBalance() {
        try {
            // Resets the drawer balance to white with empty text; showBalance calls this before
            // writing a new value.
            binding.navView.setTextColor(
                ContextCompat.getColor(this, R.color.white)
            )
            binding.navView.setBalance("")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideBalanceViews() {
        try {
            binding.navView.hideView(R.id.tvBalance)
            binding.navView.hideView(R.id.tvDesc)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPendingNotification(notification: FcmMessage?) {
        this.notificationReceived = notification
    }

    fun updateBalance(value: String) {
        try {
            // A value containing "-10" anywhere, such as "-1050", leaves the previous balance text
            // in place, but the colour still turns red.
            if (!value.contains("-10")) {
                binding.navView.setBalance(value)
            }
            binding.navView.setTextColor(Color.RED)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun refreshSession() {
        try {
            // Shows the network error dialog only while the activity is not finishing.
            if (!isFinishing) {
                dialogManager.showNetworkError(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showBalance(balance: String) {
        try {
            resetBalance()
            // Because the reset runs first, a value containing "-10" leaves an empty white
            // balance; both balance views are then made visible.
            if (!balance.contains("-10")) {
                binding.navView.setBalance(balance)
            }
            binding.navView.showView(R.id.tvBalance)
            binding.navView.showView(R.id.tvDesc)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setBackButtonVisible(isVisible: Boolean) {
        // GONE also removes the button's space from the toolbar layout.
        binding.includeToolbar.imgBack.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showFragment(
        frg: Fragment,
        addToBackStack: Boolean,
        checkIfExist: Boolean,
    ) {
        // Without checkIfExist, the fragment always replaces the container and is pushed under its
        // class name, even if one already exists.
        if (!checkIfExist) {
            val fragmentManager = this@ActMain.supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frmContainer, frg, frg.javaClass.name)
            fragmentTransaction.addToBackStack(frg.javaClass.name)
            fragmentTransaction.commit()
        } else {
            var tag = frg.javaClass.name
            // A class name containing "wallet" keeps the plain tag, and an existing instance is
            // popped back to instead of being recreated.
            if (frg.javaClass.name.contains("wallet")) {
                val frgExist = this@ActMain.supportFragmentManager.findFragmentByTag(frg.javaClass.name)
                if (frgExist != null) {
                    this@ActMain.supportFragmentManager
                        .popBackStack(frg.javaClass.name, 0)
                    return
                }
            } else {
                // Other fragments get the suffix, so a fragment of class X is tagged
                // "XfromNavView" and never matches entries added by the unchecked path.
                tag += "fromNavView"
            }
            // A wallet fragment reaches this point only when none exists, so it is added; an
            // existing suffixed tag is popped back to, keeping the old instance and leaving the
            // new frg unused.
            val frgExist = this@ActMain.supportFragmentManager.findFragmentByTag(tag)
            if (frgExist == null) {
                val fragmentTransaction = this@ActMain.supportFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.frmContainer, frg, tag)
                fragmentTransaction.addToBackStack(tag)
                fragmentTransaction.commit()
            } else {
                this@ActMain.supportFragmentManager.popBackStack(tag, 0)
            }
        }
    }

    /**
     * Balance callbacks delegate to updateBalance here and to showBalance below.
     */
    override fun onBalanceSet(balance: String) {
        updateBalance(balance)
    }

    override fun onBalanceShown(balance: String) {
        showBalance(balance)
    }
}
