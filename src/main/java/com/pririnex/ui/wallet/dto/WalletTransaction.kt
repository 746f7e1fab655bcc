/*
 * Gson-mapped wallet transaction entry whose JSON keys are fixed by @SerializedName, with Balance
 * the only optional value.
 */
package com.pririnex.ui.wallet.dto

import com.google.gson.annotations.SerializedName

data class WalletTransaction(
    @SerializedName("Date")
    val date: String,
    @SerializedName("Time")
    val time: String,
    @SerializedName("TransactionId")
    val id: Long,
    @SerializedName("Amount")
    val amount: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Desc")
    val desc: String,
    @SerializedName("Type")
    val type: WalletTransactionType,
    @SerializedName("Balance")
    val balance: Long? = null,
)
