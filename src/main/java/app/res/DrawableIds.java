package app.res;

import org.lanraro.cyvaria.app.R;

/**
 * Icons of the retry dialog.
 */
public final class DrawableIds {
    public static final int errorIcon = R.drawable.error_icon;
    public static final int warningIcon = R.drawable.warning_icon;
}
