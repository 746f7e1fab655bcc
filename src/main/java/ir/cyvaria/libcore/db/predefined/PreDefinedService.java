/*
 * Contract for reading and setting the predefined entry of a category.
 */
package ir.cyvaria.libcore.db.predefined;

import ir.cyvaria.libcore.db.entity.PreDefinedEntity;

public interface PreDefinedService {
    PreDefinedEntity getEntry(long catId);
    void setPhoneNumber(String phoneNumber, long catId);
}
