/*
 * Classifies mobile numbers by a three-character operator code, mostly against prefix arrays held
 * by MobileNumberHelperImpl. getOperator defers to the injected helper and falls back to the
 * extended list from getIrancellPrefixes. getManufacturer walks a fixed chain of prefix lists, and
 * isValidManufacturer turns that chain's exception into a boolean.
 */
package com.pririnex.util.echargemobilenumberhelper;

import android.nfc.FormatException;

import java.util.ArrayList;
import java.util.Arrays;

import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.util.phone.MobileNumberHelperImpl;
import org.lanraro.sdk.util.phone.MobileNumberHelperInterface;

public class CyvariaMobileNumberHelperImpl implements CyvariaMobileNumberHelper {

    MobileNumberHelperInterface mobileNumberHelper;

    public CyvariaMobileNumberHelperImpl(MobileNumberHelperInterface mobileNumberHelper){
        this.mobileNumberHelper=mobileNumberHelper;
    }



    /**
     * Characters 1 to 3 are cut even when the delegate has already answered, so input shorter than
     * four characters throws StringIndexOutOfBoundsException. For "09041234567" the code is "904",
     * which the fallback list always holds, so a null answer from the delegate becomes that list's
     * constant.
     */
    public ManufacturerEnum getOperator(String mobileNumber) {
        ManufacturerEnum operator = mobileNumberHelper.getOperator(mobileNumber);
        String operatorCode = mobileNumber.substring(1, 4);

        if (operator == null && getIrancellPrefixes().contains(operatorCode))
            operator = ManufacturerEnum.IRANCELL;

        return operator;
    }


    /**
     * Builds a fresh list on every call, so callers may change it without affecting later calls.
     * "904" is appended after the library's own prefixes.
     */
    public ArrayList<String> getIrancellPrefixes() {
        ArrayList<String> irancellPrefixesList = new ArrayList<>();
        irancellPrefixesList.addAll(Arrays.asList(MobileNumberHelperImpl.IRANCELL_PREFIXES));
        irancellPrefixesList.add("904");
        return irancellPrefixesList;
    }


    public boolean isValidPhoneNumberCyvariaVersion(String mobileNumber) {
        return mobileNumber.length() == 11 && mobileNumber.substring(0, 2).equals("09");
    }

    public ManufacturerEnum getManufacturer(String mobileNumber) throws FormatException {
        ManufacturerEnum me;
        // Branch order settles overlaps: the first list that contains the code wins. "912" and
        // "920" are accepted on top of their library arrays, so "09121234567" yields the first
        // branch's constant.
        String operatorCode = mobileNumber.substring(1, 4);

        if (Arrays.asList(MobileNumberHelperImpl.MCI_PREFIXES).contains(operatorCode) || operatorCode.equals("912"))
            me = ManufacturerEnum.MCI;
        else if (getIrancellPrefixes().contains(operatorCode))
            me = ManufacturerEnum.IRANCELL;
        else if (Arrays.asList(MobileNumberHelperImpl.RIGHTEL_PREFIXES).contains(operatorCode) || operatorCode.equals("920"))
            me = ManufacturerEnum.RIGHTEL;
        else if (Arrays.asList(MobileNumberHelperImpl.TALIYA_PREFIXES).contains(operatorCode))
            me = ManufacturerEnum.TALIYA;
        else if (Arrays.asList(MobileNumberHelperImpl.WIMAX_PREFIXES).contains(operatorCode))
            me = ManufacturerEnum.WIMAX;
        else
            throw new FormatException("Invalid manufacturer");

        return me;
    }



    public boolean isValidManufacturer(String mobileNumber) {
        try {
            // Only FormatException is turned into false. Input shorter than four characters still
            // throws StringIndexOutOfBoundsException to the caller.
            getManufacturer(mobileNumber);
            return true;
        } catch (FormatException e) {
            return false;
        }
    }




    public boolean isValidVoucherPhoneNumber(String mobileNumber) {
        // Unlike the other checks, this takes characters 0 to 2 with the leading zero included, so
        // "09041234567" is tested as "090".
        String OperatorCode = mobileNumber.substring(0, 3);
        boolean isValidVoucherPhoneNumber = Arrays.asList(MobileNumberHelperImpl.VOUCHER_PREFIXES).contains(OperatorCode);
        return isValidVoucherPhoneNumber;
    }
}
