/*
 * Fixed set of bill service types, each carrying a numeric code, a display title and an icon name.
 * Codes skip 7, so a code equals its ordinal plus one only up to METROPOLITAN_TAX; TAX has ordinal
 * 6 but code 8.
 */
package app.bill.model;

public enum ServiceType {
    WATER(1, "آب", "ic_water"),
    ELECTRICITY(2, "برق", "ic_electricity"),
    GAS(3, "گاز", "ic_gas"),
    TELEPHONE(4, "تلفن ثابت", "ic_telephone"),
    CELL_PHONE(5, "تلفن همراه", "ic_cell_phone"),
    METROPOLITAN_TAX(6, "عوارض شهرداری", "ic_metropolitan_tax"),
    TAX(8, "سازمان مالیات", "ic_tax"),
    DRIVING_PENALTY(9, "جرایم رانندگی", "ic_driving_penalty");

    private final int code;
    private final String title;
    private final String icon;

    public final int getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getIcon() {
        return this.icon;
    }

    private ServiceType(int code, String title, String icon) {
        this.code = code;
        this.title = title;
        this.icon = icon;
    }
}
