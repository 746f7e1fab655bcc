/*
 * Builds CardOriginViewModelImpl.Factory objects on demand by resolving six dependency providers
 * and passing the values to CardViewModelModule.createCardOriginSubViewModel. The constructor and
 * create() only store the module and the providers, so nothing is resolved until get() is called.
 * The static proxy method does the module call, rejects a null result and casts it to the factory
 * type.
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

public final class CardOriginViewModelBuilderFactory implements Provider {
	private final CardViewModelModule module;
	private final Provider<SettingManager> settingManager;
	private final Provider<ErrorMessageHelper> errorMessageHelper;
	private final Provider<BankRepository> bankDataStore;
	private final Provider<CardRepository> cardDataStore;
	private final Provider<TransferRepositoryBase> cardRepository;
	/**
	 * Has the same type as cardDataStore, so swapping the two at a call site still compiles; only
	 * argument position tells them apart, and that position must match the module's parameter
	 * order.
	 */
	private final Provider<CardRepository> secondCardDataStore;

	/**
	 * The repository order here is bank, card, transfer, second card, which differs from
	 * CardToCardInquiryViewModelBuilderFactory.
	 */
	public CardOriginViewModelBuilderFactory(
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

	public static CardOriginViewModelBuilderFactory create(
			CardViewModelModule module,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<BankRepository> bankDataStore,
			Provider<CardRepository> cardDataStore,
			Provider<TransferRepositoryBase> cardRepository,
			Provider<CardRepository> secondCardDataStore) {
		return new CardOriginViewModelBuilderFactory(module, settingManager, errorMessageHelper, bankDataStore, cardDataStore, cardRepository, secondCardDataStore);
	}

	public static CardOriginViewModelImpl.Factory proxyProvideCardOriginViewModelBuilder(
			CardViewModelModule instance,
			SettingManager settingManager,
			ErrorMessageHelper errorMessageHelper,
			BankRepository bankDataStore,
			CardRepository cardDataStore,
			TransferRepositoryBase cardRepository,
			CardRepository secondCardDataStore) {
		Object result = instance.createCardOriginSubViewModel(settingManager, errorMessageHelper, bankDataStore, cardDataStore, cardRepository, secondCardDataStore);
		// checkNotNullFromProvides throws NullPointerException when the module returns null, so
		// callers never receive a null factory. If the module returns some other type, the cast on
		// the next line throws ClassCastException.
		Preconditions.checkNotNullFromProvides(result);
		return (CardOriginViewModelImpl.Factory) result;
	}

	@Override
	public CardOriginViewModelImpl.Factory get() {
		// Each call reads all six providers in declaration order before the module runs. Whether
		// two calls share repository instances depends on how those providers are bound.
		return proxyProvideCardOriginViewModelBuilder(module, settingManager.get(), errorMessageHelper.get(), bankDataStore.get(), cardDataStore.get(), cardRepository.get(), secondCardDataStore.get());
	}
}
