/*
 * Runs the card origin screen's remote work: the card inquiry, OTP sending with a two-minute
 * countdown, bank lookup by card prefix, and a settings flag. inquireCard and requestOtp subscribe
 * to the transfer repository and register the disposables through addDisposable. Results, failures
 * and countdown values go out through the base class's holders. A successful OTP starts the
 * countdown. A single-thread scheduler ticks once a second and posts each tick to mainHandler,
 * which lowers remainingSeconds. onCleared stops the task, the scheduler and the pending posts.
 */
package ir.co.lanraro.cyvaria.ui.card.viewmodel

import android.os.Handler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.charge.core.ErrorMessageHelper
import app.charge.core.SettingManager
import app.model.CardInquiryRequest
import app.model.OtpRequest
import app.remote.transfer.TransferRepositoryBase
import ir.cyvaria.libcore.db.entity.Bank
import ir.cyvaria.libcore.db.card.BankRepository
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

class CardOriginInfoViewModelImpl(
    private val settingManager: SettingManager,
    private val errorMessageHelper: ErrorMessageHelper,
    private val cardRepository: TransferRepositoryBase,
    private val localBankService: BankRepository
) : CardOriginInfoViewModel() {

    /**
     * remainingSeconds is changed only on mainHandler's thread or by cancelCountdown, never on the
     * scheduler thread.
     */
    private var countdownTask: ScheduledFuture<*>? = null
    private val defaultSeconds = 120
    private var remainingSeconds = defaultSeconds
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val mainHandler = Handler()

    fun findBankByPrefix(sixDigits: String): Bank = localBankService.findBank(sixDigits)

    override fun inquireCard(cardInquiryRequest: CardInquiryRequest) {
        hideProgress()
        val disposable = cardRepository.inquiry(cardInquiryRequest).subscribe(
            { result ->
                refresh()
                inquiryResult().setValue(result)
            },
            { error ->
                refresh()
                // Codes 399..600, 900 and 204 are reported as a general failure
                if (error is HttpException && error.code() !in 600 downTo 399 &&
                    error.code() != 900 && error.code() != 204
                ) {
                    errorMessage().setValue(parseErrorMessage(error.response()?.errorBody()))
                } else {
                    inquiryFailure().setValue(Any())
                    onError(error)
                }
            }
        )
        addDisposable(disposable)
    }

    override fun onCreated() {
        loadSettingFlag()
    }

    override fun initialize() {}

    override fun onCleared() {
        countdownTask?.cancel(false)
        scheduler.shutdownNow()
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Resets to 120 and cancels without interrupting a running tick.
     */
    fun cancelCountdown() {
        remainingSeconds = defaultSeconds
        countdownTask?.cancel(false)
    }

    private fun startCountdown() {
        // Cancelling first means a repeated OTP request restarts from 120 instead of adding a
        // second periodic task.
        cancelCountdown()
        countdownSeconds().setValue(remainingSeconds)
        // After onCleared has shut the scheduler down, scheduling would be rejected, so no task is
        // started.
        if (!scheduler.isShutdown) {
            // The first tick comes after 100 ms and then one every 1000 ms, so the published value
            // goes 120, 119, 118 and so on.
            countdownTask = scheduler.scheduleAtFixedRate(
                Runnable { mainHandler.post(createTickRunnable()) },
                100,
                1000,
                TimeUnit.MILLISECONDS
            )
        }
    }

    private fun createTickRunnable() = object : Runnable {
        override fun run() {
            remainingSeconds--
            countdownSeconds().setValue(remainingSeconds)
        }
    }

    override fun getSettings(): ErrorMessageHelper = errorMessageHelper

    override fun requestOtp(otpRequest: OtpRequest) {
        val disposable = cardRepository.sendOtp(otpRequest)
            .subscribe(
                {
                    startCountdown()
                    otpSent().setValue(Any())
                },
                { error ->
                    otpFailure().setValue(Any())
                    onError(error)
                }
            )
        addDisposable(disposable)
    }

    override fun getSession(): SettingManager = settingManager

    override fun loadSettingFlag() {
        // If getConfig() returns null, the flag is set to null.
        settingFlag().setValue(getSession().getConfig()?.isShowSendOtp)
    }

    class Factory(
        private val settingManager: SettingManager,
        private val errorMessageHelper: ErrorMessageHelper,
        private val cardRepository: TransferRepositoryBase,
        private val localBankService: BankRepository
    ) : ViewModelProvider.Factory {
        /**
         * The result is cast to T whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CardOriginInfoViewModelImpl(
                settingManager,
                errorMessageHelper,
                cardRepository,
                localBankService
            ) as T
        }
    }
}
