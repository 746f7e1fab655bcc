package com.pririnex.ui.voucherpricemenu;

import java.util.List;

import org.lanraro.sdk.product.CategoryEnum;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.Product;
import org.lanraro.sdk.product.ProductManager;

/**
 * Loads the vouchers of one manufacturer and drives a VoucherPriceMenuView with them. onInit first
 * sends the product list to the view, then picks one header style based on the manufacturer.
 */
public class VoucherPriceMenuPresenterImpl implements VoucherPriceMenuPresenter
{
    VoucherPriceMenuView view;
    ProductManager productManager;

    public VoucherPriceMenuPresenterImpl(VoucherPriceMenuView view,
                                         ProductManager productManager)
    {
        this.view = view;
        this.productManager = productManager;
    }

    @Override
    public void onInit(ManufacturerEnum manufacturer)
    {
        // The list is passed straight to the view without any filtering or sorting.
        List<Product> operatorServices = productManager.getProducts(manufacturer, CategoryEnum.VOUCHER);
        view.showProducts(operatorServices);

        // Only four manufacturers have a case. Any other manufacturer still gets its products
        // listed, but no header method is called.
        switch (manufacturer)
        {
            case IRANCELL:
                view.showIrancellView();
                break;
            case MCI:
                view.showMciView();
                break;
            case RIGHTEL:
                view.showRightelView();
                break;
            case TALIYA:
                view.showTaliyaView();
                break;
        }
    }
}
