package app.res;

import org.lanraro.cyvaria.app.R;

/**
 * Title colours of the retry dialog.
 */
public final class ColorIds {
    public static final int errorColor = R.color.error_color;
    public static final int warningColor = R.color.warning_color;
}
