/*
 * Binds layout frg_insurance_user_profile, a form of five EditTextCustomCard inputs, five
 * TextInputLayouts and four error texts. inflate builds the ScrollView-rooted tree and passes it
 * to bind, which finds fifteen views by id in a fixed order and constructs the binding only if all
 * of them exist. The constructor renames what it stores: layouts found as tiX become xLayout
 * fields, and texts found as tvXError become xError fields. textViewCustomBold2 is required but
 * not stored. A missing view makes bind throw a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import ir.cyvaria.libcore.utils.widget.EditTextCustomCard;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class InsuranceUserProfileBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found by id etBirthDate, while the other four inputs use snake_case ids such as
   * first_name_edit_text; both spellings must match the layout exactly.
   */
  @NonNull
  public final EditTextCustomCard birthDateEdit;

  @NonNull
  public final EditTextCustomCard firstNameEdit;

  @NonNull
  public final EditTextCustomCard lastNameEdit;

  @NonNull
  public final EditTextCustomCard nationalCodeEdit;

  @NonNull
  public final EditTextCustomCard phoneNumberEdit;

  /**
   * Birth date has a layout but no error text; the four error fields cover last name, name,
   * national code and phone number only.
   */
  @NonNull
  public final TextInputLayout birthDateLayout;

  @NonNull
  public final TextInputLayout lastNameLayout;

  /**
   * Comes from id tiName: the ti prefix is dropped and Layout is appended, as for the other four
   * layouts.
   */
  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout nationalCodeLayout;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final TextViewCustom lastNameError;

  @NonNull
  public final TextViewCustom nameError;

  @NonNull
  public final TextViewCustom nationalCodeError;

  @NonNull
  public final TextViewCustom phoneNumberError;

  /**
   * Parameters keep the ti and tv names of the ids and follow bind's lookup order. Most share a
   * type with their neighbours, so a misordered call compiles and binds the wrong views.
   */
  private InsuranceUserProfileBinding(@NonNull ScrollView rootView,
      @NonNull EditTextCustomCard birthDateEdit, @NonNull EditTextCustomCard firstNameEdit,
      @NonNull EditTextCustomCard lastNameEdit, @NonNull EditTextCustomCard nationalCodeEdit,
      @NonNull EditTextCustomCard phoneNumberEdit, @NonNull TextViewCustomBold textViewCustomBold2,
      @NonNull TextInputLayout tiBirthDate, @NonNull TextInputLayout tiLastName,
      @NonNull TextInputLayout tiName, @NonNull TextInputLayout tiNationalCode,
      @NonNull TextInputLayout tiPhoneNumber, @NonNull TextViewCustom tvLastNameError,
      @NonNull TextViewCustom tvNameError, @NonNull TextViewCustom tvNationalCodeError,
      @NonNull TextViewCustom tvPhoneNumberError) {
    this.rootView = rootView;
    this.birthDateEdit = birthDateEdit;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.nationalCodeEdit = nationalCodeEdit;
    this.phoneNumberEdit = phoneNumberEdit;
    // From here on, the stored name differs from the parameter: tiBirthDate becomes
    // birthDateLayout, tvLastNameError becomes lastNameError, and so on.
    this.birthDateLayout = tiBirthDate;
    this.lastNameLayout = tiLastName;
    this.nameLayout = tiName;
    this.nationalCodeLayout = tiNationalCode;
    this.phoneNumberLayout = tiPhoneNumber;
    this.lastNameError = tvLastNameError;
    this.nameError = tvNameError;
    this.nationalCodeError = tvNationalCodeError;
    this.phoneNumberError = tvPhoneNumberError;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the addView below attaches
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_insurance_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceUserProfileBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Ids are checked in this order, so with both etBirthDate and tvPhoneNumberError missing,
      // the error names etBirthDate.
      id = R.id.etBirthDate;
      EditTextCustomCard birthDateEdit = rootView.findViewById(id);
      if (birthDateEdit == null) {
        break missingId;
      }

      id = R.id.first_name_edit_text;
      EditTextCustomCard firstNameEdit = rootView.findViewById(id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      EditTextCustomCard lastNameEdit = rootView.findViewById(id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.national_code_edit_text;
      EditTextCustomCard nationalCodeEdit = rootView.findViewById(id);
      if (nationalCodeEdit == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      EditTextCustomCard phoneNumberEdit = rootView.findViewById(id);
      if (phoneNumberEdit == null) {
        break missingId;
      }

      id = R.id.textViewCustomBold2;
      TextViewCustomBold textViewCustomBold2 = rootView.findViewById(id);
      if (textViewCustomBold2 == null) {
        break missingId;
      }

      id = R.id.tiBirthDate;
      TextInputLayout tiBirthDate = rootView.findViewById(id);
      if (tiBirthDate == null) {
        break missingId;
      }

      id = R.id.tiLastName;
      TextInputLayout tiLastName = rootView.findViewById(id);
      if (tiLastName == null) {
        break missingId;
      }

      id = R.id.tiName;
      TextInputLayout tiName = rootView.findViewById(id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.tiNationalCode;
      TextInputLayout tiNationalCode = rootView.findViewById(id);
      if (tiNationalCode == null) {
        break missingId;
      }

      id = R.id.tiPhoneNumber;
      TextInputLayout tiPhoneNumber = rootView.findViewById(id);
      if (tiPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvLastNameError;
      TextViewCustom tvLastNameError = rootView.findViewById(id);
      if (tvLastNameError == null) {
        break missingId;
      }

      id = R.id.tvNameError;
      TextViewCustom tvNameError = rootView.findViewById(id);
      if (tvNameError == null) {
        break missingId;
      }

      id = R.id.tvNationalCodeError;
      TextViewCustom tvNationalCodeError = rootView.findViewById(id);
      if (tvNationalCodeError == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberError;
      TextViewCustom tvPhoneNumberError = rootView.findViewById(id);
      if (tvPhoneNumberError == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new InsuranceUserProfileBinding((ScrollView) rootView, birthDateEdit, firstNameEdit,
          lastNameEdit, nationalCodeEdit, phoneNumberEdit, textViewCustomBold2, tiBirthDate,
          tiLastName, tiName, tiNationalCode, tiPhoneNumber, tvLastNameError, tvNameError,
          tvNationalCodeError, tvPhoneNumberError);
    }
    // id still holds the failing id; the label missingId and this local can share a name because
    // labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
