/*
 * Lists the three kinds of order an OrderDataModel can describe.
 */
package com.pririnex.ui.wallet.dto

enum class OrderType {
    TOP_UP, VOUCHER, BOLTON
}
