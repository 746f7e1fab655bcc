/*
 * Implements the bill view model: loadBill validates the two inputs through BillPayValidator and
 * either posts the resulting payment to the navigation data or routes each format exception to its
 * own error event, with a message from ErrorMessageHelper. Opening the barcode scanner takes two
 * steps: a permission event for the fragment and, once permission is granted, a node with the
 * scanner action posted on the inherited send-money event.
 */
package org.lanraro.cyvaria.bill.main;

import app.analytics.EventTracker;
import app.payment.model.EmptyDataFactory;
import app.payment.model.Node;
import app.charge.core.ErrorMessageHelper;
import app.charge.core.SettingManager;
import billpay.validation.BillPayValidator;
import app.bill.error.BillAndPayIdFormatException;
import app.bill.error.BillIdFormatException;
import app.bill.error.PayIdFormatException;

import kotlin.jvm.internal.Intrinsics;

public final class BillMainViewModelImpl extends BillMainViewModel {
    private final SettingManager settingManager;

    private final ErrorMessageHelper errorMessageHelper;

    private final EventTracker metrixEventHelper;

    /**
     * Tags an empty node with the scanner action and posts it as the send-money event's value.
     */
    private final void openBarcodeScanner() {
        Node localNode = EmptyDataFactory.createEmpty();
        localNode.setNodeAction("GO_TO_BAR_CODE_SCANNER");
        getSendMoneyEvent().setValue(localNode);
    }

    /**
     * Returns the error-message helper, not the setting manager; loadBill takes its messages from
     * it.
     */
    @Override
    public ErrorMessageHelper getSettings() {
        return this.errorMessageHelper;
    }

    @Override
    public SettingManager getSession() {
        return this.settingManager;
    }

    @Override
    public void initialize() {}

    @Override
    public void loadBill(String billId, String payId) {
        Intrinsics.checkNotNullParameter(billId, "billId");
        Intrinsics.checkNotNullParameter(payId, "payId");
        // The three format exceptions are caught before the general Exception, each sending to a
        // different event; any other failure is only printed and nothing is posted, so the form
        // shows no error.
        try {
            getNavigationData().setValue(BillPayValidator.INSTANCE.createPayment(billId, payId));
        } catch (BillIdFormatException billIdFormatException) {
            getPayErrorMessage().setValue(getSettings().getInvalidBillIdMessage());
        } catch (PayIdFormatException payIdFormatException) {
            getNetworkErrorMessage().setValue(getSettings().getInvalidPayIdMessage());
        } catch (BillAndPayIdFormatException billAndPayIdFormatException) {
            getBillLookupErrorMessage().setValue(getSettings().getInvalidBillAndPayIdMessage());
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void logScreenEvent() {
        this.metrixEventHelper.trackSlug("tzhml");
    }

    @Override
    public void navigateToBarcodeScanner() {
        openBarcodeScanner();
    }

    @Override
    public void requestCameraPermission() {
        // A new Object on each call, so each request is a new value for the one-shot event.
        Object object = new Object();
        getCameraPermissionEvent().setValue(object);
    }

    public BillMainViewModelImpl(SettingManager settingManager, ErrorMessageHelper errorMessageHelper, EventTracker metrixEventHelper) {
        Intrinsics.checkNotNullParameter(settingManager, "settingManager");
        Intrinsics.checkNotNullParameter(errorMessageHelper, "errorMessageHelper");
        Intrinsics.checkNotNullParameter(metrixEventHelper, "metrixEventHelper");
        this.settingManager = settingManager;
        this.errorMessageHelper = errorMessageHelper;
        this.metrixEventHelper = metrixEventHelper;
    }
}
