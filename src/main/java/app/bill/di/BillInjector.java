/*
 * Declares the two entry points that fill a bill pay or bill main fragment.
 */
package app.bill.di;

import org.lanraro.cyvaria.bill.main.BillMainFragment;
import org.lanraro.cyvaria.bill.pay.BillPayFragment;

public interface BillInjector {
    void injectPay(BillPayFragment fragment);

    void injectMain(BillMainFragment fragment);
}
