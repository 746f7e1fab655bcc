/*
 * Classifies mobile numbers by their first three digits after normalising them. The prefix checks
 * first require 11 or 12 characters. getStrippedMobileNumber then removes a leading "98" or "0",
 * and the remaining three-digit prefix is looked up in the static tables. getOperator maps a
 * prefix to one operator, while the validity methods accept any listed prefix. Manufacturer ids
 * are mapped through a separate switch.
 */
package org.lanraro.sdk.util.phone;

import java.util.Arrays;

import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.product.ManufacturerEnum;

public class MobileNumberHelperImpl implements MobileNumberHelper {
    /**
     * The tables hold digits left after the country code or leading zero is stripped. "912" and
     * "920" appear only in VOUCHER_PREFIXES, yet getOperator assigns them to MCI and RIGHTEL.
     */
    public static final String[] MCI_PREFIXES = new String[]{"919", "910", "913", "914", "915", "916", "917", "918", "911", "990", "991", "994"};
    public static final String[] IRANCELL_PREFIXES = new String[]{"930", "933", "935", "936", "937", "938", "939", "902", "901", "903", "904", "905"};
    public static final String[] RIGHTEL_PREFIXES = new String[]{"921", "922"};
    public static final String[] TALIYA_PREFIXES = new String[]{"932"};
    public static final String[] WIMAX_PREFIXES = new String[]{"941"};
    public static final String[] VOUCHER_PREFIXES = new String[]{"912", "920"};
    public static final String[] SHATEL_PREFIXES = new String[]{"998","900"};

    @Override
    public ManufacturerEnum getOperator(String mobileNumber) {
        ManufacturerEnum result = null;

        // hasValidLength dereferences the string, so a null number throws. A number of valid
        // length with no listed prefix falls through every branch and returns null.
        if (!this.hasValidLength(mobileNumber)) {
            return null;
        }

        // Example: "09121234567" strips to "9121234567", whose prefix "912" gives MCI.
        // "989351234567" strips to "9351234567", whose prefix "935" gives IRANCELL.
        String prefix = this.getStrippedMobileNumber(mobileNumber).substring(0, 3);
        if (Arrays.asList(MCI_PREFIXES).contains(prefix) || prefix.equals("912")) {
            result = ManufacturerEnum.MCI;
        } else if (Arrays.asList(IRANCELL_PREFIXES).contains(prefix)) {
            result = ManufacturerEnum.IRANCELL;
        } else if (Arrays.asList(RIGHTEL_PREFIXES).contains(prefix) || prefix.equals("920")) {
            result = ManufacturerEnum.RIGHTEL;
        } else if (Arrays.asList(TALIYA_PREFIXES).contains(prefix)) {
            result = ManufacturerEnum.TALIYA;
        } else if (Arrays.asList(WIMAX_PREFIXES).contains(prefix)) {
            result = ManufacturerEnum.WIMAX;
        } else if (Arrays.asList(SHATEL_PREFIXES).contains(prefix)) {
            result = ManufacturerEnum.SHATEL;
        }

        return result;
    }

    @Override
    public Boolean hasValidLength(String mobileNumber) {
        // The bounds count raw characters and are inclusive. Eleven fits the zero form (0 plus ten
        // digits) and twelve fits the 98 form, while a bare ten-digit number fails. Characters are
        // not checked to be digits.
        return mobileNumber.length() <= 12 && mobileNumber.length() >= 11;
    }

    @Override
    public Boolean isValidMobileNumber(String mobileNumber, ManufacturerEnum manufacturerEnum) {
        ManufacturerEnum operator = this.getOperator(mobileNumber);
        // The result is true only when the derived operator equals the given one. For example,
        // "09201234567" with RIGHTEL returns true, and a null manufacturer always returns false.
        return operator != null && operator == manufacturerEnum;
    }

    @Override
    public Boolean isValidMobileNumber(String mobileNumber) {
        if (!this.hasValidLength(mobileNumber)) {
            return false;
        }

        String prefix = this.getStrippedMobileNumber(mobileNumber).substring(0, 3);

        // Unlike getOperator, this check accepts the voucher prefixes directly, so "912" and "920"
        // pass here too.
        return Arrays.asList(MCI_PREFIXES).contains(prefix) ||
                Arrays.asList(IRANCELL_PREFIXES).contains(prefix) ||
                Arrays.asList(RIGHTEL_PREFIXES).contains(prefix) ||
                Arrays.asList(TALIYA_PREFIXES).contains(prefix) ||
                Arrays.asList(WIMAX_PREFIXES).contains(prefix) ||
                Arrays.asList(VOUCHER_PREFIXES).contains(prefix) ||
                Arrays.asList(SHATEL_PREFIXES).contains(prefix);
    }

    @Override
    public Boolean isValidForVoucherSMS(String mobileNumber) {
        if (!this.hasValidLength(mobileNumber)) {
            return false;
        }

        String prefix = this.getStrippedMobileNumber(mobileNumber).substring(0, 3);

        // The result is true when isValidMobileNumber accepts the number or its prefix is a
        // voucher prefix. For example, "09201234567" passes through prefix "920".
        return this.isValidMobileNumber(mobileNumber) || Arrays.asList(VOUCHER_PREFIXES).contains(prefix);
    }

    private Boolean hasCountryCode(String mobileNumber) {
        // Only one of the two prefixes is ever removed. So "980912123456" keeps its zero and gives
        // prefix "091", which matches no table.
        return mobileNumber.startsWith("98");
    }

    private Boolean isStartedWithZero(String mobileNumber) {
        return mobileNumber.startsWith("0");
    }

    @Override
    public String getZeroIncludedMobileNumber(String mobileNumber) {
        if (this.hasCountryCode(mobileNumber)) {
            // There is no length check here. "989121234567", "09121234567" and "9121234567" all
            // become "09121234567", and an empty string becomes "0".
            mobileNumber = mobileNumber.substring(2, mobileNumber.length());
        } else if (this.isStartedWithZero(mobileNumber)) {
            mobileNumber = mobileNumber.substring(1, mobileNumber.length());
        }

        return "0" + mobileNumber;
    }

    /**
     * Uses the same stripping as getZeroIncludedMobileNumber but adds no zero. Callers take three
     * characters from the result, which the 11-to-12 length check guarantees.
     */
    private String getStrippedMobileNumber(String mobileNumber) {
        if (this.hasCountryCode(mobileNumber)) {
            mobileNumber = mobileNumber.substring(2, mobileNumber.length());
        } else if (this.isStartedWithZero(mobileNumber)) {
            mobileNumber = mobileNumber.substring(1, mobileNumber.length());
        }

        return mobileNumber;
    }

    @Override
    public ManufacturerEnum getManufacturerFromProduct(Product product) {
        // Ids other than 1, 3, 4 and 7 keep the IRANCELL default; for example, id 2 returns
        // IRANCELL. The product must not be null.
        ManufacturerEnum manufacturer = ManufacturerEnum.IRANCELL;
        switch (product.getManufacturerId()) {
            case 1:
                manufacturer = ManufacturerEnum.IRANCELL;
                break;
            case 3:
                manufacturer = ManufacturerEnum.MCI;
                break;
            case 4:
                manufacturer = ManufacturerEnum.RIGHTEL;
                break;
            case 7:
                manufacturer = ManufacturerEnum.SHATEL;
                break;
        }
        return manufacturer;
    }

    @Override
    public ManufacturerEnum getManufacturerFromProduct(int manufacturerId) {
        // This uses the same id table as the Product overload, so both must be changed together to
        // stay consistent.
        ManufacturerEnum manufacturer = ManufacturerEnum.IRANCELL;
        switch (manufacturerId) {
            case 1:
                manufacturer = ManufacturerEnum.IRANCELL;
                break;
            case 3:
                manufacturer = ManufacturerEnum.MCI;
                break;
            case 4:
                manufacturer = ManufacturerEnum.RIGHTEL;
                break;
            case 7:
                manufacturer = ManufacturerEnum.SHATEL;
                break;
        }
        return manufacturer;
    }

    /**
     * Each message getter returns a string literal written into the code, so changing the text
     * means editing these literals.
     */
    @Override
    public String getInvalidIrancellMobileNumberMessage() {
        return "لطفا فرمت شماره موبایل را صحیح وارد کنید،فقط پیش شماره های اپراتور ایرانسل قابل قبول است";
    }

    @Override
    public String getInvalidLTEIrancellMobileNumberMessage() {
        return "لطفا فرمت شماره موبایل را صحیح وارد کنید،فقط پیش شماره های LTE اپراتور ایرانسل قابل قبول است";
    }


    @Override
    public String getInvalidMciMobileNumberMessage() {
        return "لطفا فرمت شماره موبایل را صحیح وارد کنید،فقط پیش شماره های اعتباری همراه اول قابل قبول است";
    }

    @Override
    public String getInvalidMobileNumberMessage() {
        return "لطفا شماره موبایل را درست وارد کنید.";
    }

    @Override
    public String getInvalidRightelMobileNumberMessage() {
        return "لطفا فرمت شماره موبایل را صحیح وارد کنید،فقط پیش شماره های اپراتور رایتل قابل قبول است";
    }
}
