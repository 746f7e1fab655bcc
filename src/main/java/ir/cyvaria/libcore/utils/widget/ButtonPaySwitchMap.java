package ir.cyvaria.libcore.utils.widget;

/**
 * Maps ButtonPay.PayMethod ordinals to switch case indices.
 */
public final class ButtonPaySwitchMap {
    /**
     * Sized to the enum, so any method not assigned below keeps 0 and reaches the switch default.
     */
    public static final int[] $SwitchMap$ir$cyvaria$libcore$utils$widget$ButtonPay$PayMethod = new int[ButtonPay.PayMethod.values().length];

    static {
        $SwitchMap$ir$cyvaria$libcore$utils$widget$ButtonPay$PayMethod[ButtonPay.PayMethod.PAN.ordinal()] = 1;
        $SwitchMap$ir$cyvaria$libcore$utils$widget$ButtonPay$PayMethod[ButtonPay.PayMethod.WALLET.ordinal()] = 2;
    }
}
