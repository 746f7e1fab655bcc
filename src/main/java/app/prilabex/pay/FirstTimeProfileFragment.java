/*
 * Shows a dismissible form that collects a name, a number value and a ten-character code, checks
 * them, and asks the view model to save them as a Profile. onCreateView inflates the binding and
 * runs injection. onViewCreated then attaches a RequiredFieldWatcher to each input, wires the
 * confirm and cancel buttons, and observes the view model's success and error events. On confirm,
 * validateInputs marks failing fields with error backgrounds and colors, and only a passing form
 * is built into a Profile and sent to saveProfile. Typing in a field resets its styling through
 * updateFieldError, and the static ...Of methods let the watcher and listeners reach private
 * members.
 */
package app.prilabex.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.generated.library.prilabex.resources.Colors;
import app.generated.library.prilabex.resources.Drawables;
import app.payment.ui.binding.SettingsFormBinding;
import app.ui.base.BaseActivity;
import app.ui.base.ViewModelFragment;
import app.dialog.DialogShower;
import app.payment.model.Profile;
import app.App;
import prilabex.di.DaggerPrilaBexComponent;
import app.viewmodel.provider.ViewModelModule;

import ir.cyvaria.libcore.utils.widget.EditTextCustom;
import ir.cyvaria.libkalaresan.feature.viewmodel.FirstTimeProfileViewModelImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FirstTimeProfileFragment extends ViewModelFragment<FirstTimeProfileViewModelImpl> {

    /**
     * Shared instance through which callers open the form with show.
     */
    public static final Companion COMPANION = new Companion(null);

    /**
     * Filled by setupInjection; getViewModelFactory throws until this is set.
     */
    @Inject
    public FirstTimeProfileViewModelImpl.Factory factory;

    private SettingsFormBinding binding;

    /**
     * Holds the result of the last validateInputs run and is overwritten on every call, so its
     * initial true only stands until the first check.
     */
    private boolean isFormValid = true;

    /**
     * These are color resource IDs, resolved against the parent activity with
     * ContextCompat.getColor at each use; the error color goes to the hints of failing fields and
     * to the code input's text.
     */
    private final int errorTextColor = Colors.textError;
    private final int normalTextColor = Colors.textNormal;

    /**
     * Drawable resource IDs applied with setBackgroundResource to mark a field as failing or back
     * to normal.
     */
    private final int normalBackground = Drawables.inputNormal;
    private final int errorBackground = Drawables.inputError;


    /**
     * Called from onViewCreated after each new binding, so every fresh set of inputs gets its own
     * watchers; listOfNotNull skips any input that is null.
     */
    private void addTextWatchers() {
        for (EditText editText : CollectionsKt.listOfNotNull(new EditTextCustom[]{getBinding().nameInput, getBinding().numberInput, getBinding().codeInput })) {
            EditText editView = (EditText) editText;
            // The watcher also gets the fragment, because it resets styling through the fragment's
            // binding.
            editView.addTextChangedListener(new RequiredFieldWatcher(editView, this));
        }
    }

    /**
     * binding exists only from onCreateView until onDestroyView; calling this outside that span fails the
     * null check.
     */
    private final SettingsFormBinding getBinding() {
        SettingsFormBinding it = this.binding;
        Intrinsics.checkNotNull(it);
        return it;
    }

    /**
     * The name and number inputs only need to be non-empty, while the code input must hold exactly
     * 10 characters. Example: a 9-character code fails the < 10 check, an 11-character one fails
     * the > 10 check, and 1234567890 passes. Fields that pass are not restyled here; the text
     * watchers remove their error look.
     */
    private boolean validateInputs() {
        List invalidFields = (List) (new ArrayList());


        EditText isInvalid = getBinding().nameInput;
        Intrinsics.checkNotNullExpressionValue(isInvalid, "binding.nameInput");
        CharSequence value = isInvalid.getText();
        Intrinsics.checkNotNullExpressionValue(value, "binding.nameInput.text");
        if (value.length() == 0) {
            invalidFields.add(getBinding().nameInput);
        }

        isInvalid = getBinding().numberInput;
        Intrinsics.checkNotNullExpressionValue(isInvalid, "binding.numberInput");
        value = isInvalid.getText();
        Intrinsics.checkNotNullExpressionValue(value, "binding.numberInput.text");

        if (value.length() == 0) {
            invalidFields.add(getBinding().numberInput);
        }


        isInvalid = getBinding().codeInput;
        Intrinsics.checkNotNullExpressionValue(isInvalid, "binding.codeInput");
        value = isInvalid.getText();
        Intrinsics.checkNotNullExpressionValue(value, "binding.codeInput.text");
        // An empty code fails at this point, so the length checks below only ever see non-empty
        // text.
        if (value.length() == 0 ? true : false)  {
            invalidFields.add(getBinding().codeInput);


        } else {
            isInvalid = getBinding().codeInput;
            Intrinsics.checkNotNullExpressionValue(isInvalid, "binding.codeInput");
            if (isInvalid.getText().toString().length() < 10) {
                invalidFields.add(getBinding().codeInput);


            } else {
                isInvalid = getBinding().codeInput;
                Intrinsics.checkNotNullExpressionValue(isInvalid, "binding.codeInput");
                if (isInvalid.getText().toString().length() > 10) {
                    invalidFields.add(getBinding().codeInput);
                }
            }
        }
        // With no failures the flag goes back to true, so a form that failed once can pass on a
        // later click.
        if (invalidFields.size() == 0) {
            isFormValid=true;


        } else {
            // Only the failing fields are restyled, and titleText is shown as the form-level
            // message.
            highlightInvalidFields(invalidFields);
            isFormValid=false;

        }

        return isFormValid;
    }

    /**
     * Runs after the view model reports an error: the code input's background and text take the
     * error look and the title message is shown, while the name and number inputs keep their
     * current styling.
     */
    private void showRequiredErrors() {
        updateFieldError(null);
        getBinding().codeInput.setBackgroundResource(errorBackground);
        getBinding().codeInput.setTextColor(ContextCompat.getColor(getActParent(), errorTextColor));

        TextView isEmpty = getBinding().titleText;
        Intrinsics.checkNotNullExpressionValue(isEmpty, "binding.titleText");
        isEmpty.setVisibility(View.VISIBLE);


    }

    /**
     * Called after a passing validation and before saving, to put the code input back in its
     * normal background and text color.
     */
    private void clearNationalCodeError() {
        getBinding().codeInput.setBackgroundResource(normalBackground);
        getBinding().codeInput.setTextColor(ContextCompat.getColor(getActParent(), normalTextColor));
    }

    /**
     * Every failing field gets the error background and hint color. The code field also has its
     * text colored, since it can fail while filled in with the wrong length.
     */
    private  void highlightInvalidFields(List<? extends EditText> invalidFields) {
        updateFieldError(null);
        Iterator iterator = invalidFields.iterator();
        while (iterator.hasNext()) {
            EditText field = (EditText) iterator.next();
            field.setBackgroundResource(errorBackground);
            field.setHintTextColor(ContextCompat.getColor(getActParent(), errorTextColor));
            if (Intrinsics.areEqual(field, getBinding().codeInput)) {
                field.setTextColor(ContextCompat.getColor(getActParent(), errorTextColor));
            }
        }
        TextView isEmpty = getBinding().titleText;
        Intrinsics.checkNotNullExpressionValue(isEmpty, "binding.titleText");
        isEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Resets only the bound input that equals the given view. The code input gets its text color
     * reset and the other two their hint color, matching what highlightInvalidFields changed; a
     * view other than the three inputs changes nothing.
     */
    private void updateFieldError(TextView field) {
        if (Intrinsics.areEqual(field, getBinding().nameInput)) {

            getBinding().nameInput.setBackgroundResource(normalBackground);
            getBinding().nameInput.setHintTextColor(ContextCompat.getColor(getActParent(), normalTextColor));

        } else if (Intrinsics.areEqual(field, getBinding().numberInput)) {

            getBinding().numberInput.setBackgroundResource(normalBackground);
            getBinding().numberInput.setHintTextColor(ContextCompat.getColor(getActParent(), normalTextColor));



        } else if (Intrinsics.areEqual(field, getBinding().codeInput)) {

            getBinding().codeInput.setBackgroundResource(normalBackground);
            getBinding().codeInput.setTextColor(ContextCompat.getColor(getActParent(), normalTextColor));

        }
    }

    /**
     * Copies the current text of the three inputs into a new Profile: the name input as first
     * name, the number input as last name and the code input as national code. Text is taken
     * as-is, so callers validate first.
     */
    private Profile buildProfileRequest() {
        Profile prilaBexClient= new Profile(null, null, null, null, null, null, 63, null);

        EditText et = this.getBinding().nameInput;
        Intrinsics.checkNotNullExpressionValue(et, "binding.nameInput");
        prilaBexClient.setFirstName(et.getText().toString());

        et = this.getBinding().numberInput;
        Intrinsics.checkNotNullExpressionValue(et, "binding.numberInput");
        prilaBexClient.setLastName(et.getText().toString());

        et = this.getBinding().codeInput;
        Intrinsics.checkNotNullExpressionValue(et, "binding.codeInput");
        prilaBexClient.setNationalCode(et.getText().toString());


       return prilaBexClient;
    }

    /**
     * The static ...Of methods give the anonymous listeners and RequiredFieldWatcher access to
     * private members of a given fragment; each one forwards to the matching instance method.
     */
    public static final Profile getProfileRequestOf(FirstTimeProfileFragment fragment) {
        return fragment.buildProfileRequest();
    }

    public static final BaseActivity getContextOf(FirstTimeProfileFragment fragment) {
        return fragment.getActParent();
    }

    public static final SettingsFormBinding getBindingOf(FirstTimeProfileFragment fragment) {
        return fragment.getBinding();
    }

    public static final FirstTimeProfileViewModelImpl getViewModelOf(FirstTimeProfileFragment fragment) {
        return fragment.getViewModel();
    }

    public static final boolean validateInputsOf(FirstTimeProfileFragment fragment) {
        return fragment.validateInputs();
    }

    public static final void showRequiredErrorsOf(FirstTimeProfileFragment fragment) {
        fragment.showRequiredErrors();
    }

    public static final void clearNationalCodeErrorOf(FirstTimeProfileFragment fragment) {
        fragment.clearNationalCodeError();
    }

    public static final void updateFieldErrorOf(FirstTimeProfileFragment fragment, TextView field) {
        fragment.updateFieldError(field);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once the binding is dropped, getBinding fails, so no watcher or listener may call it
        // after the view is gone.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle saved) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, saved);
        // Watchers are attached before the listeners and observers below, and all of them need a
        // live binding.
        addTextWatchers();

        getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Saving only goes ahead when validation passes; a failing check has already
                // highlighted the fields and shown titleText.
                if (FirstTimeProfileFragment.validateInputsOf(FirstTimeProfileFragment.this)) {
                    TextView tvInformationIsRequired = getBindingOf(FirstTimeProfileFragment.this).titleText;
                    Intrinsics.checkNotNullExpressionValue(tvInformationIsRequired, "binding.titleText");
                    // Hides the form message and clears any error colors an earlier failure or
                    // error event left on the code input, before the save request goes out.
                    tvInformationIsRequired.setVisibility(View.GONE);
                    clearNationalCodeErrorOf(FirstTimeProfileFragment.this);
                    final FirstTimeProfileViewModelImpl viewModelOf = FirstTimeProfileFragment.getViewModelOf(FirstTimeProfileFragment.this);
                    // The Profile is built from the inputs at click time, and the outcome comes
                    // back through the success or error events observed below.
                    viewModelOf.saveProfile(FirstTimeProfileFragment.getProfileRequestOf(FirstTimeProfileFragment.this));
                }
            }
        });

        getBinding().cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Closes the form without validating or saving.
                dismiss();
            }
        });


        // On success the view model's message is shown as a short toast and the form is closed.
        getViewModel().getSuccessEvent().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                Toast.makeText(getContextOf(FirstTimeProfileFragment.this), message, Toast.LENGTH_SHORT).show();
                FirstTimeProfileFragment.this.dismiss();
            }
        });

        // On error the message is shown in a general dialog and the code input is marked with the
        // error look, leaving the form open for another try.
        getViewModel().getErrorEvent().observe(this, new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                DialogShower dialogManager = getDialogManager();
                BaseActivity parentActivity = getContextOf(FirstTimeProfileFragment.this);
                Intrinsics.checkNotNullExpressionValue(it, "it");
                dialogManager.showGeneralDialog(parentActivity, it);
                showRequiredErrorsOf(FirstTimeProfileFragment.this);
            }
        });
    }

    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        // If setupInjection has not run yet, this fails with an uninitialized-property exception
        // instead of returning null.
        FirstTimeProfileViewModelImpl.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        return factory;
    }

    @Override
    protected Class<FirstTimeProfileViewModelImpl> getViewModelClass() {
        return FirstTimeProfileViewModelImpl.class;
    }

    @Override
    protected void setupInjection() {
        // Builds the component from the app-wide repository component and a new ViewModelModule;
        // inject(this) then fills the @Inject factory field.
        DaggerPrilaBexComponent.Builder builder = DaggerPrilaBexComponent.builder();
        builder.repositoryComponent(App.getInstance().getRepositoryComponent());
        builder.viewModelModule(new ViewModelModule());
        builder.build().inject(this);
    }

    /**
     * No extra view setup happens here; all wiring is done in onViewCreated.
     */
    @Override
    protected void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToParent false the layout is not added to container here; the fragment
        // framework attaches the returned root itself.
        this.binding = SettingsFormBinding.inflate(inflater, container, false);
        // Injection runs here, before onViewCreated first reaches getViewModel, so the factory is
        // set in time.
        this.setupInjection();
        ScrollView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return (View) root;
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each call creates a new fragment instance and shows it under the tag Companion, the
         * simple name of this class.
         */
        public final void show(FragmentManager supportFragmentManager) {
            Intrinsics.checkNotNullParameter(supportFragmentManager, "support");
            (new FirstTimeProfileFragment()).show(supportFragmentManager, Companion.class.getSimpleName());
        }
    }



}
