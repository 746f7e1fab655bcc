/*
 * Provides typed fields for the frg_insurance_address_payment layout, a ScrollView holding
 * province and city pickers, address and postal code inputs, a progress bar and a postal code
 * error text. inflate builds the tree and delegates to bind. bind checks twelve child ids in a
 * fixed order and builds the binding only if every one resolves; otherwise it throws with the name
 * of the first one missing. Two TextInputLayouts, a ConstraintLayout and a bold text view are
 * required but have no field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import ir.cyvaria.libcore.utils.widget.EditTextCustomCard;
import ir.cyvaria.libcore.utils.widget.InstantAutoComplete;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class InsuranceAddressPaymentBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final InstantAutoComplete actCity;

    @NonNull
    public final InstantAutoComplete actProvince;

    @NonNull
    public final EditTextCustomCard etAddress;

    @NonNull
    public final EditTextCustomCard etPostalCode;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextViewCustom tvPostalCodeError;

    /**
     * rootView2 is the ConstraintLayout found by id inside the tree, kept apart from rootView,
     * which is the ScrollView passed to bind.
     */
    private InsuranceAddressPaymentBinding(@NonNull ScrollView rootView,
            @NonNull TextInputLayout textField, @NonNull TextInputLayout textField2,
            @NonNull InstantAutoComplete actCity, @NonNull InstantAutoComplete actProvince,
            @NonNull EditTextCustomCard etAddress, @NonNull EditTextCustomCard etPostalCode,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rootView2,
            @NonNull TextViewCustomBold textViewCustomBold2, @NonNull TextInputLayout tiAddress,
            @NonNull TextInputLayout tiPostalCode, @NonNull TextViewCustom tvPostalCodeError) {
        this.rootView = rootView;
        this.actCity = actCity;
        this.actProvince = actProvince;
        this.etAddress = etAddress;
        this.etPostalCode = etPostalCode;
        this.progressBar = progressBar;
        this.tvPostalCodeError = tvPostalCodeError;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InsuranceAddressPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below and only when attachToParent is true, which then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.frg_insurance_address_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsuranceAddressPaymentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The ids TextField and TextField2 begin with a capital letter in the resources,
            // unlike the other ids here; the Java names are textField and textField2.
            id = R.id.TextField;
            TextInputLayout textField = rootView.findViewById(id);
            if (textField == null) {
                break missingId;
            }

            id = R.id.TextField2;
            TextInputLayout textField2 = rootView.findViewById(id);
            if (textField2 == null) {
                break missingId;
            }

            id = R.id.actCity;
            InstantAutoComplete actCity = rootView.findViewById(id);
            if (actCity == null) {
                break missingId;
            }

            id = R.id.actProvince;
            InstantAutoComplete actProvince = rootView.findViewById(id);
            if (actProvince == null) {
                break missingId;
            }

            id = R.id.etAddress;
            EditTextCustomCard etAddress = rootView.findViewById(id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etPostalCode;
            EditTextCustomCard etPostalCode = rootView.findViewById(id);
            if (etPostalCode == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The layout id named rootView is a child lookup, not the root handed to bind; its
            // result is stored as rootView2 so it does not shadow the parameter.
            id = R.id.rootView;
            ConstraintLayout rootView2 = rootView.findViewById(id);
            if (rootView2 == null) {
                break missingId;
            }

            id = R.id.textViewCustomBold2;
            TextViewCustomBold textViewCustomBold2 = rootView.findViewById(id);
            if (textViewCustomBold2 == null) {
                break missingId;
            }

            id = R.id.tiAddress;
            TextInputLayout tiAddress = rootView.findViewById(id);
            if (tiAddress == null) {
                break missingId;
            }

            id = R.id.tiPostalCode;
            TextInputLayout tiPostalCode = rootView.findViewById(id);
            if (tiPostalCode == null) {
                break missingId;
            }

            // Last of the twelve checks: if only tvPostalCodeError is missing, the eleven views
            // already found are dropped and the error names this id.
            id = R.id.tvPostalCodeError;
            TextViewCustom tvPostalCodeError = rootView.findViewById(id);
            if (tvPostalCodeError == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException if bind gets a root of another type.
            return new InsuranceAddressPaymentBinding((ScrollView) rootView, textField, textField2,
                    actCity, actProvince, etAddress, etPostalCode, progressBar, rootView2,
                    textViewCustomBold2, tiAddress, tiPostalCode, tvPostalCodeError);
        }
        // Resolves the failing id to its full resource name, such as the one for R.id.etPostalCode
        // when that lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
