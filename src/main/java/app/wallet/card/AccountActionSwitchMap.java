/*
 * Maps each AccountAction ordinal to a switch case number; only Increase maps to 1, and every
 * other action stays 0.
 */
package app.wallet.card;

import app.account.ui.AccountAdapter;

public final class AccountActionSwitchMap
{
    public static final int[] ACCOUNT_ACTION_CASES = new int[AccountAdapter.AccountAction.values().length];

    static {
        ACCOUNT_ACTION_CASES[AccountAdapter.AccountAction.Increase.ordinal()] = 1;
    }
}
