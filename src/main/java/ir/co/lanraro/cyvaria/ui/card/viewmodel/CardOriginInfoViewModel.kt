package ir.co.lanraro.cyvaria.ui.card.viewmodel

import app.model.CardInquiryRequest
import app.model.CardInquiryResponse
import app.model.OtpRequest
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent

/**
 * Base of the origin-card details screen: the card inquiry, the one-time password and its
 * countdown, each reported through its own event.
 */
abstract class CardOriginInfoViewModel : AbsBaseViewModel() {

    private val inquiryResult = SingleLiveEvent<CardInquiryResponse>()
    private val errorMessage = SingleLiveEvent<String>()
    private val inquiryFailure = SingleLiveEvent<Any>()
    private val countdownSeconds = SingleLiveEvent<Int>()
    private val otpSent = SingleLiveEvent<Any>()
    private val otpFailure = SingleLiveEvent<Any>()
    private val settingFlag = SingleLiveEvent<Boolean?>()

    fun inquiryResult(): SingleLiveEvent<CardInquiryResponse> = inquiryResult

    fun errorMessage(): SingleLiveEvent<String> = errorMessage

    fun inquiryFailure(): SingleLiveEvent<Any> = inquiryFailure

    fun countdownSeconds(): SingleLiveEvent<Int> = countdownSeconds

    fun otpSent(): SingleLiveEvent<Any> = otpSent

    fun otpFailure(): SingleLiveEvent<Any> = otpFailure

    /**
     * Whether the screen offers to send a one-time password; null when no config is stored.
     */
    fun settingFlag(): SingleLiveEvent<Boolean?> = settingFlag

    abstract fun inquireCard(cardInquiryRequest: CardInquiryRequest)

    abstract fun requestOtp(otpRequest: OtpRequest)

    abstract fun loadSettingFlag()
}
