/*
 * Resolves five dependency providers on each get() and passes them to
 * CardViewModelModule.createCardToCardInquirySubViewModel, returning the non-null
 * CardToCardInquiryViewModelImpl.Factory it yields. Unlike the card origin providers, it takes the
 * transfer repository before the card and bank repositories and has no second card repository. The
 * constructor and create() only store the module and the providers.
 */
package app.di.provider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.remote.transfer.TransferRepositoryBase;
import dagger.internal.Preconditions;
import ir.cyvaria.libcore.db.card.BankRepository;
import ir.cyvaria.libcore.db.card.CardRepository;
import ir.co.lanraro.cyvaria.ui.card.viewmodel.CardToCardInquiryViewModelImpl;

import javax.inject.Provider;

/**
 * Supplies CardToCardInquiryViewModelImpl.Factory objects from CardViewModelModule.
 */
public final class CardToCardInquiryViewModelBuilderFactory implements Provider {
	private final CardViewModelModule module;
	private final Provider<SettingManager> settingManager;
	private final Provider<ErrorMessageHelper> errorMessageHelper;
	/**
	 * Passed to the module third, ahead of the card and bank repositories. The argument lists in
	 * get() and in the proxy must follow the module's signature.
	 */
	private final Provider<TransferRepositoryBase> transferRepository;
	private final Provider<CardRepository> cardDataStore;
	private final Provider<BankRepository> bankDataStore;

	public CardToCardInquiryViewModelBuilderFactory(
			CardViewModelModule module,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<TransferRepositoryBase> transferRepository,
			Provider<CardRepository> cardDataStore,
			Provider<BankRepository> bankDataStore) {
		this.module = module;
		this.settingManager = settingManager;
		this.errorMessageHelper = errorMessageHelper;
		this.transferRepository = transferRepository;
		this.cardDataStore = cardDataStore;
		this.bankDataStore = bankDataStore;
	}

	public static CardToCardInquiryViewModelBuilderFactory create(
			CardViewModelModule module,
			Provider<SettingManager> settingManager,
			Provider<ErrorMessageHelper> errorMessageHelper,
			Provider<TransferRepositoryBase> transferRepository,
			Provider<CardRepository> cardDataStore,
			Provider<BankRepository> bankDataStore) {
		return new CardToCardInquiryViewModelBuilderFactory(module, settingManager, errorMessageHelper, transferRepository, cardDataStore, bankDataStore);
	}

	public static CardToCardInquiryViewModelImpl.Factory proxyProvideCardToCardInquiryViewModel(
			CardViewModelModule instance,
			SettingManager settingManager,
			ErrorMessageHelper errorMessageHelper,
			TransferRepositoryBase transferRepository,
			CardRepository cardDataStore,
			BankRepository bankDataStore) {
		// The result is cast to CardToCardInquiryViewModelImpl.Factory after the null check. A
		// return of any other type therefore fails with ClassCastException instead of reaching
		// callers.
		Object result = instance.createCardToCardInquirySubViewModel(settingManager, errorMessageHelper, transferRepository, cardDataStore, bankDataStore);
		Preconditions.checkNotNullFromProvides(result);
		return (CardToCardInquiryViewModelImpl.Factory) result;
	}

	@Override
	public CardToCardInquiryViewModelImpl.Factory get() {
		// All five providers are read in declaration order before the module is invoked, so a
		// provider that throws stops the call before the module runs.
		return proxyProvideCardToCardInquiryViewModel(module, settingManager.get(), errorMessageHelper.get(), transferRepository.get(), cardDataStore.get(), bankDataStore.get());
	}
}
