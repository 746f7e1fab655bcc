/*
 * Declares two Dagger provision methods that each take the same SettingManager, ErrorMessageHelper
 * and PresentationRepository. One builds a NodesViewModelImpl directly and the other builds a
 * NodesViewModelFactory.
 */
package app.di.viewmodels;

import androidx.annotation.NonNull;

import dagger.Module;
import dagger.Provides;

import ir.cyvaria.libcharge.feature.nodes.NodesViewModelImpl;
import ir.cyvaria.libcharge.feature.nodes.NodesViewModelImpl.NodesViewModelFactory;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import app.presentation.usecase.PresentationRepository;

/**
 * Dagger module containing providers for Nodes.
 * <p>
 * Provides the {@link NodesViewModelImpl} instance and its factory.
 * </p>
 */
@Module
public final class NodesViewModelModule {

    /**
     * No scope annotation is present, so each request builds a new view model.
     * NodesViewModelProvider reaches this method through its static provideNodesViewModel.
     */
    @Provides
    public NodesViewModelImpl createNodesViewModel(
            @NonNull SettingManager settingManager,
            @NonNull ErrorMessageHelper errorMessageHelper,
            @NonNull PresentationRepository presentationRepository
    ) {
        return new NodesViewModelImpl(
                settingManager,
                errorMessageHelper,
                presentationRepository
        );
    }

    /**
     * Takes the same three arguments in the same order as createNodesViewModel.
     * NodesViewModelFactoryProvider passes them by position, so keep both parameter lists in step
     * when a dependency changes.
     */
    @Provides
    public NodesViewModelFactory createNodesViewModelFactory(
            @NonNull SettingManager settingManager,
            @NonNull ErrorMessageHelper errorMessageHelper,
            @NonNull PresentationRepository presentationRepository
    ) {
        return new NodesViewModelFactory(settingManager, errorMessageHelper, presentationRepository);
    }
}
