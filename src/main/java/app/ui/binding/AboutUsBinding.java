/*
 * Wraps the frg_about_us layout: inflate builds the view tree and hands it to bind, which looks up
 * each required child by ID and returns a holder exposing the root LinearLayout and the about-text
 * view, or throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cyvaria.libcore.utils.widget.TextViewCustom;

import org.lanraro.cyvaria.app.R;

public final class AboutUsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCustom aboutTextContent_TextView;

  private AboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCustom aboutTextContent_TextView, @NonNull TextViewCustom tvTitle) {
    this.rootView = rootView;
    this.aboutTextContent_TextView = aboutTextContent_TextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply only layout params; the view is added
    // afterwards when asked, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frg_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each ID goes into id before its lookup, so a break leaves id on the first missing view;
    // tvTitle must exist too or binding fails.
    missingId: {
      id = R.id.aboutTextContent_TextView;
      TextViewCustom aboutTextContent_TextView = rootView.findViewById(id);
      if (aboutTextContent_TextView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewCustom tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AboutUsBinding((LinearLayout) rootView, aboutTextContent_TextView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
