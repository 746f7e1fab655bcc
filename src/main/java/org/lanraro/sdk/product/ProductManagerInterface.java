/*
 * Declares lookups that turn operator-specific top-up types, a mobile number, or a manufacturer
 * and category pair into product ids or product lists.
 */
package org.lanraro.sdk.product;

import java.util.List;

public interface ProductManagerInterface {

    public Integer getWimaxProductId(WimaxTopupTypeEnum wimaxTopupTypeEnum);

    public Integer getIrancellProductId(IrancellTopupTypeEnum irancellTopupTypeEnum);

    public Integer getMciProductId(String mobileNumber);

    public Integer getRightelProductId();

    public List<Product> getProducts(ManufacturerEnum manufacturerEnum, CategoryEnum categoryEnum);
}
