package ir.co.lanraro.cyvaria.ui.card.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.charge.core.ErrorMessageHelper
import app.charge.core.SettingManager
import app.model.ValidCardsResponse
import app.network.state.NetworkState
import app.remote.transfer.TransferRepositoryBase
import ir.cyvaria.libcore.db.card.BankRepository
import ir.cyvaria.libcore.db.card.CardRepository
import ir.cyvaria.libcore.db.entity.Bank
import ir.cyvaria.libcore.db.entity.Card
import ir.cyvaria.libcore.viewmodel.AbsBaseViewModel
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent

/**
 * First card-to-card step: the banks whose cards may send money, the saved cards to pick from,
 * and the check of the typed origin card, which offers to save a valid card not saved yet.
 */
class CardOriginViewModelImpl(
    private val settingManager: SettingManager,
    private val errorMessageHelper: ErrorMessageHelper,
    private val localBankService: BankRepository,
    private val localCardService: CardRepository,
    private val cardToCardRepository: TransferRepositoryBase,
    private val localCardRepository: CardRepository
) : AbsBaseViewModel() {

    val bankList = MediatorLiveData<ValidCardsResponse>()

    val error = MediatorLiveData<NetworkState>()

    val cards = MutableLiveData<List<Card>>()

    val cardToSave = SingleLiveEvent<Card>()

    val panValidity = SingleLiveEvent<Boolean>()

    /** The screen and its lifecycle both report creation; the lists load once. */
    private var loaded = false

    override fun initialize() {
        loadCards()
    }

    override fun getSettings(): ErrorMessageHelper = errorMessageHelper

    override fun getSession(): SettingManager = settingManager

    override fun onCreated() {
        if (loaded) return
        loaded = true
        val validCards = cardToCardRepository.getValidCards()
        bankList.addSource(validCards.validCardsResponse) { bankList.value = it }
        error.addSource(validCards.networkState) { error.value = it }
        loadCards()
    }

    private fun loadCards() {
        val disposable = localCardRepository.allCards.subscribe({ list -> cards.value = list }, { e -> onError(e) })
        addDisposable(disposable)
    }

    fun findBank(prefix: String): Bank = localBankService.findBank(prefix)

    /**
     * Reports the card check to the listener; a valid card that is not saved yet is offered for
     * saving.
     */
    fun inquireCard(cardNumber: String, listener: (Boolean) -> Unit) {
        val disposable = localCardService.isCardNumberValid(cardNumber).subscribe({ valid ->
            panValidity.value = valid
            listener(valid)
            if (valid) {
                offerToSave(cardNumber)
            }
        }, { e -> onError(e) })
        addDisposable(disposable)
    }

    private fun offerToSave(cardNumber: String) {
        val disposable = localCardService.isCardExist(cardNumber).subscribe({ exists ->
            if (!exists) {
                cardToSave.value = Card(0, cardNumber, localBankService.findBank(cardNumber.substring(0, 6)), 0)
            }
        }, { e -> onError(e) })
        addDisposable(disposable)
    }

    fun saveCard(card: Card?) {
        if (card != null) {
            localCardService.addCard(card.pan)
        }
    }

    fun removeCard(card: Card) {
        localCardRepository.deleteCard(card)
        loadCards()
    }

    class Factory(
        private val settingManager: SettingManager,
        private val errorMessageHelper: ErrorMessageHelper,
        private val localBankService: BankRepository,
        private val localCardService: CardRepository,
        private val cardToCardRepository: TransferRepositoryBase,
        private val localCardRepository: CardRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CardOriginViewModelImpl(
                settingManager, errorMessageHelper, localBankService, localCardService,
                cardToCardRepository, localCardRepository
            ) as T
        }
    }
}
