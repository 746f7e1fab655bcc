/*
 * Serves as the application object and the single implementation of several app-wide callback
 * interfaces: it builds the dependency graphs, injects itself, migrates stored settings and
 * registers a lifecycle helper that tracks the current activity. Most other methods depend on that
 * helper. They read its currentActivity and either swap a fragment into it or start a fresh
 * activity task, sometimes ending the process afterwards. Push messages become system
 * notifications that open ActMain, and node actions coming from other screens are mapped to
 * fragments in getDesiredFragment. onCreate must finish injection before any of these callbacks
 * reads an injected field.
 */
package ir.co.lanraro.cyvaria.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex

import com.google.firebase.iid.FirebaseInstanceId

import barcode.BarcodeScannerFragment

import app.bill.model.Bill
import billpay.validation.BillPayValidator

import ir.co.lanraro.cyvaria.aboutus.AboutUsFragment
import ir.co.lanraro.cyvaria.insurance.fragment.InsuranceFlowFragment
import ir.co.lanraro.cyvaria.support.SupportFragment
import ir.co.lanraro.cyvaria.ui.authorization.ActLogin
import ir.co.lanraro.cyvaria.ui.card.ui.CardToCardOriginFragment
import ir.co.lanraro.cyvaria.ui.main.ActMain
import ir.co.lanraro.cyvaria.ui.main.MainFragment
import ir.co.lanraro.cyvaria.ui.profile.ProfileFragment
import ir.co.lanraro.cyvaria.ui.splash.ActSplash
import ir.cyvaria.libcharge.feature.nodes.NodesFragment
import ir.cyvaria.libcharge.feature.products.ProductListCategorizedFragment
import ir.cyvaria.settings.viewmodel.SettingViewModelFactory

import java.util.Random

import javax.inject.Inject

import kotlin.system.exitProcess

import app.di.component.AppInjectorImpl
import app.di.component.AppInjector
import app.di.provider.NotificationModule
import app.di.provider.SettingModule
import app.notification.AndroidNotificationHelper
import app.notification.ApiService
import app.payment.settings.listener.SettingsActionListener
import app.cards.adapter.CardManagementActivity
import purchasehistory.ui.PurchaseHistoryFragment
import app.livedata.SettingFragment
import app.App
import app.ComponentModule
import app.ErrorHandler
import app.main.feature.repository.notification.NotificationRepository
import app.injection.component.RepositoryComponent
import app.analytics.EventTracker
import app.charge.core.Action
import app.charge.core.AppLogger
import app.charge.core.SettingManager
import app.charge.core.SwipeWebPageFragment
import app.device.ConfigManager
import app.di.component2.CoreComponent
import app.network.state.NetworkState
import app.payment.model.DetailResponse
import app.payment.model.Node
import app.fcm.model.FcmMessage
import app.ui.base.BaseActivity
import invitees.ui.InviteFragment
import app.prilabex.pay.ProductDeliveryFragment
import app.purchase.ui.PurchaseFragment
import app.wallet.card.WalletCardFragment
import app.wallet.card.WalletChargeFragment

import org.lanraro.cyvaria.app.R
import org.lanraro.cyvaria.bill.main.BillMainFragment
import org.lanraro.cyvaria.bill.pay.BillPayFragment

/**
 * Each listed interface is implemented by this same object, so components that receive it through
 * any of those interfaces all call back into this one instance.
 */
class RootApp : App(), ComponentModule, AndroidNotificationHelper, Action,
    SettingsActionListener,
    ErrorHandler {

    @Inject lateinit var notificationRepository: NotificationRepository

    @Inject lateinit var dataStore: ConfigManager

    @Inject lateinit var settingManager: SettingManager

    /**
     * Used only by the card-to-card branch of getDesiredFragment.
     */
    @Inject lateinit var metrixEventHelper: EventTracker

    @Inject lateinit var settingViewModelFactory: SettingViewModelFactory

    /**
     * One Intent is reused for every broadcast, so each showMessage(NetworkState) call overwrites
     * the "message" extra left by the previous one.
     */
    private val dialogErrorIntent = Intent("dialog-error")

    /**
     * The one core graph, built on first use; the repository graph is built on it.
     */
    private val coreGraph: CoreComponent by lazy { ComponentModule.ComponentFactory.buildCoreComponent(this, this) }

    /**
     * The passed application is ignored; every call returns the same lazily built graph.
     */
    override fun createCoreComponent(application: android.app.Application): CoreComponent = coreGraph

    override fun getCoreComponent(): CoreComponent = coreGraph

    /**
     * Registered as the activity lifecycle callbacks in onCreate; its currentActivity is what the
     * navigation methods below inspect before acting.
     */
    @Inject
    lateinit var activityLifeCycleAwareHelper: ApiService

    /**
     * Built on first access, which onCreate triggers while assembling the injector; this object is
     * passed in all three roles the factory asks for.
     */
    private val repositoryGraph: RepositoryComponent by lazy {
        ComponentModule.ComponentFactory.buildRepositoryComponent(this, this, this)
    }

    override fun getRepositoryComponent(): RepositoryComponent = repositoryGraph

    val logger = AppLogger(RootApp::class.java)

    /**
     * Hands out this object itself as the Action implementation.
     */
    override fun getAppComponent(): Action = this

    override fun onCreate() {
        super.onCreate()
        try {
            // The component must be built and injected before migrateSettings and the lifecycle
            // callbacks, which read injected fields. If this throws, the error is logged and
            // rethrown, since those lateinit fields would stay unset.
            mainComponent = AppInjectorImpl.builder()
                .appModule(NotificationModule(this))
                .appComponent(getRepositoryComponent())
                .notificationModule(SettingModule(this))
                .build()

            mainComponent.injectApp(this)

            migrateSettings()

            registerActivityLifecycleCallbacks(activityLifeCycleAwareHelper)
        } catch (e: Exception) {
            logger.logException(e)
            throw e
        }
    }

    // One-time migration of stored settings older than version 163.
    private fun migrateSettings() {
        // A stored version of, for example, 150 runs the block, and the block ends by writing 163,
        // so a later launch skips it; writing the version last means a failure part way through
        // leaves the migration to run again.
        if (settingManager.getSettingsVersion() < 163) {
            // The legacy flag is written as true only when hasLegacyCache already reports true;
            // otherwise it is left unchanged.
            if (settingManager.hasLegacyCache()) {
                settingManager.setLegacyCache(true)
            }
            settingManager.setUseNewEndpoint(false)
            settingManager.setShowTutorial(false)
            settingManager.setAutoUpdate(false)
            settingManager.setSettingsVersion(163)
        }
    }

    override fun perform() {
        // The token arrives asynchronously, so the listener runs later on the task's completion,
        // not within perform.
        val firebaseInstanceId = FirebaseInstanceId.getInstance()
        firebaseInstanceId.instanceId.addOnCompleteListener { fcmToken ->
            try {
                // A null result gives an empty token, which is still sent; a failed task throws on
                // reading result, and the catch below prints it without sending anything.
                val refreshedToken = fcmToken.result?.token ?: ""

                logger.log(refreshedToken)
                notificationRepository.sendFcmToken(refreshedToken) {}
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Installed after super.attachBaseContext, because MultiDex needs the base context
        // attached.
        MultiDex.install(this)
    }

    override fun showNotification(message: FcmMessage) {
        // If building the intent fails, the method returns before any notification is posted.
        var mainActIntent: Intent
        try {
            mainActIntent = Intent(this, ActMain::class.java)
            mainActIntent.putExtra("NotificationMessage", message)
            mainActIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }


        try {
            // When ActMain is in front, it also receives the message directly, in addition to the
            // notification below.
            if (activityLifeCycleAwareHelper.currentActivity != null &&
                activityLifeCycleAwareHelper.currentActivity is ActMain
            ) {
                (activityLifeCycleAwareHelper.currentActivity as ActMain).setPendingNotification(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // The message id serves as both the PendingIntent request code and the notification
            // id, so two messages with the same nonzero id share one slot and the later replaces
            // the earlier; an id of 0 gets a random int instead.
            var timestamp = message.messageId
            if (timestamp == 0) {
                timestamp = Random().nextInt()
            }
            val pendingIntent = PendingIntent.getActivity(
                this,
                timestamp,
                mainActIntent,
                PendingIntent.FLAG_ONE_SHOT
            )


            // The same channel id string appears in the builder, in setChannelId and in the
            // channel created below; they must match, or on Android O and later the notification
            // has no channel to post to.
            val builder = NotificationCompat.Builder(this, "CyvaRia-ChannelId")
            builder.setContentTitle(message.title)
            builder.setSmallIcon(R.drawable.notification_icon_samll)
            builder.setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.notification_icon_large
                )
            )
            builder.setContentText(message.shortDescription)
            builder.setAutoCancel(true)
            builder.setChannelId("CyvaRia-ChannelId")
            builder.setContentIntent(pendingIntent)

            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // The channel is created again on each notification; the system keeps an existing
            // channel with the same id and does not raise an error.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel: NotificationChannel = NotificationChannel(
                    "CyvaRia-ChannelId",
                    ("CyvaRia-ChannelId" + "-ChannelName"),
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
            notificationManager.notify(
                timestamp,
                builder.build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The splash activity is requested in a new task, and then the current process is killed, so
     * the app restarts from ActSplash in a fresh process.
     */
    override fun showProgress() {
        try {
            startActivityNewTask(ActSplash::class.java)
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts ActMain in a new task; nothing is hidden here directly.
     */
    override fun hideProgress() {
        startActivityNewTask(ActMain::class.java)
    }

    /**
     * Does nothing unless the front activity is a BaseActivity; otherwise the wallet card screen
     * replaces the current fragment and the change is kept on the back stack.
     */
    override fun showNoInternet() {
        val activity = activityLifeCycleAwareHelper.currentActivity
        if (activity !is BaseActivity) return

        activity
            .replaceFragment(WalletCardFragment.newInstance(), true)
    }

    /**
     * Both colour fields are forced non-null, so a node missing either one throws
     * NullPointerException here.
     */
    override fun getFragmentForUrl(node: Node, url: String): Fragment =
        SwipeWebPageFragment.factory
            .create(node.pageTitle, node.pageTitleBarColor!!, node.pageTitleTextColor!!, url)

    /**
     * Routes through finish below, which opens ActLogin.
     */
    override fun onSettingsUpdated() {
        finish()
    }

    override fun showLogin() {
        val activity = activityLifeCycleAwareHelper.currentActivity
        if (activity !is ActMain) return

        activity
            .replaceFragment(MainFragment.newInstance(), true)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Delivered only inside this process to receivers registered for the "dialog-error" action.
     */
    override fun showMessage(networkState: NetworkState) {
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)

        dialogErrorIntent.putExtra("message", networkState)
        localBroadcastManager.sendBroadcast(dialogErrorIntent)
    }

    override fun finish() {
        startActivityNewTask(ActLogin::class.java)
    }

    /**
     * The amount goes to WalletChargeFragment under the "BALANCE" key; the fragment's class name
     * serves as both the tag and the back stack entry name.
     */
    fun showBalanceLack(balanceLack: String) {
        val activity = activityLifeCycleAwareHelper.currentActivity
        if (activity !is BaseActivity) return

        val walletCardFragment = WalletChargeFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("BALANCE", balanceLack)
        walletCardFragment.arguments = bundle

        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.frmContainer, walletCardFragment, walletCardFragment.javaClass.name)
            .addToBackStack(walletCardFragment.javaClass.name)
            .commit()
    }

    /**
     * Returns silently when the store package is missing, and any exception from starting the
     * store activity is swallowed, so callers get no signal either way.
     */
    override fun goBack() {
        try {
            if (!isBazaarInstalled()) {
                return
            }

            val intent = Intent(Intent.ACTION_EDIT)
            intent.setData(Uri.parse("bazaar://details?id=" + packageName))
            intent.setPackage("com.farsitel.bazaar")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (anfe: Exception) {
        }
    }

    fun isBazaarInstalled(): Boolean =
        isPackageInstalled(this, "com.farsitel.bazaar")

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is mapped to false.
     */
    private fun isPackageInstalled(context: Context, packageName: String): Boolean {
        try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (unused: PackageManager.NameNotFoundException) {
            return false
        }
    }

    /**
     * A null bill is replaced with an empty Bill, so the pay screen always receives an argument.
     */
    override fun getFragmentFor(bill: Bill?): Fragment {
        return BillPayFragment.Companion(null).newInstance(
            bill ?: Bill()
        )
    }

    /**
     * Dispatches on exact, case-sensitive action strings, such as "GO_TO_Bill"; a null node, a
     * null action or any unmatched string falls through to MainFragment.
     */
    override fun getDesiredFragment(node: Node?, detailResponse: DetailResponse?): Fragment? {
        when (node?.nodeAction) {
            "GO_TO_CARD_MANAGER" -> return CardManagementActivity.Companion(null).create()
            "GO_TO_INSURANCE" -> return InsuranceFlowFragment.create(node)
            "GO_TO_PURCHASE" -> return PurchaseFragment.companion.newInstance(node, detailResponse)
            "GO_TO_NODE_LIST" -> return NodesFragment.NodesFragmentFactory(null).newInstance(node)
            "GO_TO_PURCHASE_HISTORY" -> return PurchaseHistoryFragment.Companion.create(node)
            "GO_TO_PRODUCT_LIST_CATEGORIZED" -> return ProductListCategorizedFragment.COMPANION.newInstance(
                node
            )

            "GO_TO_OFFLINE_SUPPORT" -> return SupportFragment.newInstance(node)

            "GO_TO_Bill" -> return BillMainFragment.Companion(null).newInstance()

            "GO_TO_PRILABEX" -> return ProductDeliveryFragment.Companion(null).create(node)
            "GO_TO_PROFILE" -> return ProfileFragment.companion.newInstance()
            "GO_TO_SETTINGS" -> return SettingFragment
                .create(settingViewModelFactory, settingManager.getSettingsData())

            "GO_TO_INVITATION" -> return InviteFragment.Companion(null).newInstance(node)

            "GO_TO_ABOUT_US" -> return AboutUsFragment.newInstance()

            "GO_TO_CARD_TO_CARD" -> {
                // The event is recorded before the fragment is created, each time this branch is
                // chosen.
                metrixEventHelper.trackSlug("qaflj")
                return CardToCardOriginFragment.createFragment()
            }

            "GO_TO_WALLET" -> return WalletCardFragment.newInstance()
            "GO_TO_BAR_CODE_SCANNER" -> return BarcodeScannerFragment
                .create { barcode: String -> openBillFromCode(barcode) }
        }
        return MainFragment.newInstance()
    }

    /**
     * Starts ActMain in a new task through hideProgress, then ends the process, so ActMain opens
     * in a fresh process.
     */
    override fun clearStack() {
        try {
            hideProgress()
            android.os.Process.killProcess(android.os.Process.myPid())
            exitProcess(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A parsed bill opens the pay screen; an unparsable code shows a toast and goes back from the
     * scanner.
     */
    fun openBillFromCode(code: String) {
        val activity = activityLifeCycleAwareHelper.currentActivity
        if (activity !is BaseActivity) return

        val bill = parseBillId(code)
        if (bill != null) {
            activity.replaceFragment(BillPayFragment.Companion(null).newInstance(bill))
        } else {
            Toast.makeText(this, getString(R.string.str_bill_incorrect), Toast.LENGTH_LONG).show()
            activity.onBackPressed()
        }
    }

    // The scanned code holds a 13-character bill id followed by the payment id.
    private fun parseBillId(billId: String): Bill? {
        try {
            // For the code 1234567890123000456, id is 1234567890123 and paymentId is 000456; a
            // code shorter than 13 characters throws here, and the catch leads to null.
            val id = billId.substring(0, 13)
            var paymentId = billId.substring(13)
            // Strip leading zeros, keeping a single zero if nothing else remains.
            paymentId = paymentId.replaceFirst("^0+(?!$)".toRegex(), "")
            return BillPayValidator
                .createPayment(id, paymentId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application context, not
     * from an activity.
     */
    private fun <T : AppCompatActivity> startActivityNewTask(activity: Class<T>) {
        val intent = Intent(this, activity)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    companion object {
        /**
         * Assigned once in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mainComponent: AppInjector
    }
}
