package app.ui.binding3;

import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.lanraro.cyvaria.app.R;

/**
 * Binding of calendar_view: the year and month pickers over the day grid.
 */
public final class CalendarViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Spinner spinnerYear;

    @NonNull
    public final Spinner spinnerMonth;

    @NonNull
    public final RecyclerView rvDays;

    private CalendarViewBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinnerYear, @NonNull Spinner spinnerMonth, @NonNull RecyclerView rvDays) {
        this.rootView = rootView;
        this.spinnerYear = spinnerYear;
        this.spinnerMonth = spinnerMonth;
        this.rvDays = rvDays;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.calendar_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarViewBinding bind(@NonNull android.view.View rootView) {
        Spinner spinnerYear = rootView.findViewById(R.id.spinnerYear);
        if (spinnerYear == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinnerYear));
        }
        Spinner spinnerMonth = rootView.findViewById(R.id.spinnerMonth);
        if (spinnerMonth == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.spinnerMonth));
        }
        RecyclerView rvDays = rootView.findViewById(R.id.rvDays);
        if (rvDays == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rvDays));
        }
        return new CalendarViewBinding((LinearLayout) rootView, spinnerYear, spinnerMonth, rvDays);
    }
}
