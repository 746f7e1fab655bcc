/*
 * Saves a Profile through ProfileUseCase and reports the outcome as a message on the inherited
 * success or error event. saveProfile subscribes to the update and sends a non-null response's
 * message to successEvent. A 901 HTTP failure's parsed error body goes to errorEvent, and every
 * other failure goes to onError; the subscription is then registered with addDisposable. The
 * nested Factory carries the three dependencies so a ViewModelProvider can build instances.
 */
package ir.cyvaria.libkalaresan.feature.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import app.payment.model.ResentResponse;
import app.payment.model.Profile;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

import app.profile.ProfileUseCase;

public final class FirstTimeProfileViewModelImpl extends FirstTimeProfileViewModel {

    private final SettingManager settingManager;
    private final ErrorMessageHelper errorMessageHelper;
    private final ProfileUseCase profileRepository;

    public FirstTimeProfileViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
        super();
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.profileRepository = profileRepository;
    }

    /**
     * Each call starts a new subscription; nothing here cancels an earlier one.
     */
    public void saveProfile(Profile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        Disposable disposable = profileRepository.updateProfile(profile).subscribe(new Consumer<ResentResponse>() {
            @Override
            public final void accept(ResentResponse resentResponse) {
                // A null response posts nothing, so neither event fires for it.
                if (resentResponse != null) {
                    // postValue lets this callback run on any thread; the value is delivered on
                    // the main thread.
                    FirstTimeProfileViewModelImpl.this.getSuccessEvent().postValue(resentResponse.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                if (throwable instanceof HttpException) {
                    HttpException httpException = (HttpException) throwable;
                    // Only status 901 gets the body-parsed message; other HTTP codes fall through
                    // to the generic onError below.
                    if (httpException.code() == 901) {
                        Response<?> response = httpException.response();
                        // When the exception carries no response, parseErrorMessage receives null
                        // instead of an error body.
                        FirstTimeProfileViewModelImpl.this.getErrorEvent().postValue(parseErrorMessage(response != null ? response.errorBody() : null));
                        return;
                    }
                }
                onError(throwable);
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "profileRepository.setPro\u2026andleError(it)\n        })");
        // Handed to addDisposable so the base class holds the subscription.
        addDisposable(disposable);
    }

    @Override
    public void initialize() {
        // Nothing to preload at the moment.
    }

    @Override
    public SettingManager getSession() {
        return settingManager;
    }

    @Override
    public ErrorMessageHelper getSettings() {
        return errorMessageHelper;
    }

    public static final class Factory implements ViewModelProvider.Factory {
        private final SettingManager settingManager;
        private final ErrorMessageHelper errorMessageHelper;
        private final ProfileUseCase profileRepository;

        public Factory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
            Intrinsics.checkNotNullParameter(settingManager, "settingManager");
            Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
            Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
            this.settingManager = settingManager;
            this.errorMessageHelper = errorMessageHelper;
            this.profileRepository = profileRepository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // modelClass is only null-checked: every request returns a
            // FirstTimeProfileViewModelImpl, and the unchecked cast means a request for another
            // class fails at the caller.
            return (T) new FirstTimeProfileViewModelImpl(settingManager, errorMessageHelper, profileRepository);
        }
    }
}
