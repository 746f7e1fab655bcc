/*
 * Holds the layout resource ids that FormBinding and PaymentBinding inflate.
 */
package app.ids;

import org.lanraro.cyvaria.app.R;

public final class LayoutIds {
    public static final int formLayoutId = R.layout.fragment_charge_phone;
    public static final int paymentLayoutId = R.layout.fragment_charge_pay;
}
