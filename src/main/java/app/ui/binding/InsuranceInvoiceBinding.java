/*
 * Binds the views of layout frg_insurance_invoice. inflate creates the tree, which has a
 * RelativeLayout at its root, and passes it to bind. bind checks twenty views by id in a fixed
 * order and calls the private constructor only after all of them are found. Five of those views
 * must exist but are taken only as constructor arguments; the other fifteen become public final
 * fields beside the private root. Any view that is not found stops bind with a
 * NullPointerException naming its id, so a built binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class InsuranceInvoiceBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ButtonCustom btnPayment;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llPreviousInsurer;

  @NonNull
  public final LinearLayout llReleaseDate;

  /**
   * Found under the lowercase id progressbar; the field name differs from it only in case.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextViewCustom tvAmount;

  @NonNull
  public final TextViewCustom tvDate;

  /**
   * The only TextViewCurrency here, while every other text field is a TextViewCustom, so a change
   * of widget type in the layout must be matched in this field and in bind.
   */
  @NonNull
  public final TextViewCurrency tvInsuranceCoverageLevel;

  @NonNull
  public final TextViewCustom tvPaymentAmount;

  @NonNull
  public final TextViewCustom tvPreviousInsuranceCompany;

  @NonNull
  public final TextViewCustom tvPurchasedInsurance;

  @NonNull
  public final TextViewCustom tvReleaseDate;

  @NonNull
  public final TextViewCustom tvTime;

  @NonNull
  public final TextViewCustom tvTypeModel;

  @NonNull
  public final TextViewCustom tvYear;

  /**
   * Parameters follow bind's lookup order. cardView2, guideline, tvFine, tvInsurancePrice and
   * tvPayableAmount are accepted but not stored, so code that needs them must look them up from
   * getRoot(). Many neighbours share the TextViewCustom type, so swapped arguments would still
   * compile and wire the wrong views.
   */
  private InsuranceInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull ButtonCustom btnPayment,
      @NonNull CardView cardView2, @NonNull Guideline guideline, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llPreviousInsurer, @NonNull LinearLayout llReleaseDate,
      @NonNull ProgressBar progressBar, @NonNull TextViewCustom tvAmount,
      @NonNull TextViewCustom tvDate, @NonNull TextViewCustom tvFine,
      @NonNull TextViewCurrency tvInsuranceCoverageLevel, @NonNull TextViewCustom tvInsurancePrice,
      @NonNull TextViewCustom tvPayableAmount, @NonNull TextViewCustom tvPaymentAmount,
      @NonNull TextViewCustom tvPreviousInsuranceCompany,
      @NonNull TextViewCustom tvPurchasedInsurance, @NonNull TextViewCustom tvReleaseDate,
      @NonNull TextViewCustom tvTime, @NonNull TextViewCustom tvTypeModel,
      @NonNull TextViewCustom tvYear) {
    this.rootView = rootView;
    this.btnPayment = btnPayment;
    this.llEndDate = llEndDate;
    this.llPreviousInsurer = llPreviousInsurer;
    this.llReleaseDate = llReleaseDate;
    this.progressBar = progressBar;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvInsuranceCoverageLevel = tvInsuranceCoverageLevel;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPreviousInsuranceCompany = tvPreviousInsuranceCompany;
    this.tvPurchasedInsurance = tvPurchasedInsurance;
    this.tvReleaseDate = tvReleaseDate;
    this.tvTime = tvTime;
    this.tvTypeModel = tvTypeModel;
    this.tvYear = tvYear;
  }

  /**
   * Returns the RelativeLayout that bind was given; through inflate, this is the freshly inflated
   * tree.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and the addView below does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.frg_insurance_invoice, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws before any lookup
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout that holds all twenty ids, or a lookup break
   * or the cast at construction throws.
   */
  @NonNull
  public static InsuranceInvoiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both btnPayment and tvYear are missing, only
      // btnPayment is named, because the first break ends the search.
      id = R.id.btnPayment;
      ButtonCustom btnPayment = rootView.findViewById(id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.llEndDate;
      LinearLayout llEndDate = rootView.findViewById(id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.llPreviousInsurer;
      LinearLayout llPreviousInsurer = rootView.findViewById(id);
      if (llPreviousInsurer == null) {
        break missingId;
      }

      id = R.id.llReleaseDate;
      LinearLayout llReleaseDate = rootView.findViewById(id);
      if (llReleaseDate == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextViewCustom tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextViewCustom tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFine;
      TextViewCustom tvFine = rootView.findViewById(id);
      if (tvFine == null) {
        break missingId;
      }

      id = R.id.tvInsuranceCoverageLevel;
      TextViewCurrency tvInsuranceCoverageLevel = rootView.findViewById(id);
      if (tvInsuranceCoverageLevel == null) {
        break missingId;
      }

      id = R.id.tvInsurancePrice;
      TextViewCustom tvInsurancePrice = rootView.findViewById(id);
      if (tvInsurancePrice == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextViewCustom tvPayableAmount = rootView.findViewById(id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextViewCustom tvPaymentAmount = rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPreviousInsuranceCompany;
      TextViewCustom tvPreviousInsuranceCompany = rootView.findViewById(id);
      if (tvPreviousInsuranceCompany == null) {
        break missingId;
      }

      id = R.id.tvPurchasedInsurance;
      TextViewCustom tvPurchasedInsurance = rootView.findViewById(id);
      if (tvPurchasedInsurance == null) {
        break missingId;
      }

      id = R.id.tvReleaseDate;
      TextViewCustom tvReleaseDate = rootView.findViewById(id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextViewCustom tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTypeModel;
      TextViewCustom tvTypeModel = rootView.findViewById(id);
      if (tvTypeModel == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextViewCustom tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the cast throws ClassCastException if the
      // root is some other view type.
      return new InsuranceInvoiceBinding((RelativeLayout) rootView, btnPayment, cardView2, guideline,
          llEndDate, llPreviousInsurer, llReleaseDate, progressBar, tvAmount, tvDate, tvFine,
          tvInsuranceCoverageLevel, tvInsurancePrice, tvPayableAmount, tvPaymentAmount,
          tvPreviousInsuranceCompany, tvPurchasedInsurance, tvReleaseDate, tvTime, tvTypeModel,
          tvYear);
    }
    // Runs only after a break, with id still holding the id that failed; the label and this local
    // can share the name missingId because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in package:id/entry form, for example ending in
    // id/tvFine when only tvFine is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
