/*
 * Drives an SMS one-time-code login. submitPhoneNumber normalises and validates the number, then
 * registers it. A register response with data supplies the authentication id and starts a
 * 60-second resend countdown. submitCode verifies the entered code against the stored phone number
 * and id. On success it fetches and stores an encrypted identifier only when no user number is
 * saved, then finishes the screen. Results reach the view through SingleLiveEvent fields. The
 * countdown is scheduled on a single-thread executor, but every tick is posted to a Handler.
 */
package ir.co.lanraro.cyvaria.ui.authorization

import android.os.Handler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.EventTracker
import app.base.result.Result
import app.charge.core.ErrorMessageHelper
import app.charge.core.PhoneNumberService
import app.charge.core.SettingManager
import app.device.ConfigManager
import app.navigation.UnsupportedFormatException
import app.navigation.ViewIdNullException
import app.payment.model.EncryptedIdResponse
import app.payment.model.RegisterResponseOtp
import app.payment.model.ResentResponse
import app.payment.model.VerifyResponse
import app.payment.request.RegisterRequest
import app.payment.request.ResentRequest
import app.payment.request.VerifyOtpRequest
import app.remote.register.VerifyRepository
import app.remote.register.RegisterRepositoryBase
import ir.co.lanraro.cyvaria.common.VerificationMode
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.BackBehavior
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class LoginWithSMSViewModel(
    private val settingManager: SettingManager,
    private val errorMessageHelper: ErrorMessageHelper,
    private val registerRepository: RegisterRepositoryBase,
    private val verifyRepository: VerifyRepository,
    private val configManager: ConfigManager,
    private val phoneNumberHelper: PhoneNumberService,
    private val metrixEventHelper: EventTracker
) : AbsBaseViewModel() {

    init {
        var isMobile: VerificationMode = VerificationMode.REGISTER
    }
    /**
     * Read-only public view of mobileNumberEvent, which receives the normalised number once
     * registration returns data.
     */
    val getMobileNumberEventValue: SingleLiveEvent<String>
        get() = mobileNumberEvent

    val loginEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val verifyEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val progressEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val finishEvent: SingleLiveEvent<Boolean> = SingleLiveEvent<Boolean>()
    private val toastEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val resentCodeEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    val registrationErrorEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val verifyErrorEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val resetEvent: SingleLiveEvent<Any> = SingleLiveEvent<Any>()
    val countdownEvent: SingleLiveEvent<Int> = SingleLiveEvent<Int>()

    /**
     * Created without a Looper, so it posts to the looper of the thread that constructs the view
     * model, and countdown ticks run there instead of on the executor thread.
     */
    private val handler: Handler = Handler()
    private val executor: ScheduledExecutorService  = Executors.newSingleThreadScheduledExecutor()
    /**
     * Handle of the running fixed-rate task. It is cancelled by stopCountdown, when the count
     * reaches zero, and in onCleared.
     */
    private var timerFuture: ScheduledFuture<*>? = null
    private val mobileNumberEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    /**
     * Authentication id set only from a register response that has data; the verify and resend
     * requests send it.
     */
    private var encryptedId= ""
    private var phoneNumber: String = ""
    private val countdownDuration = 60
    /**
     * Reset only by stopCountdown, which startCountdown calls first.
     */
    private var remainingSeconds = countdownDuration
    override fun initialize() {
    }

    override fun getSession(): SettingManager
        = settingManager

    override fun getSettings(): ErrorMessageHelper
        = errorMessageHelper
    /**
     * hasData is checked before hasError, so a result that has both counts as success. If data is
     * null, refresh still runs, but nothing is stored and no countdown starts.
     */
    private fun onRegisterResult(mobile: String, result: Result<RegisterResponseOtp>) {
        when {

            result.hasData() -> {
                val response = result.data
                refresh()
                response?.let {
                    encryptedId = it.authenticationDataId
                    mobileNumberEvent.value = mobile
                    startCountdown()
                }
            }

            result.hasError() -> registrationErrorEvent.value = Any()
        }
    }

    /**
     * The response is ignored; any successful verification moves on to the encrypted id step.
     */
    private fun onVerifySuccess(response: VerifyResponse?) {
        requestEncryptedId()
    }

    /**
     * Any verify failure fires both finishEvent and verifyErrorEvent.
     */
    private fun onVerifyError(error: Throwable?) {
        finishEvent.value = true
        verifyErrorEvent.value = Any()
    }

    private fun onEncryptedIdReceived(response: EncryptedIdResponse) {
        settingManager.setEncryptedIdentifier(response.identifier)
    }

    /**
     * An error and a completion both end the screen, so the screen finishes after the fetch
     * whether or not an identifier was stored.
     */
    private fun onEncryptedIdError(error: Throwable?) {
        finishItself()
    }

    private fun onEncryptedIdComplete() {
        finishItself()
    }

    private fun finishItself() {
        refresh()
        secondaryAction.value = BackBehavior.FINISH_ITSELF
        finishEvent.value = true
    }

    /**
     * Fetches only when no user number is saved; if a number is stored, the screen finishes at
     * once without a request.
     */
    private fun requestEncryptedId() {
        val userNumber = settingManager.userNumber
        if (userNumber.isBlank()) {
            verifyRepository.fetchEncryptedId()
                .subscribe({ response: EncryptedIdResponse ->
                    onEncryptedIdReceived(
                        response
                    )
                }, { error ->
                    onEncryptedIdError(
                        error
                    )
                }, { onEncryptedIdComplete() })
                .run { addDisposable(this) }
        } else {
            finishItself()
        }
    }

    /**
     * Sends the phone number stored by registerPhone, the entered code, and the id from the
     * register response.
     */
    private fun sendVerifyRequest(code: String) {
        hideProgress()
        verifyRepository.verifyOtp(VerifyOtpRequest(phoneNumber, code, encryptedId))
            .subscribe(
                { response -> onVerifySuccess(response) },
                { error -> onVerifyError(error) }
            )
            .run { addDisposable(this) }
    }

    /**
     * When offline, no request is made and subtitle shows the no-connection message instead.
     */
    private fun verifyCode(code: String) {
        when (configManager.isConnected()) {
            true -> sendVerifyRequest(code)

            else -> subtitle.value = errorMessageHelper.noConnectionMessage()
        }
    }

    /**
     * resetEvent and toastEvent fire first. phoneNumber is stored before the request, so verify
     * and resend use it even if registration then fails.
     */
    private fun registerPhone(mobile: String) {

        resetEvent.setValue(Any())

        toastEvent.setValue(Any())

        val selectedMode: VerificationMode = VerificationMode.REGISTER
        this.phoneNumber = mobile

        val request = RegisterRequest(
            configManager.merchantId(), configManager.deviceId(),


            configManager.brand(), configManager.deviceModel(),
            configManager.sdkVersion(), configManager.osVersion(),
            mobile, configManager.getGmsVersion()
        )

        hideProgress()

        // Only a success consumer is given; failures are expected inside the Result, and
        // onRegisterResult sorts them by hasData and hasError.
        registerRepository.registerOtp(request)
            .subscribe { response -> onRegisterResult(mobile, response) }
            .run { addDisposable(this) }
    }

    /**
     * Every tick is a new Runnable reading the shared remainingSeconds. Starting at 60, the first
     * tick emits 59, and the sixtieth emits 0 and cancels the future. Ticks posted after that stop
     * at the guard.
     */
    private fun createTickRunnable(): Runnable {
        // Create a Runnable to be executed by the Handler for each tick
        return Runnable {
            if (remainingSeconds <= 0) return@Runnable
            remainingSeconds--
            countdownEvent.setValue(remainingSeconds)
            if (remainingSeconds == 0) timerFuture?.cancel(false)
        }
    }

    private fun startCountdown() {
        stopCountdown()  // Stop any existing countdown
        // Emits the starting value at once, so the view shows 60 before the first tick arrives.
        countdownEvent.setValue(remainingSeconds)
        // Once onCleared has shut the executor down, scheduling would throw
        // RejectedExecutionException, so the countdown simply does not start.
        if (!executor.isShutdown) {
            // Waits 100 ms, then repeats every 1000 ms on the executor thread; the lambda only
            // posts the tick to the handler.
            timerFuture = executor.scheduleAtFixedRate({ handler.post(createTickRunnable()) }, 100, 1000, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Resets the count even when stopped partway, so the next start begins from the full duration.
     * cancel(false) lets a tick that is already running finish.
     */
    fun stopCountdown() {
        remainingSeconds = countdownDuration
        timerFuture?.cancel(false)
    }

    /**
     * Cancels the task, stops the executor, then removes pending handler posts, so no tick sets an
     * event after clearing.
     */
    override fun onCleared() {
        timerFuture?.cancel(false)
        executor.shutdownNow()
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * progressEvent fires before the empty check, so the view receives it even when the input is
     * rejected.
     */
    fun submitCode(code: String) {
        progressEvent.setValue(Any())
        if (code.isEmpty()) {
            onError(ViewIdNullException())
            return
        }
        verifyCode(code)
    }

    fun trackEvent() {
        metrixEventHelper.trackSlug("obyku")
    }

    fun submitPhoneNumber(number: String) {
        progressEvent.setValue(Any())
        if (number.isEmpty()) {
            onError(ViewIdNullException())
            return
        }
        // A leading zero is dropped and 98 is prepended: "0912345678" becomes "98912345678", while
        // "912345678" gives the same result.
        val mobile = "98" + number.removePrefix("0")
        if (mobile.isNotEmpty() && phoneNumberHelper.isValid(mobile)) {
            registerPhone(mobile)
        } else {
            onError(UnsupportedFormatException(mobile))
        }
    }
    private fun onResendSuccess(response: ResentResponse) {
        resentCodeEvent.value = response.message
    }

    private fun onResendError(error: Throwable?) {
        onError(error!!)
    }

    /**
     * Restarts the countdown before the request is sent, so it keeps running even if the resend
     * fails.
     */
    fun resendCode() {
        startCountdown()
        val request = ResentRequest(phoneNumber, encryptedId)
        verifyRepository.resendOtp(request)
            .subscribe({ response: ResentResponse ->
                onResendSuccess(response)
            }, { error -> onResendError(error) })
            .run { addDisposable(this) }
    }

    /**
     * create ignores modelClass and always returns a LoginWithSMSViewModel, so this factory fits
     * only requests for that class.
     */
    class ViewModelFactory(
        private val settingManager: SettingManager,
        private val errorMessageHelper: ErrorMessageHelper,
        private val registerRepository: RegisterRepositoryBase,
        private val verifyRepository: VerifyRepository,
        private val configManager: ConfigManager,
        private val phoneNumberHelper: PhoneNumberService,
        private val metrixEventHelper: EventTracker
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginWithSMSViewModel(
                settingManager,
                errorMessageHelper, registerRepository,
                verifyRepository, configManager,
                phoneNumberHelper, metrixEventHelper
            ) as T
        }
    }
}
