package app.generated.library.prilabex.resources;

import org.lanraro.cyvaria.app.R;

/**
 * Input backgrounds of the shop's profile form: normal and error.
 */
public final class Drawables {
    public static final int inputNormal = R.drawable.edit_text_back_default_gray;
    public static final int inputError = R.drawable.edit_text_back_error_red;
}
