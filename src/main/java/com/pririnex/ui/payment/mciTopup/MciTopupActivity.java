/*
 * Collects a mobile number, a top-up amount and a bank card for an MCI direct top-up, and hands
 * every user action to the presenter from DependencyContainer. Views are bound in onCreate before
 * the listeners and presenter are set up, so every handler assumes the bound fields are ready. The
 * presenter drives the screen back through the view callbacks below: it toggles progress, the
 * wallet button and the card field, and fills in saved values. Amounts are read from the text
 * field with commas removed, falling back to 0.
 */
package com.pririnex.ui.payment.mciTopup;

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

public class MciTopupActivity extends PaymentActivity implements MciTopupView {
    /**
     * Fixed title passed as the description on each card payment.
     */
    private static String TOPUP_TITLE = "شارژ مستقیم";

    MciTopupPresenter presenter;
    @BindView(R.id.cvBank)
    BankCardViewWallet cvBank;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.mobileNumberEditText)
    EditText txtMobileNumber;
    @BindView(R.id.etChargeAmount)
    EditText etChargeAmount;
    @BindView(R.id.btnWalletConsume)
    View btnWalletConsume;
    @BindView(R.id.tvCardTitle)
    TextViewIranSans tvCardTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. initializeViews then uses those fields, and onInit runs only after the presenter
        // exists.
        setContentView(R.layout.activity_mci_topup);
        ButterKnife.bind(this);
        initializeViews();
        presenter = DependencyContainer.getInstance().getMciTopupPresenter(this, this);
        presenter.onInit();
    }

    @OnClick(R.id.cvBank)
    public void onCvBankClick() {
        presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
    }

    @Override
    @OnClick(R.id.btnPay)
    public void pay() {
        Integer chargeAmount = getAmount();
        // The number is sent as typed and untrimmed, unlike the wallet path below. The Integer
        // amount is unboxed into the presenter's int parameter.
        presenter.onPayRequested(txtMobileNumber.getText().toString(), cvBank.getSelectedCard(), chargeAmount, TOPUP_TITLE);
    }

    @OnClick(R.id.btnWalletConsume)
    public void onWalletButtonClicked() {
        // The amount is widened to long and the number trimmed before building the model passed to
        // onWalletConsumeClicked.
        presenter.onWalletConsumeClicked(getMciTopUpDataModel((long) getAmount().intValue(), txtMobileNumber.getText().toString().trim()));
    }

    /**
     * Parses the amount field after stripping thousands separators, so "1,000" gives 1000. An
     * empty, non-numeric or out-of-int-range entry throws inside the try, and the method returns 0
     * instead.
     */
    private Integer getAmount() {
        Integer chargeAmount = 0;
        String charge = "0";
        try {
            charge = etChargeAmount.getText().toString().replace(",", "");
            chargeAmount = Integer.valueOf(charge);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chargeAmount;
    }

    @OnClick(R.id.imageViewContactList)
    public void onImgViewContactList() {
        super.getPhoneNumberFromContactList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void initializeViews() {
        // The card view's edit action sends the same request as a tap on the card itself.
        cvBank.setOnEditClickedListener(view -> presenter.onBankListViewClicked(cvBank.getSelectedCard().getId()));
        txtMobileNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String field = txtMobileNumber.getText().toString();
                // A number starting with 0 is complete at 11 digits. One starting with 9 gets a
                // leading 0 at 10 digits, so 9121234567 becomes 09121234567. That setText
                // re-enters this listener, which then takes the 0 branch and does not prepend
                // again.
                if (field.startsWith("0")) {
                    if (txtMobileNumber.getText().length() == 11) {
                        txtMobileNumber.requestFocus();
                    }
                } else if (field.startsWith("9")) {
                    if (txtMobileNumber.getText().length() == 10) {
                        txtMobileNumber.setText("0" + field);
                        txtMobileNumber.requestFocus();
                    }
                }
            }
        });
        // The spinner starts stopped until the presenter calls showProgress.
        progressWheel.stopSpinning();
    }

    @Override
    public void showWrongLteNumberMessage() {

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
    public void showWalletConsumeViews() {
        btnWalletConsume.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWalletConsumeViews() {
        // INVISIBLE keeps the button's space in the layout, while the card field below uses GONE
        // and collapses.
        btnWalletConsume.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCardField() {
        cvBank.setVisibility(View.VISIBLE);
        tvCardTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCardField() {
        cvBank.setVisibility(View.GONE);
        tvCardTitle.setVisibility(View.GONE);
    }

    @Override
    public void setSelectedCard(Card card) {
        cvBank.setSelectedCard(card);
    }

    @Override
    public void showWimaxNumberError() {
        new InformationDialog(this, getString(R.string.error_title), getString(R.string.error_invalid_wimax_number)).show();
    }

    @Override
    public void showPriceError(String message) {
        new InformationDialog(this, getString(R.string.error_title), message).show();
    }

    @Override
    public void setChargeAmount(String chargeAmount) {
        etChargeAmount.setText(chargeAmount);
    }
}
