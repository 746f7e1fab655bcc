package ir.co.lanraro.cyvaria.ui.card.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.charge.core.ErrorMessageHelper
import app.charge.core.SettingManager
import ir.cyvaria.libcore.db.card.BankRepository
import ir.cyvaria.libcore.db.entity.Bank
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent

/**
 * Receipt of a card-to-card transfer: looks up the banks of both cards, and shows errors as the
 * receipt's status text.
 */
class CardToCardFactorViewModelImpl(
    private val settingManager: SettingManager,
    private val errorMessageHelper: ErrorMessageHelper,
    private val localBankService: BankRepository
) : AbsBaseViewModel() {

    val statusMessage = SingleLiveEvent<String>()

    override fun initialize() {}

    override fun getSettings(): ErrorMessageHelper = errorMessageHelper

    override fun getSession(): SettingManager = settingManager

    fun getBankByCardPrefix(sixDigits: String): Bank = localBankService.findBank(sixDigits)

    override fun showError(message: String) {
        super.showError(message)
        statusMessage.value = message
    }

    class Factory(
        private val settingManager: SettingManager,
        private val errorMessageHelper: ErrorMessageHelper,
        private val localBankService: BankRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CardToCardFactorViewModelImpl(settingManager, errorMessageHelper, localBankService) as T
        }
    }
}
