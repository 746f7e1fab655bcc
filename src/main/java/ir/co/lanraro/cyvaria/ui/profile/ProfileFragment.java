/*
 * Shows and edits the user's profile form (first name, last name, national code, address, postal
 * code) plus the formatted mobile number. onViewCreated fills the fields from the stored config
 * profile, attaches a FieldWatcher to each field and wires the accept and reject buttons. Accept
 * runs validateInputs, which either marks the failing fields with the error style or builds
 * newProfile and passes it to the view model's updateProfile. The view model's success event pops
 * the back stack, and its error event shows a dialog and marks the national code field. The
 * injected fields must be set before the view model or the view setup is used, or their getters
 * throw.
 */
package ir.co.lanraro.cyvaria.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.App;
import app.charge.core.PhoneNumberService;
import app.charge.core.SettingManager;
import app.dialog.DialogShower;
import app.di.component.ProfileComponentImpl;
import app.di.provider.ProfileModule;
import app.payment.model.ConfigResponse;
import app.payment.model.Profile;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.binding.ProfileBinding;

import ir.cyvaria.libcore.utils.widget.EditTextCustom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.lanraro.cyvaria.app.R;

public final class ProfileFragment extends BaseFragment<ProfileViewModelImpl> {
   /**
    * Holds newInstance, which returns a fresh fragment with no arguments.
    */
   public static final ProfileFragment.Companion companion = new ProfileFragment.Companion((DefaultConstructorMarker) null);
   /**
    * Set in onCreateView and cleared in onDestroyView; all view access goes through
    * requireBinding.
    */
   private ProfileBinding binding;
   /**
    * Resource ids for the two field styles: error background with red text or hint colour, versus
    * the default grey background with grey colour; resetFieldStyle and showValidationErrors switch
    * between them.
    */
   private final int errorBackgroundRes;
   private final int errorColorRes;
   /**
    * Result of the most recent validateInputs call; starts true and is rewritten on every
    * validation.
    */
   private boolean isValid;
   private final int defaultBackgroundRes;
   private final int hintColorRes;
   /**
    * Assigned only when validation passes and parsing succeeds; a later failed validation leaves
    * the previous value in place, and getNewProfile throws while it is still null.
    */
   public Profile newProfile;
   /**
    * Resolved on first getValue: the store comes from this fragment and the factory from
    * getFactory, so the factory must be injected before that first access.
    */
   private final Lazy viewModelLazy;
   /**
    * Profile read from the stored config, or an empty one when none is stored; fillFormFields is
    * its only reader.
    */
   private Profile profile;
   @Inject
   public PhoneNumberService phoneNumberHelper;
   private HashMap viewCache;
   @Inject
   public ProfileViewModelImpl.ViewModelFactory factory;
   @Inject
   public SettingManager settingManager;

   /**
    * Only plain values are set here and no injected field is read, because the factory lookup is
    * wrapped in FactoryProvider and runs later.
    */
   public ProfileFragment() {
      this.isValid = true;
      this.errorColorRes = R.color.redError;
      this.hintColorRes = R.color.material_grey_700;
      this.defaultBackgroundRes = R.drawable.edit_text_back_default_gray;
      this.errorBackgroundRes = R.drawable.edit_text_back_error_red;
      // Deferred factory lookup: getFactory runs only when the lazy view model is first resolved.
      final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
         FactoryProvider() {
            super(0);
         }

         @Override
         public final ViewModelProvider.Factory invoke() {
            return ProfileFragment.this.getFactory();
         }
      }

      FactoryProvider factoryProvider = new FactoryProvider();
      FragmentProvider fragmentProvider = new FragmentProvider(this);
      // ViewModelStoreProvider wrapping FragmentProvider makes the view model live in this
      // fragment's own store rather than an activity's.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProfileViewModelImpl.class), new ViewModelStoreProvider(fragmentProvider), factoryProvider);
   }

   /**
    * Static bridges used by FieldWatcher and the anonymous listeners to reach the private members
    * below.
    */
   public static final ProfileBinding bindingOf(ProfileFragment fragment) {
      return fragment.requireBinding();
   }

   public static final boolean canSubmit(ProfileFragment fragment) {
      return fragment.validateInputs();
   }

   public static final void clearFieldError(ProfileFragment fragment, TextView view) {
      fragment.resetFieldStyle(view);
   }

   public static final void clearNationalCodeError(ProfileFragment fragment) {
      fragment.resetNationalCodeStyle();
   }

   /**
    * Copies the stored profile into the five fields; a null name, code or address is passed
    * straight to setText.
    */
   private final void fillFormFields() {
      EditText field = this.requireBinding().firstNameEditText;
      Profile current = this.profile;
      field.setText(current != null ? current.getFirstName() : null);
      field = this.requireBinding().lastNameEditText;
      current = this.profile;
      field.setText(current != null ? current.getLastName() : null);
      field = this.requireBinding().nationalCodeEditText;
      current = this.profile;
      field.setText(current != null ? current.getNationalCode() : null);
      field = this.requireBinding().etAddress;
      current = this.profile;
      field.setText(current != null ? current.getAddress() : null);
      current = this.profile;
      Long postalCode = current != null ? current.getPostalCode() : null;
      // A missing stored postal code is treated like 0, so the postal field is left empty.
      boolean isZeroPostalCode = postalCode == null || postalCode == 0L;
      String postalCodeText;
      // a stored postal code of 0 means none was entered
      if (isZeroPostalCode) {
         field = this.requireBinding().etPostalCode;
         postalCodeText = "";
      } else {
         field = this.requireBinding().etPostalCode;
         current = this.profile;
         // A postal code of 1234567890 becomes the text "1234567890".
         postalCodeText = String.valueOf(current != null ? current.getPostalCode() : null);
      }

      field.setText(postalCodeText);
   }

   /**
    * Valid only between onCreateView and onDestroyView, which sets binding back to null; outside that window
    * checkNotNull throws.
    */
   private final ProfileBinding requireBinding() {
      ProfileBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      return binding;
   }

   /**
    * Returns one field to its default look; the national code field gets its typed-text colour
    * reset instead of its hint colour and leaves early, and a view matching none of the five is
    * left untouched.
    */
   private final void resetFieldStyle(TextView view) {
      EditText field;
      if (Intrinsics.areEqual(view, this.requireBinding().firstNameEditText)) {
         this.requireBinding().firstNameEditText.setBackgroundResource(this.defaultBackgroundRes);
         field = this.requireBinding().firstNameEditText;
      } else if (Intrinsics.areEqual(view, this.requireBinding().lastNameEditText)) {
         this.requireBinding().lastNameEditText.setBackgroundResource(this.defaultBackgroundRes);
         field = this.requireBinding().lastNameEditText;
      } else if (Intrinsics.areEqual(view, this.requireBinding().nationalCodeEditText)) {
         this.requireBinding().nationalCodeEditText.setBackgroundResource(this.defaultBackgroundRes);
         this.requireBinding().nationalCodeEditText.setTextColor(ContextCompat.getColor(this.getParentActivity(), this.hintColorRes));
         return;
      } else if (Intrinsics.areEqual(view, this.requireBinding().etAddress)) {
         this.requireBinding().etAddress.setBackgroundResource(this.defaultBackgroundRes);
         field = this.requireBinding().etAddress;
      } else {
         if (!Intrinsics.areEqual(view, this.requireBinding().etPostalCode)) {
            return;
         }

         this.requireBinding().etPostalCode.setBackgroundResource(this.defaultBackgroundRes);
         field = this.requireBinding().etPostalCode;
      }

      // Shared tail for the first name, last name, address and postal code cases.
      field.setHintTextColor(ContextCompat.getColor(this.getParentActivity(), this.hintColorRes));
   }

   public static final void showNationalCodeError(ProfileFragment fragment) {
      fragment.highlightNationalCode();
   }

   /**
    * Marks only the national code field and shows the "information required" label.
    */
   private final void highlightNationalCode() {
      this.resetFieldStyle(null);
      this.requireBinding().nationalCodeEditText.setBackgroundResource(this.errorBackgroundRes);
      this.requireBinding().nationalCodeEditText.setTextColor(ContextCompat.getColor(this.getParentActivity(), this.errorColorRes));
      TextView infoRequired = this.requireBinding().tvInformationIsRequired;
      Intrinsics.checkNotNullExpressionValue(infoRequired, "binding.tvInformationIsRequired");
      infoRequired.setVisibility(View.VISIBLE);
   }

   /**
    * Used after a successful validation so the national code text loses any red colour left by an
    * earlier error.
    */
   private final void resetNationalCodeStyle() {
      this.requireBinding().nationalCodeEditText.setBackgroundResource(this.defaultBackgroundRes);
      this.requireBinding().nationalCodeEditText.setTextColor(ContextCompat.getColor(this.getParentActivity(), this.hintColorRes));
   }

   /**
    * Paints every listed field with the error background and hint colour; the national code also
    * gets red text, since it can fail while filled, with the wrong length.
    */
   private final void showValidationErrors(List<? extends EditText> fields) {
      this.resetFieldStyle(null);
      for (EditText field : fields) {
         field.setBackgroundResource(this.errorBackgroundRes);
         field.setHintTextColor(ContextCompat.getColor(this.getParentActivity(), this.errorColorRes));
         if (Intrinsics.areEqual(field, this.requireBinding().nationalCodeEditText)) {
            field.setTextColor(ContextCompat.getColor(this.getParentActivity(), this.errorColorRes));
         }
      }

      TextView infoRequired = this.requireBinding().tvInformationIsRequired;
      Intrinsics.checkNotNullExpressionValue(infoRequired, "binding.tvInformationIsRequired");
      infoRequired.setVisibility(View.VISIBLE);
   }

   /**
    * Checks all five fields, collecting every failing one so they are all marked at once, then
    * either shows the errors or builds newProfile; the returned value is also stored in isValid.
    */
   private final boolean validateInputs() {
      List<EditText> invalidFields = new ArrayList<>();
      EditText field = this.requireBinding().firstNameEditText;
      Intrinsics.checkNotNullExpressionValue(field, "binding.firstNameEditText");
      CharSequence text = field.getText();
      Intrinsics.checkNotNullExpressionValue(text, "binding.firstNameEditText.text");
      // Only emptiness is checked, so a name made of spaces passes.
      if (text.length() == 0) {
         field = this.requireBinding().firstNameEditText;
         Intrinsics.checkNotNullExpressionValue(field, "binding.firstNameEditText");
         invalidFields.add(field);
      }

      field = this.requireBinding().lastNameEditText;
      Intrinsics.checkNotNullExpressionValue(field, "binding.lastNameEditText");
      text = field.getText();
      Intrinsics.checkNotNullExpressionValue(text, "binding.lastNameEditText.text");
      if (text.length() == 0) {
         field = this.requireBinding().lastNameEditText;
         Intrinsics.checkNotNullExpressionValue(field, "binding.lastNameEditText");
         invalidFields.add(field);
      }

      // the national code must be exactly 10 characters long
      field = this.requireBinding().nationalCodeEditText;
      Intrinsics.checkNotNullExpressionValue(field, "binding.nationalCodeEditText");
      text = field.getText();
      Intrinsics.checkNotNullExpressionValue(text, "binding.nationalCodeEditText.text");
      // Nine characters such as 123456789 fail the lower bound, 1234567890 passes, and 12345678901
      // fails the upper bound.
      if (text.length() != 0) {
         field = this.requireBinding().nationalCodeEditText;
         Intrinsics.checkNotNullExpressionValue(field, "binding.nationalCodeEditText");
         if (field.getText().toString().length() >= 10) {
            field = this.requireBinding().nationalCodeEditText;
            Intrinsics.checkNotNullExpressionValue(field, "binding.nationalCodeEditText");
            if (field.getText().toString().length() > 10) {
               field = this.requireBinding().nationalCodeEditText;
               Intrinsics.checkNotNullExpressionValue(field, "binding.nationalCodeEditText");
               invalidFields.add(field);
            }
         } else {
            field = this.requireBinding().nationalCodeEditText;
            Intrinsics.checkNotNullExpressionValue(field, "binding.nationalCodeEditText");
            invalidFields.add(field);
         }
      } else {
         field = this.requireBinding().nationalCodeEditText;
         Intrinsics.checkNotNullExpressionValue(field, "binding.nationalCodeEditText");
         invalidFields.add(field);
      }

      field = this.requireBinding().etAddress;
      Intrinsics.checkNotNullExpressionValue(field, "binding.etAddress");
      text = field.getText();
      Intrinsics.checkNotNullExpressionValue(text, "binding.etAddress.text");
      if (text.length() == 0) {
         field = this.requireBinding().etAddress;
         Intrinsics.checkNotNullExpressionValue(field, "binding.etAddress");
         invalidFields.add(field);
      }

      // the postal code needs at least 10 characters
      field = this.requireBinding().etPostalCode;
      Intrinsics.checkNotNullExpressionValue(field, "binding.etPostalCode");
      text = field.getText();
      Intrinsics.checkNotNullExpressionValue(text, "binding.etPostalCode.text");
      // Any content of ten or more characters passes here; digits are only enforced later by
      // parseLong.
      if (text.length() != 0) {
         field = this.requireBinding().etPostalCode;
         Intrinsics.checkNotNullExpressionValue(field, "binding.etPostalCode");
         if (field.getText().toString().length() < 10) {
            field = this.requireBinding().etPostalCode;
            Intrinsics.checkNotNullExpressionValue(field, "binding.etPostalCode");
            invalidFields.add(field);
         }
      } else {
         field = this.requireBinding().etPostalCode;
         Intrinsics.checkNotNullExpressionValue(field, "binding.etPostalCode");
         invalidFields.add(field);
      }

      if (invalidFields.size() == 0) {
         this.isValid = true;

         try {
            field = this.requireBinding().firstNameEditText;
            Intrinsics.checkNotNullExpressionValue(field, "binding.firstNameEditText");
            String firstName = field.getText().toString();
            field = this.requireBinding().lastNameEditText;
            Intrinsics.checkNotNullExpressionValue(field, "binding.lastNameEditText");
            String lastName = field.getText().toString();
            field = this.requireBinding().nationalCodeEditText;
            Intrinsics.checkNotNullExpressionValue(field, "binding.nationalCodeEditText");
            String nationalCode = field.getText().toString();
            field = this.requireBinding().etAddress;
            Intrinsics.checkNotNullExpressionValue(field, "binding.etAddress");
            String address = field.getText().toString();
            field = this.requireBinding().etPostalCode;
            Intrinsics.checkNotNullExpressionValue(field, "binding.etPostalCode");
            // Length alone does not guarantee digits: a postal code like 12345-6789 passes
            // validation but throws NumberFormatException here, as does a value beyond the Long
            // range.
            Long postalCode = Long.parseLong(field.getText().toString());
            this.newProfile = new Profile("", firstName, lastName, nationalCode, address, postalCode);
         } catch (Exception e) {
            e.printStackTrace();
            this.isValid = false;
         }
      } else {
         this.showValidationErrors(invalidFields);
         this.isValid = false;
      }

      return this.isValid;
   }

   /**
    * Adds one FieldWatcher per form field, skipping any binding field that is null; it runs once
    * per created view, after the fields are filled.
    */
   private final void attachTextWatchers() {
      for (EditText field : CollectionsKt.listOfNotNull(new EditTextCustom[]{this.requireBinding().firstNameEditText, this.requireBinding().lastNameEditText, this.requireBinding().nationalCodeEditText, this.requireBinding().etAddress, this.requireBinding().etPostalCode})) {
         field.addTextChangedListener(new FieldWatcher(field, this));
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
      this.clearViewCache();
   }

   public void clearViewCache() {
      HashMap viewCache = this.viewCache;
      if (viewCache != null) {
         viewCache.clear();
      }

   }

   /**
    * Throws an uninitialized property error if injection has not run yet; FactoryProvider calls
    * this when the view model is first needed.
    */
   public final ProfileViewModelImpl.ViewModelFactory getFactory() {
      ProfileViewModelImpl.ViewModelFactory factory = this.factory;
      if (factory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("factory");
         throw null;
      }

      return factory;
   }

   @Override
   protected ViewModelProvider.Factory getViewModelFactory() {
      ProfileViewModelImpl.ViewModelFactory factory = this.factory;
      if (factory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("factory");
         throw null;
      }

      return factory;
   }

   @Override
   protected Class<ProfileViewModelImpl> getViewModelClass() {
      return ProfileViewModelImpl.class;
   }

   /**
    * The first call creates the view model or reuses the one already in this fragment's store.
    */
   private final ProfileViewModelImpl getProfileViewModel() {
      return (ProfileViewModelImpl) this.viewModelLazy.getValue();
   }

   /**
    * Throws until validateInputs has built a profile at least once; the accept listener checks the
    * field for null before calling this.
    */
   public final Profile getNewProfile() {
      Profile newProfile = this.newProfile;
      if (newProfile == null) {
         Intrinsics.throwUninitializedPropertyAccessException("newProfile");
         throw null;
      }

      return newProfile;
   }

   @Override
   public int getLayoutId() {
      return R.layout.frg_profile;
   }

   @Override
   protected void initArguments() {
      ProfileComponentImpl.Builder builder = ProfileComponentImpl.builder();
      builder.appComponent(App.getInstance().getRepositoryComponent());
      builder.profileModule(new ProfileModule());
      builder.build().injectProfile(this);
   }

   @Override
   protected void refreshData() {
      this.getParentActivity().setBackButtonVisible(true);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      this.binding = ProfileBinding.inflate(inflater, container, false);
      RelativeLayout root = this.requireBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      return root;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);

      // Any failure while formatting the mobile number, including missing injection, is only
      // logged, leaving tvMobile with its layout text.
      try {
         TextView mobileView = this.requireBinding().tvMobile;
         Intrinsics.checkNotNullExpressionValue(mobileView, "binding.tvMobile");
         PhoneNumberService phoneNumberHelper = this.phoneNumberHelper;
         if (phoneNumberHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberHelper");
            throw null;
         }

         PhoneNumberService.PhoneType phoneType = PhoneNumberService.PhoneType.Type09;
         SettingManager settingManager = this.settingManager;
         if (settingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingManager");
            throw null;
         }

         mobileView.setText(phoneNumberHelper.format(phoneType, settingManager.getMobileNumber()));
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Unlike the block above, a missing settingManager here is not caught and ends view setup
      // with an exception.
      SettingManager settingManager = this.settingManager;
      if (settingManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("settingManager");
         throw null;
      }

      ConfigResponse config = settingManager.getConfig();
      Profile storedProfile;
      if (config != null) {
         storedProfile = config.getProfile();
      } else {
         storedProfile = null;
      }

      this.profile = storedProfile;
      // With nothing stored, the form keeps its empty inflated fields and an empty Profile is kept
      // instead of null.
      if (storedProfile == null) {
         this.profile = new Profile((String) null, (String) null, (String) null, (String) null, (String) null, (Long) null, 63, (DefaultConstructorMarker) null);
      } else {
         this.fillFormFields();
      }

      // Attaching after fillFormFields keeps the initial setText calls from reaching the watchers.
      this.attachTextWatchers();
      Context context = this.getContext();
      // Null when the fragment has no context; the click handlers then skip hiding the keyboard.
      final InputMethodManager inputMethodManager = (InputMethodManager) (context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE) : null);
      this.requireBinding().btnAccept.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // hide the keyboard before handling the click
            if (inputMethodManager != null) {
               Activity activity = ProfileFragment.this.getActivity();
               View currentFocus;
               IBinder windowToken;
               // With no activity or no focused view the token is null and is still passed to
               // hideSoftInputFromWindow.
               if (activity != null && (currentFocus = activity.getCurrentFocus()) != null) {
                  windowToken = currentFocus.getWindowToken();
               } else {
                  windowToken = null;
               }

               inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }

            // A failed validation has already styled the bad fields inside canSubmit, so nothing
            // else is done here on failure.
            if (ProfileFragment.canSubmit(ProfileFragment.this)) {
               TextView infoRequired = ProfileFragment.this.requireBinding().tvInformationIsRequired;
               Intrinsics.checkNotNullExpressionValue(infoRequired, "binding.tvInformationIsRequired");
               // The label and national code error are cleared before the request
               // starts.
               infoRequired.setVisibility(View.GONE);
               ProfileFragment.clearNationalCodeError(ProfileFragment.this);
               ProfileFragment fragment = ProfileFragment.this;
               // Always set when canSubmit returned true; the null check only keeps getNewProfile
               // from throwing.
               if (fragment.newProfile != null) {
                  fragment.getProfileViewModel().updateProfile(ProfileFragment.this.getNewProfile());
               }
            }

         }
      });
      this.requireBinding().btnReject.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            // hide the keyboard before handling the click
            if (inputMethodManager != null) {
               Activity activity = ProfileFragment.this.getActivity();
               View currentFocus;
               IBinder windowToken;
               if (activity != null && (currentFocus = activity.getCurrentFocus()) != null) {
                  windowToken = currentFocus.getWindowToken();
               } else {
                  windowToken = null;
               }

               inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            }

            // Reject discards the edits and leaves through the activity's back handling without
            // saving.
            ProfileFragment.this.getParentActivity().onBackPressed();
         }
      });
      // Both observers are tied to the view lifecycle owner, so they stop receiving events once
      // the view is destroyed and the binding is null.
      this.getProfileViewModel().getSuccessMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
         @Override
         public final void onChanged(String message) {
            Intrinsics.checkNotNullExpressionValue(message, "it");
            // Shows the server message, then calls popBackStack on the parent activity's getSupportFragmentManager().
            ProfileFragment.this.showToast(message);
            ProfileFragment.this.getParentActivity().getSupportFragmentManager().popBackStack();
         }
      });
      this.getProfileViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
         @Override
         public final void onChanged(String message) {
            // The error dialog is shown through the base fragment's dialog manager on the parent
            // activity.
            DialogShower dialogShower = ProfileFragment.this.getDialogManager();
            BaseActivity activity = ProfileFragment.this.getParentActivity();
            Intrinsics.checkNotNullExpressionValue(message, "it");
            dialogShower.showGeneralDialog(activity, message);
            // Any server error message, whatever its content, marks the national code field as the
            // one in error and shows the information label.
            ProfileFragment.showNationalCodeError(ProfileFragment.this);
            TextView infoRequired = ProfileFragment.this.requireBinding().tvInformationIsRequired;
            Intrinsics.checkNotNullExpressionValue(infoRequired, "binding.tvInformationIsRequired");
            infoRequired.setVisibility(View.VISIBLE);
         }
      });
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final ProfileFragment newInstance() {
         return new ProfileFragment();
      }
   }
}
