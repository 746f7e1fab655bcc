/*
 * Loads bolton data for the first bolton screen and hands it to the view. onInit shows the waiting
 * view, then asks the bolton service using the customer's identity, the configured bolton JSON
 * string and the domain URL. The service's listener either hides the wait and shows the data, or
 * logs the customer out.
 */
package com.pririnex.ui.boltonlevelone;

import com.pririnex.util.configprovider.ConfigProvider;

import org.lanraro.sdk.customer.CustomerManager;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.bolton.BoltonData;
import org.lanraro.sdk.product.bolton.BoltonServiceInterface;
import org.lanraro.sdk.product.bolton.BoltonServiceListener;

public class BoltonLevelOnePresenterImpl implements BoltonLevelOnePresenter {
    BoltonLevelOneView view;
    ConfigProvider configProvider;
    BoltonServiceInterface boltonService;
    CustomerManager customerManager;

    public BoltonLevelOnePresenterImpl(BoltonLevelOneView view, BoltonServiceInterface boltonService, CustomerManager customerManager, ConfigProvider configProvider) {
        this.view = view;
        this.boltonService = boltonService;
        this.customerManager = customerManager;
        this.configProvider = configProvider;
    }

    @Override
    public void onInit() {
        view.showWaitingView();
        // The manufacturer is fixed to IRANCELL, so no other operator's bolton data is requested
        // here.
        boltonService.getBoltonData(customerManager.getCustomerIdentity(), ManufacturerEnum.IRANCELL, configProvider.getBoltonJsonString(), configProvider.getDomainUrl(), new BoltonServiceListener() {
            @Override
            public void onBoltonDataReceived(BoltonData boltonData) {
                // The wait is hidden before setView, so the list appears with the wheel already
                // gone.
                view.hideWaitingView();
                view.setView(boltonData);
            }

            @Override
            public void onInvalidToken() {
                // On an invalid token the customer is logged out and the wait ends, but setView is
                // never called, leaving the screen without a list.
                customerManager.logOut();
                view.hideWaitingView();
            }
        });
    }
}
