package ir.co.lanraro.cyvaria.ui.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.charge.core.ErrorMessageHelper
import app.charge.core.SettingManager
import app.model.CardTransactionResponse
import app.model.TransferRequest
import app.remote.transfer.TransferRepositoryBase
import ir.cyvaria.libcore.db.card.BankRepository
import ir.cyvaria.libcore.db.card.CardRepository
import ir.cyvaria.libcore.db.entity.Bank
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent

/**
 * Confirms an inquired transfer: sends it and publishes the bank's answer, and can keep the
 * origin card among the saved cards.
 */
class CardToCardInquiryViewModelImpl(
    private val settingManager: SettingManager,
    private val errorMessageHelper: ErrorMessageHelper,
    private val cardToCardRepository: TransferRepositoryBase,
    private val localCardService: CardRepository,
    private val localBankService: BankRepository
) : AbsBaseViewModel() {

    private val transactionResult = SingleLiveEvent<CardTransactionResponse>()

    fun transactionResult(): SingleLiveEvent<CardTransactionResponse> = transactionResult

    override fun initialize() {}

    override fun getSettings(): ErrorMessageHelper = errorMessageHelper

    override fun getSession(): SettingManager = settingManager

    fun findBankByPrefix(sixDigits: String): Bank = localBankService.findBank(sixDigits)

    fun saveCard(cardNumber: String) {
        localCardService.addCard(cardNumber)
    }

    /**
     * Progress shows until the answer or the error arrives.
     */
    fun transfer(transferRequest: TransferRequest) {
        hideProgress()
        val disposable = cardToCardRepository.transfer(transferRequest).subscribe({ response ->
            refresh()
            transactionResult.value = response
        }, { error ->
            refresh()
            onError(error)
        })
        addDisposable(disposable)
    }

    class Factory(
        private val settingManager: SettingManager,
        private val errorMessageHelper: ErrorMessageHelper,
        private val cardToCardRepository: TransferRepositoryBase,
        private val localCardService: CardRepository,
        private val localBankService: BankRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CardToCardInquiryViewModelImpl(
                settingManager, errorMessageHelper, cardToCardRepository, localCardService, localBankService
            ) as T
        }
    }
}
