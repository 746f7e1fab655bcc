/*
 * Produces CardOriginViewModelImpl instances by resolving six stored providers inside get() and
 * passing them to CardViewModelModule.createCardOriginViewModel through the static proxy method.
 * It takes the same inputs in the same order as CardOriginViewModelBuilderFactory, but it asks the
 * module for the view model itself rather than for a factory. Construction only keeps the
 * providers, so no dependency is created until get() runs.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.remote.transfer.TransferRepositoryBase;
import dagger.internal.Preconditions;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardOriginViewModelImpl;

import javax.inject.Provider;

public final class CardOriginViewModelFactory implements Provider {
	private final CardViewModelModule module;
	private final Provider<SettingManager> settingManager;
	private final Provider<ErrorMessageHelper> errorMessageHelper;
	private final Provider<BankRepository> bankDataStore;
	private final Provider<CardRepository> cardDataStore;
	private final Provider<TransferRepositoryBase> cardRepository;
	/**
	 * Shares its type with cardDataStore, so the compiler cannot catch the two being swapped; they
	 * are distinguished only by position.
	 */
	private final Provider<CardRepository> secondCardDataStore;

	public CardOriginViewModelFactory(
			CardViewModelModule module,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<BankRepository> bankDataStore,
			Provider<CardRepository> cardDataStore,
			Provider<TransferRepositoryBase> cardRepository,
			Provider<CardRepository> secondCardDataStore) {
		this.module = module;
		this.settingManager = settingManager;
		this.errorMessageHelper = errorMessageHelper;
		this.bankDataStore = bankDataStore;
		this.cardDataStore = cardDataStore;
		this.cardRepository = cardRepository;
		this.secondCardDataStore = secondCardDataStore;
	}

	public static CardOriginViewModelFactory create(
			CardViewModelModule module,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<BankRepository> bankDataStore,
			Provider<CardRepository> cardDataStore,
			Provider<TransferRepositoryBase> cardRepository,
			Provider<CardRepository> secondCardDataStore) {
		return new CardOriginViewModelFactory(module, settingManager, errorMessageHelper, bankDataStore, cardDataStore, cardRepository, secondCardDataStore);
	}

	public static CardOriginViewModelImpl proxyProvideCardOriginViewModel(
			CardViewModelModule instance,
			SettingManager settingManager,
			ErrorMessageHelper errorMessageHelper,
			BankRepository bankDataStore,
			CardRepository cardDataStore,
			TransferRepositoryBase cardRepository,
			CardRepository secondCardDataStore) {
		// The module receives the resolved values in this order: settings, error helper, bank,
		// card, transfer, second card. The next line rejects a null return with
		// NullPointerException.
		Object result = instance.createCardOriginViewModel(settingManager, errorMessageHelper, bankDataStore, cardDataStore, cardRepository, secondCardDataStore);
		Preconditions.checkNotNullFromProvides(result);
		return (CardOriginViewModelImpl) result;
	}

	@Override
	public CardOriginViewModelImpl get() {
		// Every call goes to the module again, so this provider keeps no view model between calls.
		return proxyProvideCardOriginViewModel(module, settingManager.get(), errorMessageHelper.get(), bankDataStore.get(), cardDataStore.get(), cardRepository.get(), secondCardDataStore.get());
	}
}
