/*
 * Wraps the frg_car_info form: a ScrollView root with three auto-complete inputs for car type,
 * model and year, their TextInputLayout wrappers and a progress overlay. inflate builds the tree
 * and passes it to bind, which looks up twelve IDs in a fixed order. bind stops at the first
 * absent one and throws with its resource name. When every view is present, it hands all of them
 * to the constructor and returns the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import ir.cyvaria.libcore.utils.widget.InstantAutoComplete;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class CarInfoBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final InstantAutoComplete actCarModel;

  @NonNull
  public final InstantAutoComplete actCarType;

  @NonNull
  public final InstantAutoComplete actYearInfo;

  @NonNull
  public final TextInputLayout carModelTextField;

  @NonNull
  public final TextInputLayout carTypeTextField;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextInputLayout yearTextField;

  /**
   * Receives every view bind found, but stores only the root and the seven public views;
   * linearLayout, ll, progressbar, textView and view are required by bind yet not kept.
   */
  private CarInfoBinding(@NonNull ScrollView rootView, @NonNull InstantAutoComplete actCarModel,
      @NonNull InstantAutoComplete actCarType, @NonNull InstantAutoComplete actYearInfo,
      @NonNull TextInputLayout carModelTextField, @NonNull TextInputLayout carTypeTextField,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout ll,
      @NonNull ProgressBar progressbar, @NonNull RelativeLayout rlProgress,
      @NonNull TextViewCustomBold textView, @NonNull View view,
      @NonNull TextInputLayout yearTextField) {
    this.rootView = rootView;
    this.actCarModel = actCarModel;
    this.actCarType = actCarType;
    this.actYearInfo = actYearInfo;
    this.carModelTextField = carModelTextField;
    this.carTypeTextField = carTypeTextField;
    this.rlProgress = rlProgress;
    this.yearTextField = yearTextField;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so parent only supplies layout params; a true attachToParent then adds
    // the view by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_car_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarInfoBinding bind(@NonNull View rootView) {
    int id;
    // If any of the twelve lookups returns null, the break skips the constructor and falls to the
    // error path with id still holding that view's ID. With ll absent, for example, the message
    // names ll even if later views are also missing.
    missingId: {
      id = R.id.actCarModel;
      InstantAutoComplete actCarModel = rootView.findViewById(id);
      if (actCarModel == null) {
        break missingId;
      }

      id = R.id.actCarType;
      InstantAutoComplete actCarType = rootView.findViewById(id);
      if (actCarType == null) {
        break missingId;
      }

      id = R.id.actYearInfo;
      InstantAutoComplete actYearInfo = rootView.findViewById(id);
      if (actYearInfo == null) {
        break missingId;
      }

      id = R.id.carModelTextField;
      TextInputLayout carModelTextField = rootView.findViewById(id);
      if (carModelTextField == null) {
        break missingId;
      }

      id = R.id.carTypeTextField;
      TextInputLayout carTypeTextField = rootView.findViewById(id);
      if (carTypeTextField == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextViewCustomBold textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The view entry is looked up as a plain View, so any widget with this ID passes. A typed
      // lookup above whose view has a different class throws ClassCastException at the assignment
      // instead.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yearTextField;
      TextInputLayout yearTextField = rootView.findViewById(id);
      if (yearTextField == null) {
        break missingId;
      }

      // Reached only when all twelve views exist; the ScrollView cast throws ClassCastException if
      // the layout's root is another type.
      return new CarInfoBinding((ScrollView) rootView, actCarModel, actCarType, actYearInfo,
          carModelTextField, carTypeTextField, linearLayout, ll, progressbar, rlProgress, textView,
          view, yearTextField);
    }
    // getResourceName converts the saved integer into a readable resource name for the message;
    // every missing view is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
