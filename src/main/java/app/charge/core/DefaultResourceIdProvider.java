package app.charge.core;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The primary value is the screen width and the secondary one the screen height, in pixels.
 */
public final class DefaultResourceIdProvider implements ResourceIdProvider {
    @Override
    public int getPrimaryResId(AppCompatActivity activity) {
        return metrics(activity).widthPixels;
    }

    @Override
    public int getSecondaryResId(AppCompatActivity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(AppCompatActivity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
