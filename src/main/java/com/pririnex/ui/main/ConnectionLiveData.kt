/*
 * Publishes network connectivity as ConnectionModel values. While the LiveData has an active
 * observer, a receiver registered for the connectivity broadcast reads the NetworkInfo extra and
 * posts whether the network is connected or connecting. onActive registers the receiver and
 * onInactive unregisters it, so broadcasts only arrive while the LiveData is observed.
 */
package com.pririnex.ui.main

import androidx.lifecycle.LiveData
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo

class ConnectionLiveData(private val ctx: Context) : LiveData<ConnectionModel>() {

    override fun onActive() {
        super.onActive()
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        ctx.registerReceiver(networkReceiver, filter)
    }

    override fun onInactive() {
        super.onInactive()
        ctx.unregisterReceiver(networkReceiver)
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without extras posts nothing, so observers keep the last value.
            if (intent.extras != null) {
                val info: NetworkInfo? = intent.extras!!["networkInfo"] as NetworkInfo
                if (info?.isConnectedOrConnecting == true) {
                    postValue(ConnectionModel(true))
                } else {
                    postValue(ConnectionModel(false))
                }
            }
        }
    }
}
