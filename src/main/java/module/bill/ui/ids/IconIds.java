package module.bill.ui.ids;

import org.lanraro.cyvaria.app.R;

/**
 * The icons of the bill service types.
 */
public final class IconIds {
    public static final int ic_electricity = R.drawable.ic_electricity;
    public static final int ic_water = R.drawable.ic_water;
    public static final int ic_gas = R.drawable.ic_gas;
    public static final int ic_default = R.drawable.ic_default;

    private IconIds() {
    }
}
