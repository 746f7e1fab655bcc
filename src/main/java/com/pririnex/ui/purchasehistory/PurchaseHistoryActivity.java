/*
 * Shows the stored purchase history and passes each user action to a presenter. onCreate binds the
 * views, gets the presenter from DependencyContainer and calls onInit, which calls back into the
 * PurchaseHistoryView methods here to fill the list or show the empty-state text. Row taps go
 * straight to the presenter, but a row removal first asks for confirmation in a yes/no dialog. The
 * card selection, card entry and error dialogs open only when the presenter asks for them, and a
 * granted call-phone permission is passed back to it.
 */
package com.pririnex.ui.purchasehistory;

import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.ui.CustomActionbarActivity;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.callback.AddCardCallback;
import com.pririnex.util.callback.YesNoDialogCallback;
import com.pririnex.util.dialog.AddCardAndPurchaseDialog;
import com.pririnex.util.dialog.InformationDialog;
import com.pririnex.util.dialog.selectcardandbuy.SelectCardAndBuyCallback;
import com.pririnex.util.dialog.selectcardandbuy.SelectCardAndBuyDialog;

import java.util.ArrayList;

import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.payment.PurchaseHistory;
import org.lanraro.sdk.util.PermissionHelper;

public class PurchaseHistoryActivity extends CustomActionbarActivity implements PurchaseHistoryView {

    /**
     * Filled by ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.rv_purchase_history)
    RecyclerView rvPurchaseHistory;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.tv_no_record)
    TextView tvNoRecord;
    PurchaseHistoryPresenter presenter;
    /**
     * Created in showPurchaseHistoryList. removeItemFromList relies on it, so a list must have
     * been shown first.
     */
    PurchaseHistoryAdapter purchaseHistoryAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_history);
        // Must follow setContentView, because the lookups search the inflated layout. A missing id
        // makes binding fail.
        ButterKnife.bind(this);
        progressWheel.stopSpinning();

        // The presenter is created after binding because onInit calls back into
        // showPurchaseHistoryList or the empty-state methods, and those touch the bound views.
        presenter = DependencyContainer.getInstance().getPurchaseHistoryPresenter(this, this);
        presenter.onInit();

    }

    @Override
    public void showPurchaseHistoryList(ArrayList<PurchaseHistory> purchaseHistories) {
        purchaseHistoryAdapter = new PurchaseHistoryAdapter(this, purchaseHistories, DependencyContainer.getInstance().getProductVatHelper(), new PurchaseHistoryAdapterCallback() {
            @Override
            public void onItemRemoveRequested(PurchaseHistory purchaseHistory) {
                // Removal needs confirmation: only onAccepted reaches the presenter, and rejecting
                // leaves the row in place.
                new YesNoDialogRemovePurchaseHistoryItem(PurchaseHistoryActivity.this, new YesNoDialogCallback() {
                    @Override
                    public void onAccepted() {
                        presenter.onRemoveItemRequested(purchaseHistory);
                    }

                    @Override
                    public void onRejected() {
                    }
                }).show();
            }

            @Override
            public void onItemSelected(PurchaseHistory purchaseHistory) {
                presenter.onItemSelected(purchaseHistory);
            }
        });
        rvPurchaseHistory.setAdapter(purchaseHistoryAdapter);
        rvPurchaseHistory.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void removeItemFromList(PurchaseHistory purchaseHistory) {
        purchaseHistoryAdapter.removeItem(purchaseHistory);
    }

    @Override
    public void showSelectCardView(ArrayList<Card> cardList, Long lastSelectedCardId, SelectCardAndBuyCallback selectCardAndBuyCallback) {
        SelectCardAndBuyDialog addCardAndPurchaseDialog = new SelectCardAndBuyDialog(this, cardList, lastSelectedCardId, selectCardAndBuyCallback);
        addCardAndPurchaseDialog.show();
    }

    @Override
    public void showAddCardView(AddCardCallback addCardCallback) {
        AddCardAndPurchaseDialog addCardAndPurchaseDialog = new AddCardAndPurchaseDialog(this, addCardCallback);
        addCardAndPurchaseDialog.show();
    }

    @Override
    public void showError(String error) {
        InformationDialog informationDialog = new InformationDialog(this, getString(R.string.error_title), error);
        informationDialog.show();
    }

    /**
     * Only a granted first result for the call-phone request code is forwarded. Denials, empty
     * results and other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        // 1001: call-phone permission request
        if (requestCode == PermissionHelper.CALL_PHONE_PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onCallPhonePermissionGranted();
        }
    }

    @Override
    public void showEmptyStateView() {
        // Toggles only the empty-state text and leaves the list view as it is.
        tvNoRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyStateView() {
        tvNoRecord.setVisibility(View.GONE);
    }


}
