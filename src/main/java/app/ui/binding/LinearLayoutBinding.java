/*
 * Wraps a view that is itself a LinearLayout, with no inflate method and no child lookups, so bind
 * only checks and casts its argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    private LinearLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parent) {
        this.rootView = rootView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearLayoutBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message rootView; a view of any other type then
        // fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout parent = (LinearLayout) rootView;

        return new LinearLayoutBinding((LinearLayout) rootView, parent);
    }
}
