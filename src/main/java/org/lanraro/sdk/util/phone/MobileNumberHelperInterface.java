/*
 * Declares mobile number helpers: general validity, validity for an expected operator, voucher SMS
 * eligibility, a length check, a leading-zero form, operator detection, and an invalid-number
 * message for the general case and for each operator.
 */
package org.lanraro.sdk.util.phone;

import org.lanraro.sdk.product.ManufacturerEnum;

public interface MobileNumberHelperInterface {

    public Boolean isValidMobileNumber(String mobileNumber);

    public Boolean isValidMobileNumber(String mobileNumber, ManufacturerEnum expectedManufacturerEnum);

    public Boolean isValidForVoucherSMS(String mobileNumber);

    public Boolean hasValidLength(String mobileNumber);

    public String getZeroIncludedMobileNumber(String mobileNumber);

    public ManufacturerEnum getOperator(String mobileNumber);

    public String getInvalidMobileNumberMessage();

    public String getInvalidMciMobileNumberMessage();

    public String getInvalidIrancellMobileNumberMessage();

    public String getInvalidLTEIrancellMobileNumberMessage();

    public String getInvalidRightelMobileNumberMessage();
}
