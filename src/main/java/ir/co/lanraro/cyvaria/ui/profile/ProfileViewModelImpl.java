/*
 * Sends an edited profile to ProfileUseCase.updateProfile and turns the outcome into events: the
 * response message goes to successMessage, an HTTP 901 error body goes through parseErrorMessage
 * to errorMessage, and any other failure goes to the base class onError. The subscription is
 * handed to the base view model with addDisposable. ViewModelFactory builds instances from the
 * same three dependencies.
 */
package ir.co.lanraro.cyvaria.ui.profile;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import app.payment.model.Profile;
import app.payment.model.ResentResponse;
import app.profile.ProfileUseCase;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ProfileViewModelImpl extends ProfileViewModel {
   /**
    * Dependencies passed in by ViewModelFactory; the constructor rejects null for each.
    */
   private final ProfileUseCase profileRepository;
   private final SettingManager settingManager;
   private final ErrorMessageHelper errorMessageHelper;

   public ProfileViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
      Intrinsics.checkNotNullParameter(settingManager, "settingManager");
      Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
      Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
      this.settingManager = settingManager;
      this.errorMessageHelper = errorMessageHelper;
      this.profileRepository = profileRepository;
   }

   /**
    * Exposes the ErrorMessageHelper to the base class under this name, while getSession below
    * exposes the SettingManager.
    */
   @Override
   public ErrorMessageHelper getSettings() {
      return this.errorMessageHelper;
   }

   @Override
   public SettingManager getSession() {
      return this.settingManager;
   }

   /**
    * Nothing is loaded at start; the only work happens when updateProfile is called.
    */
   @Override
   public void initialize() {
   }

   /**
    * Called from ProfileFragment's accept button once validation has built a profile.
    */
   public void updateProfile(Profile profile) {
      Intrinsics.checkNotNullParameter(profile, "profile");
      Disposable disposable = this.profileRepository.updateProfile(profile).subscribe(new Consumer<ResentResponse>() {
         @Override
         public final void accept(ResentResponse response) {
            // A null response posts nothing, so the fragment neither shows a message nor leaves
            // the screen.
            if (response != null) {
               ProfileViewModelImpl.this.getSuccessMessage().postValue(response.getMessage());
            }

         }
      }, new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable error) {
            // Only an HttpException with status 901 is read as a server message; other HTTP codes
            // and non-HTTP errors fall through to onError.
            if (error instanceof HttpException) {
               HttpException httpException = (HttpException) error;
               // code 901: show the message carried in the error body
               if (httpException.code() == 901) {
                  SingleLiveEvent<String> errorMessage = ProfileViewModelImpl.this.getErrorMessage();
                  Response response = httpException.response();
                  // If the exception carries no response, parseErrorMessage receives null.
                  errorMessage.postValue(ProfileViewModelImpl.this.parseErrorMessage(response != null ? response.errorBody() : null));
                  return;
               }
            }

            Intrinsics.checkNotNullExpressionValue(error, "it");
            ProfileViewModelImpl.this.onError(error);
         }
      });
      Intrinsics.checkNotNullExpressionValue(disposable, "profileRepository.setPro…andleError(it)\n        })");
      // Hands the subscription to the base view model through addDisposable rather than keeping it
      // here.
      this.addDisposable(disposable);
   }

   /**
    * Creates ProfileViewModelImpl for ViewModelProvider; ProfileFragment obtains it through
    * getFactory and its injected factory field.
    */
   public static final class ViewModelFactory implements ViewModelProvider.Factory {
      private final ProfileUseCase profileRepository;
      private final SettingManager settingManager;
      private final ErrorMessageHelper errorMessageHelper;

      public ViewModelFactory(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, ProfileUseCase profileRepository) {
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
         // The requested class is not checked: a new ProfileViewModelImpl is returned for any
         // modelClass, so it fits only requests for that class.
         return (T) new ProfileViewModelImpl(this.settingManager, this.errorMessageHelper, this.profileRepository);
      }
   }
}
