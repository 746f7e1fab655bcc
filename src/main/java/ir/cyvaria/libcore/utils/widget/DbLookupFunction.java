/*
 * One-argument Kotlin function, shared through INSTANCE, that ignores its string argument and
 * returns BankDefaults.defaultBank() on each call.
 */
package ir.cyvaria.libcore.utils.widget;

import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.BankDefaults;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DbLookupFunction extends Lambda<Bank> implements Function1<String, Bank> {

    public static final DbLookupFunction INSTANCE = new DbLookupFunction();

    DbLookupFunction() {
        super(1);
    }

    @Override
    public final Bank invoke(String str) {
        // A null argument throws here before any bank is looked up.
        Intrinsics.checkNotNullParameter(str, "it");
        return BankDefaults.defaultBank();
    }
}
