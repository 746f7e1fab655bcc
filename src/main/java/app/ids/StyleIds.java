/*
 * Holds two style resource ids as constants for code that applies them.
 */
package app.ids;

import org.lanraro.cyvaria.app.R;

public final class StyleIds {
    public static final int titleStyleId = R.style.MiniFinalPriceStyle;
    public static final int bodyStyleId = R.style.MiniSubtotalPriceStyle;
}
