package ir.cyvaria.libcore.viewmodel

import app.dialog.DialogShower
import app.navigation.NavigationManager
import app.navigation.ResumeListener
import app.network.state.NetworkState
import app.ui.base.BaseActivity

/**
 * The Kotlin forms of ErrorUtils, for the screens that call them as top-level functions.
 */
fun String.toPersianDigits(): String = ErrorUtils.toPersianDigits(this)

fun String.toEnglishDigits(): String = ErrorUtils.toEnglishDigits(this)

fun String.formatCurrency(): String = ErrorUtils.formatCurrency(this)

fun handleNetworkResult(
    network: NetworkState,
    dialogManager: DialogShower,
    actParent: BaseActivity,
    navigationManager: NavigationManager,
    resumeListener: ResumeListener?
) = ErrorUtils.handleNetworkResult(network, dialogManager, actParent, navigationManager, resumeListener)

fun handleError(
    network: NetworkState,
    dialogManager: DialogShower,
    actParent: BaseActivity,
    navigationManager: NavigationManager,
    resumeListener: ResumeListener?
) = ErrorUtils.handleNetworkResult(network, dialogManager, actParent, navigationManager, resumeListener)

fun NetworkState.handleException(
    dialogManager: DialogShower,
    actParent: BaseActivity,
    navigationManager: NavigationManager,
    resumeListener: ResumeListener?
) = ErrorUtils.handleNetworkResult(this, dialogManager, actParent, navigationManager, resumeListener)
