/*
 * Declares mobile-number services: mapping a number or a manufacturer id to an operator, checking
 * length and prefix validity, normalising a number to a leading zero, and returning fixed error
 * messages for each operator.
 */
package org.lanraro.sdk.util.phone;

import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.product.ManufacturerEnum;

public interface MobileNumberHelper {
    ManufacturerEnum getOperator(String mobileNumber);

    Boolean hasValidLength(String mobileNumber);

    Boolean isValidMobileNumber(String mobileNumber, ManufacturerEnum manufacturer);

    Boolean isValidMobileNumber(String mobileNumber);

    Boolean isValidForVoucherSMS(String mobileNumber);


    String getZeroIncludedMobileNumber(String mobileNumber);

    /**
     * The two overloads resolve a manufacturer either from a product or from its raw numeric id.
     */
    ManufacturerEnum getManufacturerFromProduct(Product product);

    ManufacturerEnum getManufacturerFromProduct(int manufacturerId);

    String getInvalidLTEIrancellMobileNumberMessage();

    String getInvalidIrancellMobileNumberMessage();

    String getInvalidRightelMobileNumberMessage();

    String getInvalidMciMobileNumberMessage();

    String getInvalidMobileNumberMessage();
}
