/*
 * Holds a card number, a password and a card object, all nullable and reassignable.
 */
package com.pririnex.ui.wallet.dto

import org.lanraro.sdk.payment.Card

data class CardData(var cardNumber: String?, var cardPassword: String?, var card: Card?)
