/*
 * Stores phone numbers through PhoneNumberDao in the form normalizeText produces and hands them
 * back reverse-normalized. loadPhoneNumbers runs when getPhoneNumbers is called. It also migrates
 * rows found in plain form by deleting each one and re-adding it through addPhoneNumber.
 * addPhoneNumber skips duplicates and evicts the first listed row when three are stored.
 */
package ir.cyvaria.libcore.db.phonerepository;

import app.charge.core.TextNormalizer;
import app.calendar.util.CalendarUtilKt;

import io.reactivex.Observable;

import ir.cyvaria.libcore.db.dao.PhoneNumberDao;
import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class PhoneNumberRepositoryImpl implements PhoneNumberRepository {
    private final PhoneNumberDao phoneNumberDao;
    private final TextNormalizer securityHelper;

    public PhoneNumberRepositoryImpl(PhoneNumberDao phoneNumberDao, TextNormalizer securityHelper) {
        Intrinsics.checkNotNullParameter(phoneNumberDao, "phoneNumberDao");
        Intrinsics.checkNotNullParameter(securityHelper, "securityHelper");
        this.phoneNumberDao = phoneNumberDao;
        this.securityHelper = securityHelper;
    }

    /**
     * Builds detached copies with plain numbers, in the order getAll returns them.
     */
    private final List<PhoneNumberEntity> loadPhoneNumbers() {
        List<PhoneNumberEntity> _phones = phoneNumberDao.getAll();
        ArrayList<PhoneNumberEntity> phones = new ArrayList<>();

        // A null result from getAll yields an empty list instead of failing.
        if (_phones != null) {
            for (PhoneNumberEntity phone : _phones) {
                PhoneNumberEntity phone2 = new PhoneNumberEntity(phone.getId(), phone.getPhoneNumber());
                // True when the stored number is not a plain phone number according to
                // isPhoneNumber, so it is taken as normalized and reversed for the copy.
                boolean exist = !CalendarUtilKt.isPhoneNumber(phone.getPhoneNumber());
                if (exist) {
                    phone2.setPhoneNumber(securityHelper.reverseNormalizeText(phone2.getPhoneNumber()));
                }

                phones.add(phone2);

                // A phone number kept in plain form is stored again through addPhoneNumber
                if (!exist) {
                    // The original entity still holds the plain number, so addPhoneNumber
                    // normalizes it and inserts it with the same id. The copy already in phones is
                    // unaffected.
                    deletePhoneNumber(phone);
                    addPhoneNumber(phone);
                }
            }
        }

        return phones;
    }

    @Override
    public Observable<List<PhoneNumberEntity>> getPhoneNumbers() {
        final List<PhoneNumberEntity> phones = loadPhoneNumbers();
        Observable<List<PhoneNumberEntity>> create = Observable.create(new PhoneNumberListOnSubscribe<PhoneNumberEntity>(phones));
        Intrinsics.checkNotNullExpressionValue(create, "Observable.create<List<P\u2026it.onComplete()\n        }");
        return create;
    }

    @Override
    public void deletePhoneNumber(PhoneNumberEntity phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        phoneNumberDao.delete(phoneNumber);
    }

    @Override
    public void addPhoneNumber(PhoneNumberEntity phoneNumberEntity) {
        Intrinsics.checkNotNullParameter(phoneNumberEntity, "phoneNumberEntity");
        // Duplicates are matched on the normalized form; a number already stored is left as it is,
        // so re-adding a stored number keeps all entries.
        String normalized = securityHelper.normalizeText(phoneNumberEntity.getPhoneNumber());
        if (phoneNumberDao.getByPhoneNumber(normalized) != null)
            return;

        // At most three numbers are kept: the oldest one is dropped. A null list counts as zero entries.
        List<PhoneNumberEntity> temp = phoneNumberDao.getAll();
        // Eviction happens only when getAll reports exactly three rows, and temp.get(0) is
        // whichever row the DAO lists first.
        if ((temp == null ? 0 : temp.size()) == 3) {
            phoneNumberDao.delete(temp.get(0));
        }

        // The stored copy keeps the given id.
        phoneNumberDao.insert(new PhoneNumberEntity(phoneNumberEntity.getId(), normalized));
    }
}
