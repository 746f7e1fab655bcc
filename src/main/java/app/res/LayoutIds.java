package app.res;

public final class LayoutIds {
    /**
     * A compile-time constant, so its value is copied into every class that uses it. Changing it
     * means rebuilding those classes.
     */
    public static final int layoutId = 2130903040;

    public static final int dlg_retry = org.lanraro.cyvaria.app.R.layout.dlg_retry;

    public static final int closeDialogLayout = org.lanraro.cyvaria.app.R.layout.dlg_close;
}
