package ir.co.lanraro.cyvaria.ui.authorization

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker
import app.base.result.Result
import app.charge.core.ErrorMessageHelper
import app.charge.core.SettingManager
import app.charge.core.UssdSender
import app.device.ConfigManager
import app.payment.model.RegisterResponse
import app.payment.model.VerifyResponse
import app.payment.request.RegisterRequest
import app.payment.request.VerifyRequest
import app.remote.register.VerifyRepository
import app.remote.register.RegisterRepositoryBase
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.BackBehavior
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent

/**
 * Registers the device by USSD: the registration request returns the USSD code, which is dialled,
 * then the verification code is sent back to finish the login. Mode 1 hands over to the SMS login.
 */
class LoginWithUSSDViewModel(
    private val registerRepository: RegisterRepositoryBase,
    private val verifyRepository: VerifyRepository,
    private val configManager: ConfigManager,
    private val callHelper: UssdSender,
    private val settingManager: SettingManager,
    private val errorMessageHelper: ErrorMessageHelper,
    private val metrixEventHelper: EventTracker
) : AbsBaseViewModel() {

    private val loadingEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    private val loadingEndEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    private val confirmEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    private val registerProgressEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    private val smsRegisterEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    private val loginModeEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    private val registerModeEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    private val errorEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    private val enableRegisterEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()

    /**
     * The code returned by the registration; it stays "" until a registration returns data.
     */
    private var verificationCode = ""

    override fun initialize() {
    }

    override fun getSession(): SettingManager
        = settingManager

    override fun getSettings(): ErrorMessageHelper
        = errorMessageHelper

    fun loadingEvent(): SingleLiveEvent<Any> = loadingEvent

    fun loadingEndEvent(): SingleLiveEvent<Any> = loadingEndEvent

    fun confirmEvent(): SingleLiveEvent<Any> = confirmEvent

    fun registerProgressEvent(): SingleLiveEvent<Any> = registerProgressEvent

    fun smsRegisterEvent(): SingleLiveEvent<Any> = smsRegisterEvent

    fun loginModeEvent(): SingleLiveEvent<Any> = loginModeEvent

    fun registerModeEvent(): SingleLiveEvent<Any> = registerModeEvent

    fun errorEvent(): SingleLiveEvent<Any> = errorEvent

    fun enableRegisterEvent(): SingleLiveEvent<Any> = enableRegisterEvent

    /**
     * 0 registers by USSD after the user confirms the dial; 1 switches to the SMS login.
     */
    fun sendRegister(mode: Int) {
        if (mode == 1) {
            smsRegisterEvent.value = Any()
        } else {
            confirmEvent.value = Any()
        }
    }

    fun onConfirmed() {
        registerProgressEvent.value = Any()
    }

    fun submit() {
        // Offline, no request is sent, and the no-connection message goes to subtitle.
        if (!configManager.isConnected()) {
            enableRegisterEvent.value = Any()
            subtitle.value = errorMessageHelper.noConnectionMessage()
            return
        }
        loadingEvent.value = Any()
        val request = RegisterRequest(
            configManager.merchantId(), configManager.deviceId(),
            configManager.brand(), configManager.deviceModel(),
            configManager.sdkVersion(), configManager.osVersion(),
            configManager.userPhone(), configManager.getGmsVersion()
        )
        registerRepository.register(request, null)
            .subscribe({ result -> onRegisterResult(result) }, { error -> onRegisterError(error) })
            .run { addDisposable(this) }
    }

    private fun onRegisterResult(result: Result<RegisterResponse>) {
        loadingEndEvent.value = Any()
        val response = result.data
        when {
            result.hasData() && response != null -> {
                verificationCode = response.verificationCode ?: ""
                // The server composes the USSD string; dialling it registers this device's number.
                callHelper.dial(response.ussdUri)
                loginModeEvent.value = Any()
            }

            else -> {
                errorEvent.value = Any()
                enableRegisterEvent.value = Any()
            }
        }
    }

    private fun onRegisterError(error: Throwable) {
        loadingEndEvent.value = Any()
        enableRegisterEvent.value = Any()
        onError(error)
    }

    /**
     * Sends the code of the last registration. Without one, the user is asked to register again
     * or to pick the SMS login.
     */
    fun verifyCode() {
        if (verificationCode.isEmpty()) {
            registerModeEvent.value = Any()
            return
        }
        loadingEvent.value = Any()
        verifyRepository.verify(VerifyRequest(verificationCode))
            .subscribe({ response -> onVerified(response) }, { error -> onVerifyError(error) })
            .run { addDisposable(this) }
    }

    private fun onVerified(response: VerifyResponse?) {
        loadingEndEvent.value = Any()
        refresh()
        secondaryAction.value = BackBehavior.FINISH_ITSELF
    }

    private fun onVerifyError(error: Throwable) {
        loadingEndEvent.value = Any()
        registerModeEvent.value = Any()
    }

    class ViewModelFactory(
        private val registerRepository: RegisterRepositoryBase,
        private val verifyRepository: VerifyRepository,
        private val configManager: ConfigManager,
        private val callHelper: UssdSender,
        private val settingManager: SettingManager,
        private val errorMessageHelper: ErrorMessageHelper,
        private val metrixEventHelper: EventTracker
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginWithUSSDViewModel(
                registerRepository, verifyRepository, configManager, callHelper,
                settingManager, errorMessageHelper, metrixEventHelper
            ) as T
        }
    }
}
