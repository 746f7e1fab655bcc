package com.pririnex.ui.purchasehistory.productvathelper;

import java.util.List;

import org.lanraro.sdk.product.CategoryEnum;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.Product;
import org.lanraro.sdk.product.ProductManager;
import org.lanraro.sdk.product.bolton.BoltonProduct;
import org.lanraro.sdk.product.bolton.BoltonProductDalInterface;

/**
 * Reports VAT for a product unless one of five exemption checks matches it. The checks use two
 * lookups: a bolton data source queried by product id, and a product manager listed by
 * manufacturer and category. Nothing is cached, so each call queries the sources again.
 */
public class ProductVatHelperImpl implements ProductVatHelper
{
    ProductManager productManager;
    BoltonProductDalInterface productDal;

    public ProductVatHelperImpl(ProductManager productManager, BoltonProductDalInterface productDal)
    {
        this.productManager = productManager;
        this.productDal = productDal;
    }

    @Override
    public boolean hasVat(int productId)
    {
        // Returns true only when every check fails. Java's && stops at the first exemption found,
        // so the cheap id comparison runs first and later queries are skipped once a match is
        // found.
        return !isIrancellAmazingTopup(productId) &&
               !isAmazingBolton(productId) &&
               !isMciTopup(productId) &&
               !isRightelTopup(productId) &&
               !isVoucher(productId);
    }

    private boolean isIrancellAmazingTopup(int productId)
    {
        return productId == 41 || productId == 42;
    }

    private boolean isAmazingBolton(int productId)
    {
        BoltonProduct boltonProduct;
        List<BoltonProduct> boltonProducts = productDal.get(productId);

        // A null or empty result means the id has no bolton entry, so it is not exempt on this
        // test.
        if (boltonProducts == null || boltonProducts.size() == 0)
            boltonProduct = null;
        else
            boltonProduct = productDal.get(productId).get(0);

        // Only the first bolton entry for the id counts. For example, a first entry with level B
        // id 9 makes the product exempt here.
        return boltonProduct != null && boltonProduct.getLevelBId() == 9;
    }

    private boolean isMciTopup(int productId)
    {
        List<Product> mciTopups = productManager.getProducts(ManufacturerEnum.MCI, CategoryEnum.TOPUP);

        return isInList(productId, mciTopups);
    }

    private boolean isRightelTopup(int productId)
    {
        List<Product> rightelTopups = productManager.getProducts(ManufacturerEnum.RIGHTEL, CategoryEnum.TOPUP);

        return isInList(productId, rightelTopups);
    }

    private boolean isVoucher(int productId)
    {
        // The voucher lists of four manufacturers are merged into one list, and a single scan then
        // checks the id.
        List<Product> vouchers = productManager.getProducts(ManufacturerEnum.MCI, CategoryEnum.VOUCHER);
        vouchers.addAll(productManager.getProducts(ManufacturerEnum.RIGHTEL, CategoryEnum.VOUCHER));
        vouchers.addAll(productManager.getProducts(ManufacturerEnum.IRANCELL, CategoryEnum.VOUCHER));
        vouchers.addAll(productManager.getProducts(ManufacturerEnum.TALIYA, CategoryEnum.VOUCHER));

        return isInList(productId, vouchers);
    }

    private boolean isInList(int productId, List<Product> products)
    {
        // Linear scan that compares the public Id field. An empty list gives false.
        for(Product product : products)
            if (product.Id == productId)
                return true;

        return false;
    }
}
