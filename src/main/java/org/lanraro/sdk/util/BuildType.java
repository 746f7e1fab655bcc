/*
 * Gives each BuildType constant a fixed id from 1 to 6, read through getBuildTypeId. Unlike
 * ordinal(), this id does not change if the constants are reordered.
 */
package org.lanraro.sdk.util;

public enum BuildType {
    GENERAL(1),
    BAZAAR(2),
    GOOGLEPLAY(3),
    MYKET(4),
    IRANAPPS(5),
    TAPLEADER(6);

    private int buildTypeId;

    BuildType(int buildTypeId) {
        this.buildTypeId = buildTypeId;
    }

    public int getBuildTypeId() {
        return buildTypeId;
    }
}
