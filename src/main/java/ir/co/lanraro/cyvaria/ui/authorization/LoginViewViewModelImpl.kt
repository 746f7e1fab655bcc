package ir.co.lanraro.cyvaria.ui.authorization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker
import app.charge.core.ErrorMessageHelper
import app.charge.core.SettingManager
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel

/**
 * View model of ActLogin. The login itself runs in the fragments' view models; this one carries
 * the session and the messages for the activity's own dialogs.
 */
class LoginViewViewModelImpl(
    private val settingManager: SettingManager,
    private val errorMessageHelper: ErrorMessageHelper,
    private val metrixEventHelper: EventTracker
) : AbsBaseViewModel() {

    override fun initialize() {
    }

    override fun getSession(): SettingManager
        = settingManager

    override fun getSettings(): ErrorMessageHelper
        = errorMessageHelper

    class ViewModelFactory(
        private val settingManager: SettingManager,
        private val errorMessageHelper: ErrorMessageHelper,
        private val metrixEventHelper: EventTracker
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginViewViewModelImpl(settingManager, errorMessageHelper, metrixEventHelper) as T
        }
    }
}
