package ir.co.lanraro.cyvaria.ui.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.charge.core.ErrorMessageHelper
import app.charge.core.SettingManager
import ir.cyvaria.libcore.db.card.BankRepository
import ir.cyvaria.libcore.db.card.CardRepository
import ir.cyvaria.libcore.db.entity.Bank
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent

/**
 * Checks the destination card and the amount. A valid pair is published on accepted; a failed
 * check publishes the program's message on rejected.
 */
class CardDestinationViewModelImpl(
    private val settingManager: SettingManager,
    private val errorMessageHelper: ErrorMessageHelper,
    private val localBankService: BankRepository,
    private val localCardService: CardRepository
) : AbsBaseViewModel() {

    /** The destination card number and the amount, once both passed the checks. */
    val accepted = SingleLiveEvent<Pair<Long, Long>>()

    val rejected = SingleLiveEvent<String>()

    override fun initialize() {}

    override fun getSettings(): ErrorMessageHelper = errorMessageHelper

    override fun getSession(): SettingManager = settingManager

    fun findBankByPrefix(sixDigits: String): Bank? = localBankService.findBank(sixDigits)

    /**
     * The amount must be given and lie between the origin bank's minimum and maximum; the card
     * number must have 16 digits and pass the card check.
     */
    fun submit(destinationCard: String, amount: String, limits: Pair<Double, Double>) {
        val value = amount.filter { it.isDigit() }.toLongOrNull()
        if (value == null || value <= 0L || value < limits.first || value > limits.second) {
            rejected.value = errorMessageHelper.emptyErrorMessage()
            return
        }
        if (destinationCard.length != 16 || !destinationCard.all { it.isDigit() }) {
            rejected.value = errorMessageHelper.getInvalidCardMessage()
            return
        }
        val disposable = localCardService.isCardNumberValid(destinationCard).subscribe({ valid ->
            if (valid) {
                accepted.value = Pair(destinationCard.toLong(), value)
            } else {
                rejected.value = errorMessageHelper.getInvalidCardMessage()
            }
        }, { error -> onError(error) })
        addDisposable(disposable)
    }

    class Factory(
        private val settingManager: SettingManager,
        private val errorMessageHelper: ErrorMessageHelper,
        private val localBankService: BankRepository,
        private val localCardService: CardRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CardDestinationViewModelImpl(settingManager, errorMessageHelper, localBankService, localCardService) as T
        }
    }
}
