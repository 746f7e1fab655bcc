package ir.cyvaria.libcore.utils.widget;

import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.BankDefaults;

final class DbLookupFunction extends q.c0.d.m_2<Bank> implements q.c0.c.l_2<String, Bank> {

    public static final DbLookupFunction INSTANCE = new DbLookupFunction();

    DbLookupFunction() {
        super(1);
    }

    @Override
    public final Bank invoke(String str) {
        q.c0.d.l_2.e(str, "it");
        return BankDefaults.defaultBank();
    }
}
