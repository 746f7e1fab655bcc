package app.charge.core;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Reads both sizes from the default display's metrics.
 */
public final class DefaultScreenHelper implements ScreenHelper {
    @Override
    public int getScreenWidth(AppCompatActivity activity) {
        return metrics(activity).widthPixels;
    }

    @Override
    public int getScreenHeight(AppCompatActivity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(AppCompatActivity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
