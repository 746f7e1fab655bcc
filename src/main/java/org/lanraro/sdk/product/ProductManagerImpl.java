/*
 * Serves a fixed in-memory catalog built once in the constructor and answers id lookups from
 * hard-coded branches. getProducts filters that catalog, while the get*ProductId methods return
 * literal ids without reading the list, so an id changed in the table must also be changed in the
 * matching method. Nothing alters the list after construction, though callers can change the
 * fields of the Product objects that getProducts returns.
 */
package org.lanraro.sdk.product;

import java.util.ArrayList;
import java.util.List;

public class ProductManagerImpl implements ProductManager {
    private List<Product> products;

    public ProductManagerImpl() {
        products=new ArrayList<Product>();

        // Voucher rows: Price holds the face amount, and Id does not follow price order, e.g. the
        // MCI 10000 voucher has Id 16 while its 20000 voucher has Id 13, so look entries up by Id,
        // not by position.
        products.add(new Product(17, "20,000 ريال", "20,000 ريال", ManufacturerEnum.RIGHTEL, 20000,CategoryEnum.VOUCHER));
        products.add(new Product(18, "50,000 ريال", "50,000 ريال", ManufacturerEnum.RIGHTEL, 50000,CategoryEnum.VOUCHER));
        products.add(new Product(19, "100,000 ريال", "100,000 ريال", ManufacturerEnum.RIGHTEL, 100000,CategoryEnum.VOUCHER));
        products.add(new Product(20, "200,000 ريال", "200,000 ريال", ManufacturerEnum.RIGHTEL, 200000,CategoryEnum.VOUCHER));
        products.add(new Product(21, "500,000 ريال", "500,000 ريال", ManufacturerEnum.RIGHTEL, 500000,CategoryEnum.VOUCHER));

        products.add(new Product(16, "10,000 ريال", "10,000 ريال", ManufacturerEnum.MCI, 10000,CategoryEnum.VOUCHER));
        products.add(new Product(13, "20,000 ريال  ", "20,000 ريال", ManufacturerEnum.MCI, 20000,CategoryEnum.VOUCHER));
        products.add(new Product(11, "50,000 ريال", "50,000 ريال ", ManufacturerEnum.MCI, 50000,CategoryEnum.VOUCHER));
        products.add(new Product(7, "100,000 ريال ", "100,000 ريال", ManufacturerEnum.MCI, 100000,CategoryEnum.VOUCHER));
        products.add(new Product(8, "200,000 ريال", "200,000 ريال", ManufacturerEnum.MCI, 200000,CategoryEnum.VOUCHER));
        products.add(new Product(44, "500,000 ريال", "500,000 ريال", ManufacturerEnum.MCI, 500000,CategoryEnum.VOUCHER));
        products.add(new Product(45, "1,000,000 ريال", "1,000,000 ريال", ManufacturerEnum.MCI, 1000000,CategoryEnum.VOUCHER));

        products.add(new Product(15, "20,000 ريال  ", "20,000 ريال", ManufacturerEnum.TALIYA, 20000,CategoryEnum.VOUCHER));
        products.add(new Product(10, "50,000 ريال", "50,000 ريال ", ManufacturerEnum.TALIYA, 50000,CategoryEnum.VOUCHER));
        products.add(new Product(23, "100,000 ريال ", "100,000 ريال", ManufacturerEnum.TALIYA, 100000,CategoryEnum.VOUCHER));
        products.add(new Product(5, "200,000 ريال", "200,000 ريال", ManufacturerEnum.TALIYA, 200000,CategoryEnum.VOUCHER));

        products.add(new Product(9, "20,000 ريال  ", "20,000 ريال", ManufacturerEnum.IRANCELL, 20000,CategoryEnum.VOUCHER));
        products.add(new Product(1, "50,000 ريال", "50,000 ريال ", ManufacturerEnum.IRANCELL, 50000,CategoryEnum.VOUCHER));
        products.add(new Product(2, "100,000 ريال ", "100,000 ريال", ManufacturerEnum.IRANCELL, 100000,CategoryEnum.VOUCHER));
        products.add(new Product(22, "200,000 ريال", "200,000 ريال", ManufacturerEnum.IRANCELL, 200000,CategoryEnum.VOUCHER));

        // These TOPUP rows for IRANCELL, RIGHTEL and SHATEL carry Price 0, and their ids 3, 25,
        // 250, 40 and 41 are the values the matching get*ProductId methods return.
        products.add(new Product(3, "IrancellPrepaidDirectCharge", "شارژ مستقیم اعتباری ایرانسل", ManufacturerEnum.IRANCELL, 0,CategoryEnum.TOPUP));
        products.add(new Product(25, "RIGHTEL TOPUP", "شارژ مستقیم رایتل", ManufacturerEnum.RIGHTEL, 0,CategoryEnum.TOPUP));
        products.add(new Product(250, "SHATEL TOPUP", "شارژ مستقیم شاتل", ManufacturerEnum.SHATEL, 0,CategoryEnum.TOPUP));
        // MCI top-ups have one row per fixed amount, with the amount in Price; getMciProductId
        // maps the amounts 10000 to 200000 onto ids 27 to 31 here.
        products.add(new Product(27, "TopupHamrahAva 10,000", "شارژ مستقیم همراه اول 10،000", ManufacturerEnum.MCI, 10000,CategoryEnum.TOPUP));
        products.add(new Product(28, "TopupHamrahAva 20,000", "شارژ مستقیم همراه اول 20،000", ManufacturerEnum.MCI, 20000,CategoryEnum.TOPUP));
        products.add(new Product(29, "TopupHamrahAva 50,000", "شارژ مستقیم همراه اول 50،000", ManufacturerEnum.MCI, 50000,CategoryEnum.TOPUP));
        products.add(new Product(30, "TopupHamrahAva 100,000", "شارژ مستقیم همراه اول 100،000", ManufacturerEnum.MCI, 100000,CategoryEnum.TOPUP));
        products.add(new Product(31, "TopupHamrahAva 200,000", "شارژ مستقیم همراه اول 200،000", ManufacturerEnum.MCI, 200000,CategoryEnum.TOPUP));
        products.add(new Product(46, "TopupHamrahAva 500,000", "شارژ مستقیم همراه اول 500،000", ManufacturerEnum.MCI, 500000,CategoryEnum.TOPUP));
        products.add(new Product(47, "TopupHamrahAva 1,000,000", "شارژ مستقیم همراه اول 1000،000", ManufacturerEnum.MCI, 1000000,CategoryEnum.TOPUP));
        products.add(new Product(40, "IrancellMagicalPrepaidDirectCharge", "شارژ مستقیم شگفت انگیز ایرانسل", ManufacturerEnum.IRANCELL, 0,CategoryEnum.TOPUP));
        products.add(new Product(41, "IrancellPostpaidDirectCharge", "شارژ مستقیم دائمی ایرانسل", ManufacturerEnum.IRANCELL, 0,CategoryEnum.TOPUP));

    }

    /**
     * Matches amount as an exact string, so "50000" gives 29, while "50,000" or " 50000" fall
     * through to the default; a null amount throws NullPointerException from equals.
     */
    @Override
    public Integer getMciProductId(String amount) {
        if(amount.equals("10000")){
            return 27;
        }else if(amount.equals("20000")){
            return 28;
        }else if(amount.equals("50000")){
            return 29;
        }else if(amount.equals("100000")){
            return 30;
        }else if(amount.equals("200000")){
            return 31;
        }else {
            // Any other string returns 28, the id of the 20000 top-up row.
            return 28;
        }
    }
    /**
     * Maps each type constant to one IRANCELL TOPUP row id: NORMAL to 3, AMAZING to 40, PERMANENT
     * to 41.
     */
    @Override
    public Integer getIrancellProductId(IrancellTopupTypeEnum itte) {
        if(itte== IrancellTopupTypeEnum.NORMAL){
            return 3;
        }else if(itte== IrancellTopupTypeEnum.AMAZING){
            return 40;
        }else if(itte== IrancellTopupTypeEnum.PERMANENT){
            return 41;
        }else {
            // Reached only when itte is null, since every enum constant is handled above; it falls
            // back to the NORMAL id.
            return 3;
        }
    }

    /**
     * Returns the id of the single RIGHTEL TOPUP row.
     */
    @Override
    public Integer getRightelProductId() {
        return 25;
    }

    /**
     * Returns the id of the single SHATEL TOPUP row.
     */
    @Override
    public Integer getShatelProductId() {
        return 250;
    }

    /**
     * Returns literal ids: 24 for CREDIT and 42 for PERMANENT.
     */
    @Override
    public Integer getWimaxProductId(WimaxTopupTypeEnum wtte) {
        if(wtte== WimaxTopupTypeEnum.CREDIT){
            return 24;
        }else if(wtte== WimaxTopupTypeEnum.PERMANENT){
            return 42;
        }else {
            // Reached only for a null wtte, as both constants are handled above.
            return 3;
        }
    }

    /**
     * Builds a new list on each call by scanning every row in insertion order and keeping those
     * whose manufacturer and category are both the given constants. The result holds the catalog's
     * own Product objects, so changing their fields changes later results. For example, (RIGHTEL,
     * VOUCHER) returns the five rows with ids 17 to 21, and a null argument or an unlisted pair
     * such as (WIMAX, TOPUP) returns an empty list.
     */
    @Override
    public List<Product> getProducts(ManufacturerEnum manufacturer, CategoryEnum category) {
        List<Product> newProducts=new ArrayList<Product>();

        for (Integer i = 0; i < products.size(); i++) {
            Product product = products.get(i);
            if (manufacturer == product.Manufacturer && category == product.Category) {
                newProducts.add(product);
            }
        }

        return newProducts;
    }
}
