/*
 * Exposes the views of the frg_failed_payment layout through typed fields: a repeat-purchase
 * container and four bold text views for date, package name, price and tracking code. inflate
 * builds the tree from the layout and passes the root to bind. bind requires nine child ids in a
 * fixed order, and the first absent one aborts it with an exception that names it. The root has to
 * be a ScrollView because of the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class FailedPaymentBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout llRepeatPurchase;

    @NonNull
    public final TextViewCustomBold tvDateTime;

    @NonNull
    public final TextViewCustomBold tvPackageName;

    @NonNull
    public final TextViewCustomBold tvPrice;

    @NonNull
    public final TextViewCustomBold tvTrackingCode;

    /**
     * Private; only bind calls it, and only after all nine lookups have returned non-null views.
     */
    private FailedPaymentBinding(@NonNull ScrollView rootView, @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout llRepeatPurchase,
            @NonNull ProgressBar progressbar, @NonNull TextViewCustomBold textViewCustomBold3,
            @NonNull TextViewCustomBold tvDateTime, @NonNull TextViewCustomBold tvPackageName,
            @NonNull TextViewCustomBold tvPrice, @NonNull TextViewCustomBold tvTrackingCode) {
        this.rootView = rootView;
        this.llRepeatPurchase = llRepeatPurchase;
        this.tvDateTime = tvDateTime;
        this.tvPackageName = tvPackageName;
        this.tvPrice = tvPrice;
        this.tvTrackingCode = tvTrackingCode;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FailedPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lends its LayoutParams type during inflation, but attaching waits for
        // the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.frg_failed_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FailedPaymentBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The image, layout, progress bar and textViewCustomBold3 lookups come first, so a
            // layout missing any of them fails before the exposed fields are checked.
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

            id = R.id.llRepeatPurchase;
            LinearLayout llRepeatPurchase = rootView.findViewById(id);
            if (llRepeatPurchase == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = rootView.findViewById(id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.textViewCustomBold3;
            TextViewCustomBold textViewCustomBold3 = rootView.findViewById(id);
            if (textViewCustomBold3 == null) {
                break missingId;
            }

            id = R.id.tvDateTime;
            TextViewCustomBold tvDateTime = rootView.findViewById(id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvPackageName;
            TextViewCustomBold tvPackageName = rootView.findViewById(id);
            if (tvPackageName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextViewCustomBold tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTrackingCode;
            TextViewCustomBold tvTrackingCode = rootView.findViewById(id);
            if (tvTrackingCode == null) {
                break missingId;
            }

            // ClassCastException follows if the root passed to bind is not a ScrollView, even when
            // every child was found.
            return new FailedPaymentBinding((ScrollView) rootView, imageView, linearLayout2,
                    llRepeatPurchase, progressbar, textViewCustomBold3, tvDateTime, tvPackageName,
                    tvPrice, tvTrackingCode);
        }
        // Only a break reaches here, so id is the first missing one; for example, if tvPrice is
        // absent, R.id.tvPrice is resolved to its full resource name for the message, and
        // tvTrackingCode is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
