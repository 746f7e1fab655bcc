package app.wallet.card;

import app.module.wallet.feature.adapter.WalletActionAdapter;

public final class TransactionTypeSwitchMap
{
    /**
     * Sized to the enum's value count; only Increase maps to 1, every other constant stays 0.
     */
    public static final int[] $SwitchMap$app$module$wallet$feature$adapter$WalletActionAdapter$TransactionType = new int[WalletActionAdapter.TransactionType.values().length];

    static {
        $SwitchMap$app$module$wallet$feature$adapter$WalletActionAdapter$TransactionType[WalletActionAdapter.TransactionType.Increase.ordinal()] = 1;
    }
}
