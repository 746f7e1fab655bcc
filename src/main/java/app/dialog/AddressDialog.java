/*
 * Collects a first name, last name and address in a form whose width follows the screen, and
 * returns them through a callback as a profile. onCreate sizes the form, fills the fields from any
 * profile given, then attaches one FieldWatcher per field. The confirm button runs validateFields,
 * which gives empty fields the error style and shows the notice. Editing a field makes its watcher
 * call resetFieldStyle, so the error look clears field by field as the user types.
 */
package app.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import app.client.core.R;
import app.prilabex.model.PrilaBexProfile;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Form for a first name, last name and address. Confirming copies them into a PrilaBexProfile and
 * hands it to onAddressAdded, but only when all three fields are non-empty.
 */
public final class AddressDialog extends Dialog {
    private final AppCompatActivity hostActivity;
    /**
     * Not final because a null profile is replaced in onCreate, so by the time confirm runs it
     * always holds an instance.
     */
    private PrilaBexProfile address;
    /**
     * These four ints hold resource ids, not resolved values. The two color ids go through
     * ContextCompat.getColor each time a style is applied, while the drawable ids go straight to
     * setBackgroundResource.
     */
    private final int defaultBackground;
    private final int errorBackground;
    /**
     * Result of the last validateFields run; it starts as true before any check.
     */
    private boolean isValid;
    private final Function1<PrilaBexProfile, Unit> onAddressAdded;
    private final int requiredHintColor;
    private final int hintColor;

    public AddressDialog(AppCompatActivity ctx, PrilaBexProfile address, Function1<? super PrilaBexProfile, Unit> addAddress) {
        super(ctx, R.style.dialog_theme);
        this.hostActivity = ctx;
        this.address = address;
        this.onAddressAdded = (Function1<PrilaBexProfile, Unit>) addAddress;
        this.isValid = true;
        this.requiredHintColor = R.color.required_hint;
        this.hintColor = R.color.hint;
        this.defaultBackground = R.drawable.default_background;
        this.errorBackground = R.drawable.error_background;
    }

    /**
     * Listens to one form field. Because each field gets its own instance, the watcher knows which
     * view changed without inspecting the text.
     */
    public static final class FieldWatcher implements TextWatcher {
        final EditText editText;
        final AddressDialog dialog;

        FieldWatcher(EditText editText, AddressDialog dialog) {
            this.editText = editText;
            this.dialog = dialog;
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Finds which of the three form fields this watcher belongs to by comparing against
            // each one in turn, then restores that field's normal style. A view that is none of
            // them is left alone. Any change, even deleting text, clears the error look.
            int id = R.id.first_name_edit_text;
            if (!Objects.equals(this.editText, (EditText) this.dialog.findViewById(id))) {
                id = R.id.last_name_edit_text;
                if (!Objects.equals(this.editText, (EditText) this.dialog.findViewById(id))) {
                    id = R.id.etAddress;
                    if (!Objects.equals(this.editText, (EditText) this.dialog.findViewById(id))) {
                        return;
                    }
                }
            }
            this.dialog.resetFieldStyle((TextView) this.dialog.findViewById(id));
        }
    }

    /**
     * Converts using the system display density and truncates toward zero; for example, 32 dp at
     * density 2.75 gives 88 px.
     */
    private final int dpToPx(int dp) {
        Resources system = Resources.getSystem();
        return (int) (((float) dp) * system.getDisplayMetrics().density);
    }

    /**
     * Runs after fillFields in onCreate, so the initial setText calls do not reach any watcher.
     */
    private final void attachWatchers() {
        List<EditText> fields = Arrays.asList((EditText) findViewById(R.id.first_name_edit_text), (EditText) findViewById(R.id.last_name_edit_text), (EditText) findViewById(R.id.etAddress));
        Collection fieldCollection = fields;
        for (Object element : fieldCollection) {
            EditText field = (EditText) element;
            field.addTextChangedListener(new FieldWatcher(field, this));
        }
    }

    /**
     * Only an empty string counts as missing, so a field holding just spaces has a length above
     * zero and passes. All empty fields are collected first so they are marked in one pass. For
     * instance, with only the last name filled, the first name and address fields both get the
     * error style.
     */
    private final boolean validateFields() {
        List invalidFields = new ArrayList();

        EditText etfirstName = (EditText) findViewById(R.id.first_name_edit_text);
        if (etfirstName.getText().length() == 0) {
            invalidFields.add(etfirstName);
        }
        EditText etlastName = (EditText) findViewById(R.id.last_name_edit_text);
        if (etlastName.getText().length() == 0) {
            invalidFields.add(etlastName);
        }
        EditText etaddress = (EditText) findViewById(R.id.etAddress);
        if (etaddress.getText().length() == 0) {
            invalidFields.add(etaddress);
        }
        if (invalidFields.size() == 0) {
            this.isValid = true;
        } else {
            markFieldsRequired(invalidFields);
            this.isValid = false;
        }
        return this.isValid;
    }

    private final void fillFields() {
        PrilaBexProfile address = this.address;
        EditText etfirstName = (EditText) findViewById(R.id.first_name_edit_text);
        EditText etlastName = (EditText) findViewById(R.id.last_name_edit_text);
        EditText etaddress = (EditText) findViewById(R.id.etAddress);
        etfirstName.setText(address != null ? address.getFirstName() : null);
        etlastName.setText(address != null ? address.getLastName() : null);
        etaddress.setText(address != null ? address.getAddress() : null);
    }

    /**
     * Applies the error background and the required-hint color to each listed field, then shows
     * the formTitle notice. Fields not in the list keep whatever style they already have.
     */
    private final void markFieldsRequired(List<? extends EditText> invalidFields) {
        resetFieldStyle(null);
        for (EditText editText : invalidFields) {
            editText.setBackgroundResource(this.errorBackground);
            editText.setHintTextColor(ContextCompat.getColor(getContext(), this.requiredHintColor));
        }
        // The notice lives in dlg_address, the layout the dialog shows.
        TextView informationRequired = (TextView) findViewById(R.id.formTitle);
        informationRequired.setVisibility(View.VISIBLE);
    }

    // Restores the normal look of the given field; views other than the three form fields are ignored.
    private final void resetFieldStyle(TextView field) {
        int id = R.id.first_name_edit_text;
        if (!Objects.equals(field, (EditText) findViewById(id))) {
            id = R.id.last_name_edit_text;
            if (!Objects.equals(field, (EditText) findViewById(id))) {
                id = R.id.etAddress;
                if (!Objects.equals(field, (EditText) findViewById(id))) {
                    return;
                }
            }
        }
        ((EditText) findViewById(id)).setBackgroundResource(this.defaultBackground);
        ((EditText) findViewById(id)).setHintTextColor(ContextCompat.getColor(getContext(), this.hintColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The window shrinks for the keyboard so the lower
            // fields and the buttons stay reachable.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dlg_address);
        setCanceledOnTouchOutside(false);
        // The dialog is as wide as the screen minus 32dp.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = this.hostActivity.getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        defaultDisplay.getMetrics(displayMetrics);
        // For example, a display 1080 px wide at density 2.75 gives 1080 - 88 = 992 px.
        int width = displayMetrics.widthPixels - dpToPx(32);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.rootView);
        // Changing the params object in place is enough here because the first layout pass comes
        // after onCreate.
        relativeLayout2.getLayoutParams().width = width;
        // A missing profile is swapped for a fresh one, so the confirm handler has an object to
        // fill. An existing profile populates the fields instead.
        if (this.address == null) {
            this.address = new PrilaBexProfile(false, false, null, null, null, null, 63, null);
        } else {
            fillFields();
        }
        attachWatchers();
        ((ButtonCustom) findViewById(R.id.btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When validation fails, nothing happens beyond the error marking, and the dialog
                // stays open for corrections.
                if (AddressDialog.this.validateFields()) {
                    // A profile passed in by the caller is the same object updated here, so the
                    // caller's instance changes as well as being handed to the callback. It is
                    // marked selected and not to be added before the three texts are copied.
                    PrilaBexProfile profile = AddressDialog.this.address;
                    if (profile != null) {
                        profile.setSelected(true);
                    }
                    if (profile != null) {
                        profile.setShouldBeAdded(false);
                    }
                    if (profile != null) {
                        EditText etfirstName = (EditText) AddressDialog.this.findViewById(R.id.first_name_edit_text);
                        profile.setFirstName(etfirstName.getText().toString());
                    }
                    if (profile != null) {
                        EditText etlastName = (EditText) AddressDialog.this.findViewById(R.id.last_name_edit_text);
                        profile.setLastName(etlastName.getText().toString());
                    }
                    if (profile != null) {
                        EditText etaddress = (EditText) AddressDialog.this.findViewById(R.id.etAddress);
                        profile.setAddress(etaddress.getText().toString());
                    }
                    Objects.requireNonNull(profile);
                    // The callback runs before dismiss, while the dialog is still showing.
                    AddressDialog.this.onAddressAdded.invoke(profile);
                    AddressDialog.this.dismiss();
                }
            }
        });
        ((ButtonCustom) findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel closes the dialog without calling onAddressAdded and without touching the
                // profile.
                AddressDialog.this.dismiss();
            }
        });
    }
}
