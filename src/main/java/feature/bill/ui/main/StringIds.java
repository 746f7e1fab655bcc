package feature.bill.ui.main;

import org.lanraro.cyvaria.app.R;

/**
 * The strings of the bill entry screen.
 */
public final class StringIds {
    public static final int str_permission_camera_need = R.string.str_permission_camera_need;

    private StringIds() {
    }
}
