/*
 * Binds layout frg_insurance_release_date. inflate builds the ScrollView-rooted tree and passes it
 * to bind, which requires four views by id and then constructs the binding. Only the root, error
 * and releaseCalendarHelper are kept; the inner rootView layout and textViewCustomBold2 must exist
 * for bind to succeed but are not exposed. A missing view ends bind with a NullPointerException
 * that names its id.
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

public final class InsuranceReleaseDateBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextViewCustom error;

  @NonNull
  public final CalendarWidget releaseCalendarHelper;

  /**
   * The signature follows bind's lookup order, error then releaseCalendarHelper; these two have
   * different types, so swapping them would not compile.
   */
  private InsuranceReleaseDateBinding(@NonNull ScrollView rootView, @NonNull TextViewCustom error,
      @NonNull CalendarWidget releaseCalendarHelper, @NonNull ConstraintLayout rootView2,
      @NonNull TextViewCustomBold textViewCustomBold2) {
    this.rootView = rootView;
    this.error = error;
    this.releaseCalendarHelper = releaseCalendarHelper;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceReleaseDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_insurance_release_date, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceReleaseDateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.error;
      TextViewCustom error = rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.releaseCalendarHelper;
      CalendarWidget releaseCalendarHelper = rootView.findViewById(id);
      if (releaseCalendarHelper == null) {
        break missingId;
      }

      // Looks up the inner view whose id is rootView, which is a separate ConstraintLayout from
      // the ScrollView argument of the same name.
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

      return new InsuranceReleaseDateBinding((ScrollView) rootView, error, releaseCalendarHelper,
          rootView2, textViewCustomBold2);
    }
    // id holds the id of the lookup that failed, for example textViewCustomBold2 when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
