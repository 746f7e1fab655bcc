/*
 * Wraps the insurer_item layout with a ConstraintLayout root. bind requires both a card view and
 * the insurer image view to be present, checking the card first, and the holder keeps the root and
 * the image view. inflate just builds the tree and hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.cyvaria.libcore.utils.widget.ImageViewCustom;

import org.lanraro.cyvaria.app.R;

public final class InsurerItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageViewCustom ibInsurer;

  /**
   * Only the root and ibInsurer are stored, so reaching the card needs a separate findViewById on
   * getRoot().
   */
  private InsurerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHaveInsurance, @NonNull ImageViewCustom ibInsurer) {
    this.rootView = rootView;
    this.ibInsurer = ibInsurer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsurerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.insurer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsurerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card is checked before the image, so when both are missing the error names
      // cardHaveInsurance.
      id = R.id.cardHaveInsurance;
      CardView cardHaveInsurance = rootView.findViewById(id);
      if (cardHaveInsurance == null) {
        break missingId;
      }

      id = R.id.ibInsurer;
      ImageViewCustom ibInsurer = rootView.findViewById(id);
      if (ibInsurer == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root is another type.
      return new InsurerItemBinding((ConstraintLayout) rootView, cardHaveInsurance, ibInsurer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
