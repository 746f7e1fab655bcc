/*
 * Lookup contract for catalog entries: a listing filtered by operator and kind, plus per-operator
 * methods that each return a top-up product id.
 */
package org.lanraro.sdk.product;

import java.util.List;

public interface ProductManager {
    Integer getMciProductId(String amount);

    List<Product> getProducts(ManufacturerEnum manufacturer, CategoryEnum category);

    Integer getIrancellProductId(IrancellTopupTypeEnum itte);

    Integer getRightelProductId();

    Integer getWimaxProductId(WimaxTopupTypeEnum wtte);

    Integer getShatelProductId();
}
