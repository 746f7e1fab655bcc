/*
 * Declares the screen navigation contract: each method takes the Activity to navigate from and
 * opens one screen. Some calls also pass an id that picks a product, node or level to show. Two
 * names are overloaded: showBoltonView takes a product id with or without a node id, and
 * showVoucherView optionally takes a Product.
 */
package com.pririnex.util.navigationmanager

import android.app.Activity
import org.lanraro.sdk.product.Product

interface NavigationManager {

    fun showHomeView(activity: Activity)

    fun showBoltonView(activity: Activity, boltonProductId: Long)

    /**
     * The node id is nullable, so callers may open the product list without choosing a node.
     */
    fun showProductListView(activity: Activity, nodeId: Long?)

    fun showCardListView(activity: Activity)

    fun showPurchaseHistoryView(activity: Activity)

    fun showInviteFriendsView(activity: Activity)

    fun showAboutUsView(activity: Activity)

    fun showBoltonView(activity: Activity, productId: Long, nodeId: Long)

    fun showRegistrationView(activity: Activity)

    fun showSupportView(activity: Activity)

    fun showBoltonLevelOneView(activity: Activity)

    fun showBoltonLevelTwoView(activity: Activity, currentLevelOneId: Int)

    fun showFirstNodeView(activity: Activity)

    fun showTopupView(activity: Activity)

    fun showVoucherView(activity: Activity)

    fun showVoucherView(activity: Activity, product: Product)

    fun showWalletPage(activity: Activity)
}
