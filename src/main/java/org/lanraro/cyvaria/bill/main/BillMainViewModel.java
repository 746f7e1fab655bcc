/*
 * Declares the bill screen's view model contract: four one-shot event streams that the fragment
 * observes and four actions that it calls. Each getter returns the same final instance on every
 * call, so the observers and the publishers share one stream.
 */
package org.lanraro.cyvaria.bill.main;

import ir.cyvaria.libcore.viewmodel.NodeNavigatorViewViewModel;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

public abstract class BillMainViewModel extends NodeNavigatorViewViewModel {
    private final SingleLiveEvent<String> networkErrorMessage = new SingleLiveEvent();

    private final SingleLiveEvent<String> payErrorMessage = new SingleLiveEvent();

    private final SingleLiveEvent<Object> cameraPermissionEvent = new SingleLiveEvent();

    private final SingleLiveEvent<String> billLookupErrorMessage = new SingleLiveEvent();

    public final SingleLiveEvent<String> getBillLookupErrorMessage() {
        return this.billLookupErrorMessage;
    }

    public final SingleLiveEvent<String> getPayErrorMessage() {
        return this.payErrorMessage;
    }

    public final SingleLiveEvent<Object> getCameraPermissionEvent() {
        return this.cameraPermissionEvent;
    }

    public final SingleLiveEvent<String> getNetworkErrorMessage() {
        return this.networkErrorMessage;
    }

    /**
     * Implementations validate the two strings and report the outcome through the events above or
     * through navigation.
     */
    public abstract void loadBill(String billId, String payId);

    public abstract void logScreenEvent();

    public abstract void navigateToBarcodeScanner();

    public abstract void requestCameraPermission();
}
