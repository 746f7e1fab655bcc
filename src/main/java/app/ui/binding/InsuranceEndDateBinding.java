/*
 * Wraps the views of layout frg_insurance_end_date in one object. inflate builds the view tree and
 * hands it to bind, which looks up each required view by id beneath the root; only then does the
 * private constructor keep the ScrollView root and three of those views in final fields. Either
 * entry point stops with a NullPointerException that names the first id it cannot find, so a
 * binding that exists has every field non-null.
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

public final class InsuranceEndDateBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CalendarWidget endCalendarHelper;

  @NonNull
  public final TextViewCustom error;

  /**
   * Filled from the view with id textViewEndDate; there is no id named endDate.
   */
  @NonNull
  public final TextViewCustomBold endDate;

  private InsuranceEndDateBinding(@NonNull ScrollView rootView,
      @NonNull CalendarWidget endCalendarHelper, @NonNull TextViewCustom error,
      @NonNull ConstraintLayout rootView2, @NonNull TextViewCustomBold endDate) {
    this.rootView = rootView;
    this.endCalendarHelper = endCalendarHelper;
    this.error = error;
    this.endDate = endDate;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceEndDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.frg_insurance_end_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceEndDateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.endCalendarHelper;
      CalendarWidget endCalendarHelper = rootView.findViewById(id);
      if (endCalendarHelper == null) {
        break missingId;
      }

      id = R.id.error;
      TextViewCustom error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      // The inner view with id rootView is a separate ConstraintLayout from the ScrollView
      // argument of the same name; bind throws if it is absent, though the binding exposes no
      // field for it.
      id = R.id.rootView;
      ConstraintLayout rootView2 = rootView.findViewById(id);
      if (rootView2 == null) {
        break missingId;
      }

      id = R.id.textViewEndDate;
      TextViewCustomBold endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      return new InsuranceEndDateBinding((ScrollView) rootView, endCalendarHelper, error,
          rootView2, endDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
