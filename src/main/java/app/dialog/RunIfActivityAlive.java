/*
 * Carries an activity and an action onto the main thread and runs the action only while the
 * activity is not finishing.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function0;

final class RunIfActivityAlive implements Runnable {
    final AppCompatActivity activity;
    final Function0 action;

    RunIfActivityAlive(AppCompatActivity act, Function0 action) {
        this.activity = act;
        this.action = action;
    }

    @Override
    public final void run() {
        // The check runs when the Runnable executes, not when it was posted. An activity that
        // starts finishing in between skips the action silently.
        if (!activity.isFinishing()) {
            action.invoke();
        }
    }
}
