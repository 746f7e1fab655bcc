/*
 * Keeps a predefined entry per category, holding a number and an amount, in PreDefinedDao. The
 * table is seeded lazily from the config's predefined list whenever a lookup finds it empty.
 * Numbers are written through TextNormalizer.normalizeText and read back through
 * reverseNormalizeText, unless the stored value already passes isPhoneNumber. Because of that
 * check, rows holding plain numbers and rows holding normalized numbers can both be read.
 */
package ir.cyvaria.libcore.db.predefined;

import app.charge.core.SettingManager;
import app.charge.core.TextNormalizer;
import app.payment.model.ConfigResponse;
import app.payment.model.PreDefined;
import app.calendar.util.CalendarUtilKt;
import ir.cyvaria.libcore.db.dao.PreDefinedDao;
import ir.cyvaria.libcore.db.entity.PreDefinedEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public class BasePreDefinedService implements PreDefinedService {

    private final PreDefinedDao preDefinedDao;
    private final SettingManager settingManager;
    private final TextNormalizer securityHelper;

    public BasePreDefinedService(PreDefinedDao preDefinedDao,
                                 SettingManager settingManager, TextNormalizer securityHelper) {
        Intrinsics.checkNotNullParameter(preDefinedDao, "preDefinedDao");
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        this.preDefinedDao = preDefinedDao;
        this.settingManager = settingManager;
        this.securityHelper = securityHelper;
    }

    // Fills the table from the config's predefined list when it is empty, then looks up the entry.
    private PreDefinedEntity loadEntry(long catId) {
        // The seeding check runs on every lookup. If the config or its predefined list is null, an
        // empty list is inserted and the table stays empty, so later calls check the config again.
        Collection collection = this.preDefinedDao.getAll();
        if (collection == null || collection.isEmpty()) {
            List data;
            ConfigResponse config = this.settingManager.getConfig();
            if (config != null) {
                Iterable preDefinedList = config.getPreDefinedList();
                if (preDefinedList != null) {
                    // Seeded rows get an empty number plus the config's amount and category. The
                    // 10 only sizes the list when the source's size is not known.
                    Collection entities = new ArrayList(CollectionsKt.collectionSizeOrDefault(preDefinedList, 10));
                    Iterator iterator = preDefinedList.iterator();

                    while (iterator.hasNext()) {
                        PreDefined preDefined = (PreDefined) iterator.next();
                        entities.add(new PreDefinedEntity(0L, "", preDefined.getAmount(), preDefined.getCatId()));
                    }

                    data = CollectionsKt.toList(entities);
                } else {
                    data = null;
                }
            } else {
                data = null;
            }

            this.preDefinedDao.insertAll(data == null ? CollectionsKt.emptyList() : data);
        }

        // Returns null when no row has this category.
        return preDefinedDao.getByCatId(catId);

    }

    @Override
    public PreDefinedEntity getEntry(long catId) {

        PreDefinedEntity preDefinedEntity = this.loadEntry(catId);
        // A stored number that already passes isPhoneNumber is returned as it is; any other number
        // is run through reverseNormalizeText first.
        if (preDefinedEntity != null && !CalendarUtilKt.isPhoneNumber(preDefinedEntity.getNumber())) {
            preDefinedEntity.setNumber(this.securityHelper.reverseNormalizeText(preDefinedEntity.getNumber()));
        }

        if (preDefinedEntity == null) {
            // A missing row yields a zero-valued entity, so getEntry never returns null.
            preDefinedEntity = new PreDefinedEntity(0L, "", 0L, 0L);
        }

        return preDefinedEntity;
    }

    @Override
    public void setPhoneNumber(String phoneNumber, long catID) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // loadEntry may seed the table first. When that happens, the freshly seeded row for this
        // category is updated rather than a second row inserted.
        PreDefinedEntity entity = this.loadEntry(catID);
        if (entity == null) {
            // Only the normalized form of the number is stored. A newly inserted row gets amount
            // 0.
            this.preDefinedDao.insert(new PreDefinedEntity(0L, this.securityHelper.normalizeText(phoneNumber), 0L,
                    catID));
        } else {
            entity.setNumber(this.securityHelper.normalizeText(phoneNumber));
            this.preDefinedDao.update(entity);
        }
    }
}
