/*
 * Concrete PreDefinedService that adds nothing to BasePreDefinedService beyond checking its
 * constructor arguments for null once more after the superclass has stored them.
 */
package ir.cyvaria.libcore.db.predefined;

import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import ir.cyvaria.libcore.db.dao.PreDefinedDao;

import kotlin.jvm.internal.Intrinsics;

public final class DefaultPreDefinedService extends BasePreDefinedService {
    public DefaultPreDefinedService(PreDefinedDao preDefinedDao,
                                    SettingManager settingManager, TextNormalizer securityHelper) {
        super(preDefinedDao, settingManager, securityHelper);
        Intrinsics.checkNotNullParameter(preDefinedDao, "preDefinedDao");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
    }
}
