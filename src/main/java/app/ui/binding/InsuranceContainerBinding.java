/*
 * Binds the frg_insurance_container layout, a RelativeLayout holding a frame container, an
 * included cancel and next section, and a StepperWidget. inflate builds the tree and passes its
 * root to bind. bind finds the frame and the included view in that order, binds the included view
 * through CancelNextBinding.bind, then finds the stepper. A missing id throws with its name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ir.cyvaria.libcore.utils.widget.StepperWidget;

import org.lanraro.cyvaria.app.R;

public final class InsuranceContainerBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CancelNextBinding insuranceInclude;

    @NonNull
    public final StepperWidget stepper;

    /**
     * Private, so the included section and the stepper are always non-null in an instance.
     */
    private InsuranceContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout frmContainerInsurance, @NonNull CancelNextBinding insuranceInclude,
            @NonNull StepperWidget stepper) {
        this.rootView = rootView;
        this.insuranceInclude = insuranceInclude;
        this.stepper = stepper;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsuranceContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, since the root is added to it by
        // hand.
        View root = inflater.inflate(R.layout.frg_insurance_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsuranceContainerBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.frmContainer_insurance;
            FrameLayout frmContainerInsurance = rootView.findViewById(id);
            if (frmContainerInsurance == null) {
                break missingId;
            }

            // The included section is found by its include id, include3, but is exposed as
            // insuranceInclude.
            id = R.id.include3;
            View include3 = rootView.findViewById(id);
            if (include3 == null) {
                break missingId;
            }
            // include3 is checked for null first, so CancelNextBinding.bind never gets null from
            // here; any exception it throws is not caught and leaves this method directly.
            CancelNextBinding insuranceInclude = CancelNextBinding.bind(include3);

            // The stepper field comes from the id stepperContainer, so renaming either side must
            // keep the two in step.
            id = R.id.stepperContainer;
            StepperWidget stepper = rootView.findViewById(id);
            if (stepper == null) {
                break missingId;
            }

            // A non-RelativeLayout root makes this cast throw ClassCastException.
            return new InsuranceContainerBinding((RelativeLayout) rootView, frmContainerInsurance,
                    insuranceInclude, stepper);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
