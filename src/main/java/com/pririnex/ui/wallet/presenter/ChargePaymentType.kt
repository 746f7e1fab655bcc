/*
 * Names the two ways a wallet charge can be paid.
 */
package com.pririnex.ui.wallet.presenter

enum class ChargePaymentType {
    REGULAR,
    BAZAAR
}
