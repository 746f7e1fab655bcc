/*
 * Deferred action for showLiveSelectDialog that opens a BirthDateDialog starting from a
 * PersianDate. Its callback receives a Pair of a String and a PersianDate.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import app.charge.core.PersianCalendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ShowDatePickerDialog extends Lambda implements Function0 {
    final AppCompatActivity activity;
    final PersianCalendar.PersianDate date;
    /**
     * This lifecycle owner is kept apart from the activity, although a caller may pass the
     * activity for both.
     */
    final LifecycleOwner lifecycleOwner;
    final Function1 jalaliCalendar;

    ShowDatePickerDialog(AppCompatActivity ctx, PersianCalendar.PersianDate date, LifecycleOwner lifecycleOwner, Function1 jalaliCalendar) {
        super(0);
        this.activity = ctx;
        this.date = date;
        this.lifecycleOwner = lifecycleOwner;
        this.jalaliCalendar = jalaliCalendar;
    }

    public final void show() {
        // The activity, date, lifecycle owner and callback are forwarded in the same order the
        // presenter received them.
        new BirthDateDialog(this.activity, this.date, this.lifecycleOwner, this.jalaliCalendar).show();
    }

    @Override
    public Object invoke() {
        show();
        return Unit.INSTANCE;
    }
}
