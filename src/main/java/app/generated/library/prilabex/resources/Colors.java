package app.generated.library.prilabex.resources;

import org.lanraro.cyvaria.app.R;

/**
 * Text colours of the shop's profile form: normal and error.
 */
public final class Colors {
    public static final int textNormal = R.color.gray;
    public static final int textError = R.color.redError;
}
