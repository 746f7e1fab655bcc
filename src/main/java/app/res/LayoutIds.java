package app.res;

public final class LayoutIds {
    /**
     * A compile-time constant, so its value is copied into every class that uses it. Changing it
     * means rebuilding those classes.
     */
    public static final int layoutId = 2130903040;
}
