/*
 * Holds the single connectivity flag that ConnectionLiveData posts to its observers.
 */
package com.pririnex.ui.main

data class ConnectionModel(val isConnected: Boolean)
