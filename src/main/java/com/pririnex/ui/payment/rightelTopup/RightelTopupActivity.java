/*
 * Screen for a direct mobile top-up. ButterKnife binds its widgets and click handlers, and
 * onCreate gets a RightelTopupPresenter from DependencyContainer and calls onInit so the presenter
 * can fill in a saved number and amount. User actions (pay, wallet consume, card selection,
 * contact pick) are passed to the presenter with the current field values. The presenter drives
 * the screen back through the RightelTopupView methods implemented here, such as progress, card
 * field visibility, wallet button visibility and error dialogs.
 */
package com.pririnex.ui.payment.rightelTopup;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.ui.payment.PaymentActivity;
import com.pririnex.util.BankCardViewWallet;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.dialog.InformationDialog;

import org.lanraro.sdk.customview.TextViewIranSans;
import org.lanraro.sdk.payment.Card;

public class RightelTopupActivity extends PaymentActivity implements RightelTopupView {

    /**
     * Title passed through to the presenter with every pay request; it is static and not final, so
     * every instance of this screen shares one value.
     */
    private static String TOPUP_TITLE = "شارژ مستقیم";

    @BindView(R.id.btnWalletConsume)
    View btnWalletConsume;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.etChargeAmount)
    EditText amountEditText;
    @BindView(R.id.cvBank)
    BankCardViewWallet cvBank;
    @BindView(R.id.mobileNumberEditText)
    EditText txtMobileNumber;
    @BindView(R.id.tvCardTitle)
    TextViewIranSans tvCardTitle;

    /**
     * Assigned in onCreate; the click handlers, the card edit listener and onResume all call into
     * it.
     */
    RightelTopupPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rightel_topup);

        // Binding has to come before initializeViews, which attaches listeners to the bound
        // fields; without it those fields would still be null.
        ButterKnife.bind(this);
        initializeViews();

        // The activity goes in both argument positions. The presenter is created only after the
        // views are ready, so calls it makes during onInit, such as setMobileNumber, find bound
        // widgets.
        presenter = DependencyContainer.getInstance().getRightelTopupPresenter(this,this);
        presenter.onInit();
    }

    @OnClick(R.id.cvBank)
    public void onCvBankClick() {
        // The id is read straight from the selected card, so this relies on the card view holding
        // a card.
        presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
    }

    @OnClick(R.id.btnPay)
    public void pay() {
        // The number is sent as typed, without trimming, together with the selected card, the
        // parsed amount and the fixed title; checking these values is left to the presenter.
        presenter.onPayRequested(txtMobileNumber.getText().toString(), cvBank.getSelectedCard(), getAmount(), TOPUP_TITLE);
    }

    @OnClick(R.id.btnWalletConsume)
    public void onWalletConsumeButtonClicked() {
        // Unlike pay, the number is trimmed here, and the amount is widened to long for the
        // inherited getRightelTopUpDataModel.
        presenter.onWalletConsumeClicked(getRightelTopUpDataModel((long) getAmount().intValue(), txtMobileNumber.getText().toString().trim()));
    }

    /**
     * An empty field gives 0; otherwise thousands separators are stripped before parsing, so
     * "10,000" becomes 10000.
     */
    private Integer getAmount() {
        if (amountEditText.getText().toString().isEmpty()) {
            return 0;
        }
        return Integer.valueOf(amountEditText.getText().toString().replace(",", ""));
    }

    @Override
    public void setAmount(String amount) {
        amountEditText.setText(amount);
    }

    @OnClick(R.id.imageViewContactList)
    public void onImgViewContactList() {
        super.getPhoneNumberFromContactList();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Lets the presenter react each time the screen returns to the foreground, not only on
        // first creation.
        presenter.onResume();
    }

    private void initializeViews() {
        // The card view's edit action opens the same card list as tapping the card itself.
        cvBank.setOnEditClickedListener(view -> presenter.onBankListViewClicked(cvBank.getSelectedCard().getId()));

        // The screen starts with the progress wheel idle; showProgress and hideProgress toggle it
        // later.
        progressWheel.stopSpinning();

        txtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //Do nothing.
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Do nothing.
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String mobileNumber = txtMobileNumber.getText().toString();

                // Focus moves on once the number is complete. An 11-character number starting with
                // 0, such as 09123456789, sends focus to the card view.
                if (mobileNumber.startsWith("0")) {
                    if (txtMobileNumber.getText().length() == 11) {
                        cvBank.requestFocus();
                    }
                } else if (mobileNumber.startsWith("9")) {
                    // A 10-character number starting with 9, such as 9123456789, gets a leading 0
                    // and becomes 11 characters. That setText runs this listener again, which then
                    // takes the 0 branch and requests focus once more.
                    if (txtMobileNumber.getText().length() == 10) {
                        txtMobileNumber.setText("0" + mobileNumber);
                        cvBank.requestFocus();
                    }
                }
            }
        });

        progressWheel.stopSpinning();
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        txtMobileNumber.setText(mobileNumber);
    }

    @Override
    public void hideProgress() {
        progressWheel.stopSpinning();
    }

    @Override
    public void showProgress() {
        progressWheel.spin();
    }

    @Override
    public void showCardField() {
        cvBank.setVisibility(View.VISIBLE);
        tvCardTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardField() {
        // GONE removes the card title and card view from the layout, while hideWalletConsumeViews
        // uses INVISIBLE and keeps the button's space.
        cvBank.setVisibility(View.GONE);
        tvCardTitle.setVisibility(View.GONE);
    }

    @Override
    public void setSelectedCard(Card card) {
        cvBank.setSelectedCard(card);
    }

    @Override
    public void showWimaxNumberError() {
        // Uses a fixed resource message, unlike showPriceError, which shows the text the presenter
        // supplies.
        InformationDialog informationDialog = new InformationDialog(this, getString(R.string.error_title), getString(R.string.error_invalid_wimax_number)
        );
        informationDialog.show();
    }

    @Override
    public void showPriceError(String message) {
        InformationDialog informationDialog = new InformationDialog(this, getString(R.string.error_title), message);
        informationDialog.show();
    }

    @Override
    public void showWrongLteNumberMessage() {

    }

    @Override
    public void showWalletConsumeViews() {
        btnWalletConsume.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWalletConsumeViews() {
        btnWalletConsume.setVisibility(View.INVISIBLE);
    }
}
