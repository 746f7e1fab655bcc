package app.charge.core;

/**
 * Gives the width and the height of the activity's screen, in pixels.
 */
public interface ScreenHelper {
    int getScreenWidth(androidx.appcompat.app.AppCompatActivity activity);

    int getScreenHeight(androidx.appcompat.app.AppCompatActivity activity);
}
