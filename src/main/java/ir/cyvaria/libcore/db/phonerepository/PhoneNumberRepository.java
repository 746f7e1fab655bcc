/*
 * Contract for listing, deleting and adding stored phone numbers, with the list delivered as an
 * Observable.
 */
package ir.cyvaria.libcore.db.phonerepository;

import io.reactivex.Observable;

import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;

import java.util.List;

public interface PhoneNumberRepository {
    Observable<List<PhoneNumberEntity>> getPhoneNumbers();

    void deletePhoneNumber(PhoneNumberEntity phoneNumberEntity);

    void addPhoneNumber(PhoneNumberEntity phoneNumberEntity);

}
