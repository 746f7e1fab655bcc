/*
 * Gives typed access to the views of the frg_insurance_damage layout, a ScrollView with a yes or
 * no radio group, a damage section, three auto-complete inputs for driver, financial and life
 * losses, and three text input layouts for claim and accident counts. inflate builds the tree and
 * hands it to bind. bind checks eleven child ids in a fixed order and throws on the first one that
 * is absent. No instance is ever returned with a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import ir.cyvaria.libcore.utils.widget.InstantAutoComplete;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class InsuranceDamageBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final InstantAutoComplete driverLoseEditText;

    @NonNull
    public final TextInputLayout drivingAccidentsTextField;

    @NonNull
    public final TextInputLayout financialClaimCount;

    @NonNull
    public final InstantAutoComplete financialLoseEditText;

    @NonNull
    public final TextInputLayout healthClaimCountTextField;

    @NonNull
    public final InstantAutoComplete lifeLoseEditText;

    @NonNull
    public final LinearLayout llDamage;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton rbNo;

    /**
     * Private; all eleven views reach it only from bind after every lookup has passed. rbYes and
     * textView must be present in the layout but have no field.
     */
    private InsuranceDamageBinding(@NonNull ScrollView rootView,
            @NonNull InstantAutoComplete driverLoseEditText,
            @NonNull TextInputLayout drivingAccidentsTextField,
            @NonNull TextInputLayout financialClaimCount,
            @NonNull InstantAutoComplete financialLoseEditText,
            @NonNull TextInputLayout healthClaimCountTextField,
            @NonNull InstantAutoComplete lifeLoseEditText, @NonNull LinearLayout llDamage,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton rbNo,
            @NonNull RadioButton rbYes, @NonNull TextViewCustomBold textView) {
        this.rootView = rootView;
        this.driverLoseEditText = driverLoseEditText;
        this.drivingAccidentsTextField = drivingAccidentsTextField;
        this.financialClaimCount = financialClaimCount;
        this.financialLoseEditText = financialLoseEditText;
        this.healthClaimCountTextField = healthClaimCountTextField;
        this.lifeLoseEditText = lifeLoseEditText;
        this.llDamage = llDamage;
        this.radioGroup = radioGroup;
        this.rbNo = rbNo;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static InsuranceDamageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and then parent must not
        // be null.
        View root = inflater.inflate(R.layout.frg_insurance_damage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsuranceDamageBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // Several ids here use underscores, such as driver_lose_edit_text,
            // financial_lose_edit_text and life_Lose_edit_text with its capital L, while the Java
            // names are camel case; changing an id in the layout means changing the matching
            // constant here.
            id = R.id.driver_lose_edit_text;
            InstantAutoComplete driverLoseEditText = rootView.findViewById(id);
            if (driverLoseEditText == null) {
                break missingId;
            }

            id = R.id.drivingAccidentsTextField;
            TextInputLayout drivingAccidentsTextField = rootView.findViewById(id);
            if (drivingAccidentsTextField == null) {
                break missingId;
            }

            // financialClaimCount is a TextInputLayout, not a number, despite its name; the other
            // two counts follow the TextField naming.
            id = R.id.financialClaimCount;
            TextInputLayout financialClaimCount = rootView.findViewById(id);
            if (financialClaimCount == null) {
                break missingId;
            }

            id = R.id.financial_lose_edit_text;
            InstantAutoComplete financialLoseEditText = rootView.findViewById(id);
            if (financialLoseEditText == null) {
                break missingId;
            }

            id = R.id.healthClaimCountTextField;
            TextInputLayout healthClaimCountTextField = rootView.findViewById(id);
            if (healthClaimCountTextField == null) {
                break missingId;
            }

            id = R.id.life_Lose_edit_text;
            InstantAutoComplete lifeLoseEditText = rootView.findViewById(id);
            if (lifeLoseEditText == null) {
                break missingId;
            }

            id = R.id.llDamage;
            LinearLayout llDamage = rootView.findViewById(id);
            if (llDamage == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            // Both radio buttons are required: a layout lacking rbYes still fails bind after rbNo
            // has been found.
            id = R.id.rbNo;
            RadioButton rbNo = rootView.findViewById(id);
            if (rbNo == null) {
                break missingId;
            }

            id = R.id.rbYes;
            RadioButton rbYes = rootView.findViewById(id);
            if (rbYes == null) {
                break missingId;
            }

            id = R.id.textView;
            TextViewCustomBold textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException for a root of any other type, even
            // once every child lookup has passed.
            return new InsuranceDamageBinding((ScrollView) rootView, driverLoseEditText,
                    drivingAccidentsTextField, financialClaimCount, financialLoseEditText,
                    healthClaimCountTextField, lifeLoseEditText, llDamage, radioGroup, rbNo, rbYes,
                    textView);
        }
        // For example, if only textView is missing, id ends as R.id.textView, and its full
        // resource name ends the message after ten views were found and dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
