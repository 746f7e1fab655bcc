package ir.cyvaria.libcore.common.parents

import app.navigation.NavigationManager
import app.ui.base.BaseApplication

/**
 * Gives the screens the application's NavigationManager.
 */
object ActManager {
    @JvmStatic
    fun getInstance(): NavigationManager = BaseApplication.NavigationManagerFactory.get()
}
