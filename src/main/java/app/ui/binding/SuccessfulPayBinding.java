/*
 * Binds the successful payment fragment, a scrolling layout that shows the date and time,
 * insurance period, package name, price, a return-home text and a tracking code. The only entry
 * point is the three-argument inflate followed by bind. bind requires ten IDs in a fixed order. It
 * returns the wrapper only when every one is present and otherwise throws naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class SuccessfulPayBinding {
  /**
   * Scroll view root, typed by the cast at the end of bind.
   */
  private final ScrollView rootView;

  /**
   * Each text field comes from the matching ID with a tv prefix: tvDateTime, tvInsuranceTime,
   * tvPackageName, tvPrice, tvReturnHome and tvTrackingCode.
   */
  public final TextViewCustomBold dateTime;

  public final TextViewCustomBold insuranceTime;

  public final TextViewCustomBold packageName;

  public final TextViewCustomBold price;

  public final TextViewCustomBold returnHome;

  public final TextViewCustomBold trackingCode;

  private SuccessfulPayBinding(ScrollView rootView, ImageView imageView,
      LinearLayout linearLayout2, LinearLayout linearLayout3,
      TextViewCustomBold textViewCustomBold3, TextViewCustomBold dateTime,
      TextViewCustomBold insuranceTime, TextViewCustomBold packageName,
      TextViewCustomBold price, TextViewCustomBold returnHome,
      TextViewCustomBold trackingCode) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.insuranceTime = insuranceTime;
    this.packageName = packageName;
    this.price = price;
    this.returnHome = returnHome;
    this.trackingCode = trackingCode;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static SuccessfulPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the scroll root; the flag below
    // decides whether it is also added to parent.
    View root = inflater.inflate(R.layout.frg_successful_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * imageView, linearLayout2, linearLayout3 and textViewCustomBold3 are checked first and are
   * required even though no public field refers to them. A missing one of these is therefore
   * reported before any of the six exposed texts.
   */
  public static SuccessfulPayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textViewCustomBold3;
      TextViewCustomBold textViewCustomBold3 = rootView.findViewById(id);
      if (textViewCustomBold3 == null) {
        break missingId;
      }

      // From here on the lookups match the exposed fields. If tvPrice and tvTrackingCode are both
      // missing, the break happens at tvPrice and only that ID appears in the error.
      id = R.id.tvDateTime;
      TextViewCustomBold dateTime = rootView.findViewById(id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.tvInsuranceTime;
      TextViewCustomBold insuranceTime = rootView.findViewById(id);
      if (insuranceTime == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextViewCustomBold packageName = rootView.findViewById(id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextViewCustomBold price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvReturnHome;
      TextViewCustomBold returnHome = rootView.findViewById(id);
      if (returnHome == null) {
        break missingId;
      }

      id = R.id.tvTrackingCode;
      TextViewCustomBold trackingCode = rootView.findViewById(id);
      if (trackingCode == null) {
        break missingId;
      }

      // The cast to ScrollView runs after all ten lookups succeed, so a wrong root type is
      // reported as ClassCastException, not as a missing view.
      return new SuccessfulPayBinding((ScrollView) rootView, imageView, linearLayout2, linearLayout3,
          textViewCustomBold3, dateTime, insuranceTime, packageName, price, returnHome,
          trackingCode);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
