/*
 * Static setters, each writing one of BillPayFragment's three injected public fields directly; the
 * fragment's getters throw until the matching field has been set.
 */
package org.lanraro.cyvaria.bill.pay;

import app.charge.core.IconProvider;
import shared.lib.core.util.KeyBoardHelper;

public final class BillPayInjector {
    public static void setBillPayViewModelFactory(BillPayFragment instance, BillPayViewModelFactory setter) {
        instance.billPayViewModelFactory = setter;
    }

    public static void setKeyBoardHelper(BillPayFragment instance, KeyBoardHelper setter) {
        instance.keyBoardHelper = setter;
    }

    public static void setResIdMapper(BillPayFragment instance, IconProvider setter) {
        instance.resIdMapper = setter;
    }
}
