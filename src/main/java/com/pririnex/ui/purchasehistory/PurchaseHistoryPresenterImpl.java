/*
 * Loads records from the data-access object, sorts them and hands them to the view, deletes
 * records on request, and buys a selected record again with a chosen card. Selecting a record
 * stores it, then either offers the saved cards or asks for a new card. The chosen card becomes
 * the last card, and pay builds an OrderBase from the record and sends it through
 * PaymentMethodHelper. pay also stores the order and card number, so a later call-phone permission
 * grant can send the same order through payWithUssd.
 */
package com.pririnex.ui.purchasehistory;

import android.nfc.FormatException;

import com.pririnex.util.configprovider.ConfigProvider;
import com.pririnex.util.payment.OrderBase;
import com.pririnex.util.payment.OrderType;
import com.pririnex.util.payment.paymentmethodhelper.PaymentMethodHelper;
import com.pririnex.util.payment.paymentmethodhelper.PaymentMethodHelperCallback;

import java.util.ArrayList;
import java.util.Collections;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.CardManager;
import org.lanraro.sdk.payment.PurchaseHistory;
import org.lanraro.sdk.payment.PurchaseHistoryDalInterface;
import org.lanraro.sdk.product.ManufacturerEnum;

public class PurchaseHistoryPresenterImpl implements PurchaseHistoryPresenter {

    PurchaseHistoryView view;
    PurchaseHistoryDalInterface purchaseHistoryDal;
    ConfigProvider configProvider;
    CardManager cardManager;
    /**
     * Built by pay and reused, along with cardNumber, by onCallPhonePermissionGranted. It is null
     * until pay runs.
     */
    OrderBase orderBase;
    PaymentMethodHelper paymentMethodHelper;
    /**
     * Set in onItemSelected and read by pay and onCallPhonePermissionGranted, so both need a
     * selection first.
     */
    PurchaseHistory selectedPurchaseHistory;
    String cardNumber;

    public PurchaseHistoryPresenterImpl(PurchaseHistoryView view, PurchaseHistoryDalInterface purchaseHistoryDal, ConfigProvider configProvider, CardManager cardManager, PaymentMethodHelper paymentMethodHelper) {
        this.view = view;
        this.purchaseHistoryDal = purchaseHistoryDal;
        this.configProvider = configProvider;
        this.cardManager = cardManager;
        this.paymentMethodHelper = paymentMethodHelper;
    }

    @Override
    public void onInit() {
        // The cast requires getAll to return an ArrayList.
        ArrayList<PurchaseHistory> purchaseHistoryList = (ArrayList<PurchaseHistory>) purchaseHistoryDal.getAll();
        if (purchaseHistoryList.size() == 0)
            view.showEmptyStateView();
        else {
            view.hideEmptyStateView();
            // newest first
            Collections.sort(purchaseHistoryList, (x, y) -> y.getCreateDate().compareTo(x.getCreateDate()));
            view.showPurchaseHistoryList(purchaseHistoryList);
        }
    }

    @Override
    public void onRemoveItemRequested(PurchaseHistory purchaseHistory) {
        // Deletes the record from storage first, then from the on-screen list, and then checks
        // storage again to decide on the empty state.
        purchaseHistoryDal.delete(purchaseHistory.getId());
        view.removeItemFromList(purchaseHistory);
        if (purchaseHistoryDal.getAll().size() == 0)
            view.showEmptyStateView();
        else
            view.hideEmptyStateView();
    }

    @Override
    public void onItemSelected(PurchaseHistory purchaseHistory) {
        selectedPurchaseHistory = purchaseHistory;
        // With saved cards, the last used card is preselected, falling back to the first card when
        // none is recorded. With no cards, the add-card dialog is shown instead. Either way the
        // chosen card goes to buyWithCard.
        if (cardManager.getAllCards().size() > 0) {
            Card card = cardManager.getLastCard();

            if (card == null) {
                card = cardManager.getAllCards().get(0);
            }

            view.showSelectCardView(cardManager.getAllCards(), card.getId(), (selectedCard) -> buyWithCard(selectedCard));
        } else {
            view.showAddCardView((newCard) -> buyWithCard(newCard));
        }
    }

    private void buyWithCard(Card card) {
        // Remembering the card makes it the preselected one on the next selection.
        cardManager.setLastCard(card);
        pay(card.getNumber());
    }

    @Override
    public void onCallPhonePermissionGranted() {
        try {
            // Sends the order and card number stored by the last pay call through payWithUssd. An
            // unknown manufacturer code is shown as an error.
            paymentMethodHelper.payWithUssd(orderBase, cardNumber, getPurchaseOrderType(selectedPurchaseHistory), getPurchaseHistoryManufacturer(selectedPurchaseHistory), selectedPurchaseHistory.getTitle(), new PaymentMethodHelperCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onGotPaymentMethod() {

                }
            });

        } catch (FormatException e) {
            view.showError(e.getMessage());
        }
    }

    private OrderBase createOrderBase() {
        // The product id and price are parsed from strings, so a non-integer value throws
        // NumberFormatException.
        return new OrderBase(selectedPurchaseHistory.getMobileNumber(), Integer.valueOf(selectedPurchaseHistory.getProductId()), Integer.valueOf(selectedPurchaseHistory.getPrice()), configProvider.getAppMerchantId(), configProvider.getVersionCode());
    }

    private void pay(String cardNumber) {
        this.cardNumber = cardNumber;
        orderBase = createOrderBase();
        try {
            paymentMethodHelper.pay(orderBase, cardNumber, getPurchaseOrderType(selectedPurchaseHistory), getPurchaseHistoryManufacturer(selectedPurchaseHistory), selectedPurchaseHistory.getTitle(), new PaymentMethodHelperCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onGotPaymentMethod() {

                }
            });
        } catch (Exception e) {
            // Any failure inside the try, including an unknown manufacturer code, is shown to the
            // user with its message.
            view.showError(e.getMessage());
        }
    }

    private OrderType getPurchaseOrderType(PurchaseHistory purchaseHistory) {
        // Only the voucher type is kept as it is; every other order type value is sent as
        // TOPUP_BOLTON.
        return purchaseHistory.getOrderTypeNumValue() == OrderType.VOUCHER.getNumVal() ? OrderType.VOUCHER : OrderType.TOPUP_BOLTON;
    }

    private ManufacturerEnum getPurchaseHistoryManufacturer(PurchaseHistory purchaseHistory) throws FormatException {
        // Maps stored manufacturer codes to enum values. For example, 3 gives MCI and -1 gives
        // WIMAX, while any other code throws FormatException, which both payment paths show as an
        // error.
        switch (purchaseHistory.getManufacturer()) {
            case -1:
                return ManufacturerEnum.WIMAX;
            case 5:
                return ManufacturerEnum.SHATEL;
            case 4:
                return ManufacturerEnum.RIGHTEL;
            case 3:
                return ManufacturerEnum.MCI;
            case 2:
                return ManufacturerEnum.TALIYA;
            case 1:
                return ManufacturerEnum.IRANCELL;
            default:
                throw new FormatException("Not valid Manufacturer");

        }
    }
}
