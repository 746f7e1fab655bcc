/*
 * Lookup table, filled once when the class loads, that turns a pay method's ordinal into a switch
 * case number.
 */
package ir.cyvaria.libcore.utils.widget;

/**
 * Maps ButtonPay.PayMethod ordinals to switch case indices.
 */
public final class ButtonPaySwitchMap {
    public static final int[] PAY_METHOD_CASES = new int[ButtonPay.PayMethod.values().length];

    static {
        // PAN gives case 1 and WALLET case 2; any other method keeps the array default, 0.
        PAY_METHOD_CASES[ButtonPay.PayMethod.PAN.ordinal()] = 1;
        PAY_METHOD_CASES[ButtonPay.PayMethod.WALLET.ordinal()] = 2;
    }
}
