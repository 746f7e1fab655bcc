package app.charge.core;

import android.view.View;

/**
 * Callback invoked with a single View.
 */
public interface ViewCallback {
    void onView(View view);
}
