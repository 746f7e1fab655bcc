/*
 * Inflates or wraps a layout rooted in a ConstraintLayout that holds a CalendarWidget and two
 * TextViewCustom labels, and exposes all three. inflateDefault and inflate create the tree and
 * pass it to bind; bind looks up the calendar, then the first text, then the second, and builds
 * the holder only when all three are found.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.CalendarWidget;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;

public final class CalendarBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CalendarWidget calendar;
    @NonNull
    public final TextViewCustom firstText;
    @NonNull
    public final TextViewCustom secondText;

    private CalendarBinding(@NonNull ConstraintLayout rootView, @NonNull CalendarWidget calendar,
                            @NonNull TextViewCustom firstText, @NonNull TextViewCustom secondText) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CalendarBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params come from a parent and the root is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.layoutCalendar, parent, false);
        // A true flag requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        // Each missing view throws NullPointerException with the id's resource name; because
        // lookups are ordered, a missing calendar is reported before any missing text.
        CalendarWidget calendar = rootView.findViewById(ViewIds.calendarWidget);
        if (calendar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.calendarWidget));
        }

        TextViewCustom firstText = rootView.findViewById(ViewIds.firstText);
        if (firstText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.firstText));
        }

        TextViewCustom secondText = rootView.findViewById(ViewIds.secondText);
        if (secondText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ViewIds.secondText));
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException after all lookups succeed.
        return new CalendarBinding((ConstraintLayout) rootView, calendar, firstText, secondText);
    }
}
