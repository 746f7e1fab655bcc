/*
 * Inflates or wraps a layout rooted in a ConstraintLayout that combines a RecyclerView with two
 * Spinners, and exposes those three views and the root. inflate uses a non-null parent for layout
 * params, attaches only on request and delegates to bind. bind also requires a LinearLayout
 * spinner container and a divider view to be present, throwing NullPointerException with the
 * resource name of the first missing id, so removing either from the layout breaks binding even
 * though neither is exposed.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class SpinnerListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Spinner firstSpinner;
    @NonNull
    public final Spinner secondSpinner;

    /**
     * Takes every view that bind resolved but keeps only the root, the list and the two spinners.
     */
    private SpinnerListBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ignoredOne,
                               @NonNull RecyclerView recyclerView, @NonNull Spinner firstSpinner,
                               @NonNull Spinner secondSpinner, @NonNull View ignoredTwo) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutSpinnerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerListBinding bind(@NonNull View rootView) {
        // The local named ignored is the value passed as ignoredOne; the container is checked
        // before the list and spinners.
        LinearLayout ignored = rootView.findViewById(ViewIds.spinnerContainer);
        if (ignored == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.spinnerContainer));
        }
        RecyclerView recyclerView = rootView.findViewById(ViewIds.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.recyclerView));
        }
        Spinner firstSpinner = rootView.findViewById(ViewIds.firstSpinner);
        if (firstSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.firstSpinner));
        }
        Spinner secondSpinner = rootView.findViewById(ViewIds.secondSpinner);
        if (secondSpinner == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.secondSpinner));
        }
        // The divider is looked up as a plain View, so any view type under this id passes, and
        // only its absence fails.
        View ignoredTwo = rootView.findViewById(ViewIds.spinnerDivider);
        if (ignoredTwo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.spinnerDivider));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new SpinnerListBinding((ConstraintLayout) rootView, ignored, recyclerView, firstSpinner,
                secondSpinner, ignoredTwo);
    }
}
