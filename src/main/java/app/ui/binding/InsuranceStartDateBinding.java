/*
 * Binds layout frg_insurance_start_date, which carries two error texts. inflate builds the
 * ScrollView-rooted tree and hands it to bind. bind requires five views by id, in order, then
 * stores the root and four of those views in final fields. The inner rootView ConstraintLayout is
 * required but not stored. Any missing view makes bind throw a NullPointerException that names the
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.cyvaria.libcore.utils.widget.CalendarWidget;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class InsuranceStartDateBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextViewCustom error;

  @NonNull
  public final TextViewCustom errorCarDate;

  @NonNull
  public final CalendarWidget startCalendarHelper;

  /**
   * Filled from id textViewStartDate; the field name does not match the id.
   */
  @NonNull
  public final TextViewCustomBold startDate;

  /**
   * Parameters follow bind's lookup order, which places rootView2 between errorCarDate and
   * startCalendarHelper. error and errorCarDate share a type, so swapping them would compile yet
   * bind the wrong views.
   */
  private InsuranceStartDateBinding(@NonNull ScrollView rootView, @NonNull TextViewCustom error,
      @NonNull TextViewCustom errorCarDate, @NonNull ConstraintLayout rootView2,
      @NonNull CalendarWidget startCalendarHelper, @NonNull TextViewCustomBold startDate) {
    this.rootView = rootView;
    this.error = error;
    this.errorCarDate = errorCarDate;
    this.startCalendarHelper = startCalendarHelper;
    this.startDate = startDate;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceStartDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params without adding the view. addView then
    // attaches it only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_insurance_start_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceStartDateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.error;
      TextViewCustom error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.errorCarDate;
      TextViewCustom errorCarDate = rootView.findViewById(id);
      if (errorCarDate == null) {
        break missingId;
      }

      id = R.id.rootView;
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.startCalendarHelper;
      CalendarWidget startCalendarHelper = rootView.findViewById(id);
      if (startCalendarHelper == null) {
        break missingId;
      }

      id = R.id.textViewStartDate;
      TextViewCustomBold startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was given a root that is not a ScrollView, even
      // when all five views were found.
      return new InsuranceStartDateBinding((ScrollView) rootView, error, errorCarDate, rootView2,
          startCalendarHelper, startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
