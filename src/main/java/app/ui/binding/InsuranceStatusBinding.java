/*
 * Binds layout frg_insurance_status, which holds three card views and three text views. inflate
 * builds the ScrollView-rooted tree and hands it to bind. bind finds nine views by id in a fixed
 * order and builds the binding only when all of them are present. Two guidelines and
 * textViewCustomBold2 must exist but go to the constructor without being stored, while the three
 * cards and three texts become public fields. A missing view makes bind throw a
 * NullPointerException naming the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class InsuranceStatusBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardHaveInsurance;

  @NonNull
  public final CardView cardNotHaveInsurance;

  @NonNull
  public final CardView cardZeroInsurance;

  @NonNull
  public final TextViewCustom txtHaveInsurance;

  @NonNull
  public final TextViewCustom txtNotHaveInsurance;

  @NonNull
  public final TextViewCustom txtZeroInsurance;

  /**
   * Arguments arrive in bind's lookup order. The three CardView and three TextViewCustom
   * parameters share types, so a reordered call still compiles but wires the wrong cards or texts.
   */
  private InsuranceStatusBinding(@NonNull ScrollView rootView, @NonNull CardView cardHaveInsurance,
      @NonNull CardView cardNotHaveInsurance, @NonNull CardView cardZeroInsurance,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull TextViewCustomBold textViewCustomBold2, @NonNull TextViewCustom txtHaveInsurance,
      @NonNull TextViewCustom txtNotHaveInsurance, @NonNull TextViewCustom txtZeroInsurance) {
    this.rootView = rootView;
    this.cardHaveInsurance = cardHaveInsurance;
    this.cardNotHaveInsurance = cardNotHaveInsurance;
    this.cardZeroInsurance = cardZeroInsurance;
    this.txtHaveInsurance = txtHaveInsurance;
    this.txtNotHaveInsurance = txtNotHaveInsurance;
    this.txtZeroInsurance = txtZeroInsurance;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, if given, only shapes layout params; attaching is left to
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_insurance_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceStatusBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The first missing view wins: with both cardZeroInsurance and txtZeroInsurance absent, the
      // message names cardZeroInsurance because its lookup comes earlier.
      id = R.id.cardHaveInsurance;
      CardView cardHaveInsurance = rootView.findViewById(id);
      if (cardHaveInsurance == null) {
        break missingId;
      }

      id = R.id.cardNotHaveInsurance;
      CardView cardNotHaveInsurance = rootView.findViewById(id);
      if (cardNotHaveInsurance == null) {
        break missingId;
      }

      id = R.id.cardZeroInsurance;
      CardView cardZeroInsurance = rootView.findViewById(id);
      if (cardZeroInsurance == null) {
        break missingId;
      }

      // The guidelines and textViewCustomBold2 have no fields, yet their absence still makes bind
      // throw, so removing them from the layout also requires removing these lookups.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.textViewCustomBold2;
      TextViewCustomBold textViewCustomBold2 = rootView.findViewById(id);
      if (textViewCustomBold2 == null) {
        break missingId;
      }

      id = R.id.txtHaveInsurance;
      TextViewCustom txtHaveInsurance = rootView.findViewById(id);
      if (txtHaveInsurance == null) {
        break missingId;
      }

      id = R.id.txtNotHaveInsurance;
      TextViewCustom txtNotHaveInsurance = rootView.findViewById(id);
      if (txtNotHaveInsurance == null) {
        break missingId;
      }

      id = R.id.txtZeroInsurance;
      TextViewCustom txtZeroInsurance = rootView.findViewById(id);
      if (txtZeroInsurance == null) {
        break missingId;
      }

      // The cast of the root fails with ClassCastException if the root is not a ScrollView.
      return new InsuranceStatusBinding((ScrollView) rootView, cardHaveInsurance,
          cardNotHaveInsurance, cardZeroInsurance, guideline1, guideline2,
          textViewCustomBold2, txtHaveInsurance, txtNotHaveInsurance, txtZeroInsurance);
    }
    // Reached only by a break; id is the failed lookup's id, and getResourceName turns it into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
