package kotlinx.android.synthetic.main.act_main

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pririnex.util.widget.MainTileButton
import com.pririnex.util.widget.NavigationWidget
import org.lanraro.sdk.customview.TextViewIranSans
import com.pririnex.mobileapp.R

/*
 * Hand-written stand-in for the view properties that the retired kotlin-android-extensions plugin
 * generated for layout act_main: each looks its view up in the activity by id.
 */
val Activity.toolbar: Toolbar
    get() = findViewById<Toolbar>(R.id.toolbar)!!

val Activity.navView: NavigationWidget
    get() = findViewById<NavigationWidget>(R.id.navView)!!

val Activity.btnTopUp: MainTileButton
    get() = findViewById<MainTileButton>(R.id.btnTopUp)!!

val Activity.btnInternet: MainTileButton
    get() = findViewById<MainTileButton>(R.id.btnInternet)!!

val Activity.btnWallet: MainTileButton
    get() = findViewById<MainTileButton>(R.id.btnWallet)!!

val Activity.btnRetry: MainTileButton
    get() = findViewById<MainTileButton>(R.id.btnRetry)!!

val Activity.btnInvitation: MainTileButton
    get() = findViewById<MainTileButton>(R.id.btnInvitation)!!

val Activity.btnSupport: MainTileButton
    get() = findViewById<MainTileButton>(R.id.btnSupport)!!

val Activity.cardView: CardView
    get() = findViewById<CardView>(R.id.cardView)!!

val Activity.refreshLayout: SwipeRefreshLayout
    get() = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)!!

val Activity.drawer_layout: DrawerLayout
    get() = findViewById<DrawerLayout>(R.id.drawer_layout)!!

val Activity.tvMainBalance: TextViewIranSans
    get() = findViewById<TextViewIranSans>(R.id.tvMainBalance)!!

val Activity.tvRial: TextViewIranSans
    get() = findViewById<TextViewIranSans>(R.id.tvRial)!!

val Activity.tvRootDeviceWarning: TextViewIranSans
    get() = findViewById<TextViewIranSans>(R.id.tvRootDeviceWarning)!!
