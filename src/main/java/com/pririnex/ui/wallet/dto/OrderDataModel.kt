/*
 * Bundles an SDK order with its amounts, product name, count, order kind, manufacturer and node;
 * numeric fields default to zero unless given.
 */
package com.pririnex.ui.wallet.dto

import org.lanraro.sdk.payment.Order
import org.lanraro.sdk.product.IrancellTopupTypeEnum
import org.lanraro.sdk.product.ManufacturerEnum

data class OrderDataModel(
    val order: Order,
    val amount: Long = 0L,
    val totalAmount: Long = 0L,
    val productName: String = "",
    val count: Int = 0,
    val orderType: OrderType,
    val manufacturerEnum: ManufacturerEnum,
    val nodeId: Long = 0L,
    val irancellTopupTypeEnum: IrancellTopupTypeEnum = IrancellTopupTypeEnum.NORMAL,
)
