/*
 * Declares a single Dagger provision method that builds the factory for the categorized product
 * list view model from SettingManager, ErrorMessageHelper and PresentationRepository.
 */
package app.di.viewmodels;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import ir.cyvaria.libcharge.feature.products.ProductListCategorizedViewModelImpl;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import app.presentation.usecase.PresentationRepository;

/**
 * Dagger module containing providers for the
 * <i>Product List Categorized</i> screen.
 * <p>
 * Provides the factory of {@link ProductListCategorizedViewModelImpl}.
 * </p>
 *
 * @see ProductListCategorizedViewModelImpl
 */
@Module
public final class ProductListCategorizedModule {

    /**
     * Unscoped, so each request yields a new factory. ProductListCategorizedFactoryProvider calls
     * this method with arguments in this exact order.
     */
    @Provides
    public ProductListCategorizedViewModelImpl.Factory createProductListCategorizedViewModelFactory(
            @NonNull SettingManager settingManager,
            @NonNull ErrorMessageHelper errorMessageHelper,
            @NonNull PresentationRepository presentationRepository
    ) {
        // Returns a new factory object on every call; nothing is cached in the module.
        return new ProductListCategorizedViewModelImpl.Factory(
                settingManager,
                errorMessageHelper,
                presentationRepository
        );
    }
}
