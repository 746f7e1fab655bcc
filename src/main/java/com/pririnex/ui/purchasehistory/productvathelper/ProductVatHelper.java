/*
 * Decides whether VAT applies to a product, identified by its numeric id.
 */
package com.pririnex.ui.purchasehistory.productvathelper;

public interface ProductVatHelper
{
    boolean hasVat(int productId);
}
