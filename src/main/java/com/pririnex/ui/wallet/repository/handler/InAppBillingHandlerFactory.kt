/*
 * Supplies billing handlers, either all of them or the one for a provider, or null.
 */
package com.pririnex.ui.wallet.repository.handler

import com.pririnex.ui.wallet.repository.provider.InAppBillingProvider

interface InAppBillingHandlerFactory {
    fun getAllInAppBillingHandler(): List<InAppBillingHandler>
    fun getHandler(inAppBillingProviderId: InAppBillingProvider): InAppBillingHandler?
}
