/*
 * Acts as an activity lifecycle callback that remembers the activity most recently created,
 * started or resumed, so other code can fetch it through getCurrentActivity. The other callbacks
 * leave the reference unchanged.
 */
package app.notification;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ApiService implements Application.ActivityLifecycleCallbacks {

    /**
     * Null until the first activity is created, started or resumed.
     */
    private Activity currentActivity;

    public final Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
