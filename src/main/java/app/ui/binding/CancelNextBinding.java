/*
 * Wraps a card view whose subtree must hold a next button, a guideline and a cancel text, and
 * exposes the button and the text as fields. bind looks each ID up in a fixed order and either
 * builds the wrapper or throws a NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;

import ir.cyvaria.libcore.utils.widget.ButtonCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class CancelNextBinding {
  private final CardView rootView;

  public final ButtonCustom nextButton;

  public final TextViewCustom cancelText;

  private CancelNextBinding(CardView rootView, ButtonCustom nextButton,
      Guideline guideline, TextViewCustom cancelText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.cancelText = cancelText;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CancelNextBinding bind(View rootView) {
    int id;
    // A break out of this labeled block skips the return and falls through to the throw with id
    // still set to the failed lookup. For example, if btnNext is found but guideline is not, the
    // message names guideline.
    missingId: {
      id = R.id.btnNext;
      ButtonCustom nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextViewCustom cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      // The cast to CardView runs only after all three lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new CancelNextBinding((CardView) rootView, nextButton, guideline, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
