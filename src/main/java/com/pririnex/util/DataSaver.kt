/*
 * Declares saving orders, cards, and purchase history together with an app version.
 */
package com.pririnex.util

import com.pririnex.ui.wallet.dto.OrderDataModel
import org.lanraro.sdk.payment.Card

interface DataSaver {
        fun saveOrder(data: OrderDataModel)
        fun saveCard(card: Card)
        fun savePurchaseHistory(dataModel: OrderDataModel, appVersion: Int)
}
