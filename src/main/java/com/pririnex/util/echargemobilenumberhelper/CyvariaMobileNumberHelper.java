/*
 * Declares checks on mobile-number strings (overall shape, voucher prefix, manufacturer validity)
 * and lookups that map a number to a ManufacturerEnum.
 */
package com.pririnex.util.echargemobilenumberhelper;

import android.nfc.FormatException;

import java.util.ArrayList;

import org.lanraro.sdk.product.ManufacturerEnum;

public interface CyvariaMobileNumberHelper {

    boolean isValidPhoneNumberCyvariaVersion(String mobileNumber) ;

    boolean isValidManufacturer(String mobileNumber) ;

    boolean isValidVoucherPhoneNumber(String mobileNumber) ;

    ManufacturerEnum getOperator(String mobileNumber) ;

    /**
     * Throws the checked FormatException when no prefix list matches the number.
     */
    ManufacturerEnum getManufacturer(String mobileNumber) throws FormatException ;

    ArrayList<String> getIrancellPrefixes() ;

}
