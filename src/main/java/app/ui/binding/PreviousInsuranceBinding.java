/*
 * Binds the frg_previous_insurance_co layout, rooted at a ConstraintLayout, and exposes an
 * EditText, a ProgressBar and a RecyclerView. inflate creates the tree and delegates to bind. bind
 * requires five IDs, including carTypeTextField and textView, and throws with the resource name of
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class PreviousInsuranceBinding {
  private final ConstraintLayout rootView;

  public final EditText etInsurer;

  public final ProgressBar progressbarInsurer;

  public final RecyclerView rvInsurers;

  /**
   * Arguments follow bind's lookup order; the constructor is private and only bind calls it, after
   * every view has been found.
   */
  private PreviousInsuranceBinding(ConstraintLayout rootView,
      TextInputLayout carTypeTextField, EditText etInsurer,
      ProgressBar progressbarInsurer, RecyclerView rvInsurers,
      TextViewCustomBold textView) {
    this.rootView = rootView;
    this.etInsurer = etInsurer;
    this.progressbarInsurer = progressbarInsurer;
    this.rvInsurers = rvInsurers;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PreviousInsuranceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it is done below when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_previous_insurance_co, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PreviousInsuranceBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each break exits here with id set to the ID that could not be found.
    missingId: {
      id = R.id.carTypeTextField;
      // TextInputLayout comes from the Material Components library; a view with this ID of another
      // class throws ClassCastException on assignment.
      TextInputLayout carTypeTextField = rootView.findViewById(id);
      if (carTypeTextField == null) {
        break missingId;
      }

      id = R.id.etInsurer;
      EditText etInsurer = rootView.findViewById(id);
      if (etInsurer == null) {
        break missingId;
      }

      id = R.id.progressbarInsurer;
      ProgressBar progressbarInsurer = rootView.findViewById(id);
      if (progressbarInsurer == null) {
        break missingId;
      }

      id = R.id.rvInsurers;
      RecyclerView rvInsurers = rootView.findViewById(id);
      if (rvInsurers == null) {
        break missingId;
      }

      id = R.id.textView;
      TextViewCustomBold textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root throws ClassCastException only after
      // all five IDs are found.
      return new PreviousInsuranceBinding((ConstraintLayout) rootView, carTypeTextField, etInsurer,
          progressbarInsurer, rvInsurers, textView);
    }
    // Example: if rvInsurers is absent, carTypeTextField, etInsurer and progressbarInsurer have
    // passed, id holds R.id.rvInsurers, and its full name, such as package:id/rvInsurers, is added
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
