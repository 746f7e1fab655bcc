/*
 * Binds the frg_discount layout, whose root is a ScrollView, to typed fields for its two
 * auto-complete inputs and the two text input layouts around them. inflate creates the view tree
 * and hands its root to bind. bind checks five child ids in order, including a bold text view that
 * callers cannot reach through a field, and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;

import ir.cyvaria.libcore.utils.widget.InstantAutoComplete;
import ir.cyvaria.libcore.utils.widget.TextViewCustomBold;

import org.lanraro.cyvaria.app.R;

public final class DiscountBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final InstantAutoComplete driverDiscountTypeAutoComplete;

    @NonNull
    public final TextInputLayout driverDiscountTypeTextField;

    @NonNull
    public final TextInputLayout personDiscountTextField;

    @NonNull
    public final InstantAutoComplete thirdPersonAutoComplete;

    /**
     * Private, so construction goes only through bind after each required view has been located.
     */
    private DiscountBinding(@NonNull ScrollView rootView,
            @NonNull InstantAutoComplete driverDiscountTypeAutoComplete,
            @NonNull TextInputLayout driverDiscountTypeTextField,
            @NonNull TextInputLayout personDiscountTextField, @NonNull TextViewCustomBold textView,
            @NonNull InstantAutoComplete thirdPersonAutoComplete) {
        this.rootView = rootView;
        this.driverDiscountTypeAutoComplete = driverDiscountTypeAutoComplete;
        this.driverDiscountTypeTextField = driverDiscountTypeTextField;
        this.personDiscountTextField = personDiscountTextField;
        this.thirdPersonAutoComplete = thirdPersonAutoComplete;
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and then adding the view by hand means the view joins parent only when
        // attachToParent is true; in that case parent must be non-null.
        View root = inflater.inflate(R.layout.frg_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiscountBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.driverDiscountTypeAutoComplete;
            InstantAutoComplete driverDiscountTypeAutoComplete = rootView.findViewById(id);
            if (driverDiscountTypeAutoComplete == null) {
                break missingId;
            }

            id = R.id.driverDiscountTypeTextField;
            TextInputLayout driverDiscountTypeTextField = rootView.findViewById(id);
            if (driverDiscountTypeTextField == null) {
                break missingId;
            }

            id = R.id.personDiscountTextField;
            TextInputLayout personDiscountTextField = rootView.findViewById(id);
            if (personDiscountTextField == null) {
                break missingId;
            }

            // The textView id must exist in the layout for bind to succeed, even though the
            // binding offers no field for it.
            id = R.id.textView;
            TextViewCustomBold textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.thirdPersonAutoComplete;
            InstantAutoComplete thirdPersonAutoComplete = rootView.findViewById(id);
            if (thirdPersonAutoComplete == null) {
                break missingId;
            }

            // The ScrollView cast throws ClassCastException for any other root type, so this bind
            // works only on a root of that type.
            return new DiscountBinding((ScrollView) rootView, driverDiscountTypeAutoComplete,
                    driverDiscountTypeTextField, personDiscountTextField, textView,
                    thirdPersonAutoComplete);
        }
        // The label block makes this line reachable only by a break; for example, a missing
        // thirdPersonAutoComplete leaves id at R.id.thirdPersonAutoComplete, and its resource name
        // is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
