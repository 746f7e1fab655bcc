/*
 * Drives the Shatel top-up screen. It binds the views and hands user actions (pay, wallet consume,
 * card pick, contact pick) to a presenter obtained from DependencyContainer. It also implements
 * the view callbacks the presenter uses to fill fields, toggle progress and show errors. onCreate
 * binds views before it creates the presenter and calls onInit, because onInit writes the stored
 * number and amount straight into the bound EditTexts.
 */
package com.pririnex.ui.payment.shatelTopup;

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

public class ShatelTopupActivity extends PaymentActivity implements ShatelTopupView {

    @BindView(R.id.tvCardTitle)
    TextViewIranSans tvCardTitle;
    @BindView(R.id.cvBank)
    BankCardViewWallet cvBank;
    @BindView(R.id.mobileNumberEditText)
    EditText txtMobileNumber;
    @BindView(R.id.etChargeAmount)
    EditText amountEditText;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.btnWalletConsume)
    View btnWalletConsume;

    private ShatelTopupPresenter presenter;
    /**
     * Fixed title sent with every card payment from pay(); the wallet-consume path does not use
     * it.
     */
    private static String TOPUP_TITLE = "شارژ مستقیم";


    @Override
    public void showWimaxNumberError() {
        new InformationDialog(this, getString(R.string.error_title), getString(R.string.error_invalid_wimax_number)).show();
    }

    @Override
    public void showWrongLteNumberMessage() {

    }

    @Override
    public void showPriceError(String message) {
        new InformationDialog(this, getString(R.string.error_title), message).show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shatel_topup);
        ButterKnife.bind(this);
        initializeViews();

        // The presenter is created only after ButterKnife.bind and initializeViews, so the onInit
        // call that follows can write into fields that are already bound.
        presenter = DependencyContainer.getInstance().getShatelTopupPresenter(this, this);
        presenter.onInit();


    }


    @OnClick(R.id.cvBank)
    public void onCvBankClick() {
        // Reopens the card list with the id of the currently selected card, the same action the
        // edit listener in initializeViews triggers.
        presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
    }

    @OnClick(R.id.btnPay)
    @Override
    public void pay() {
        // The number text is sent untrimmed here, unlike the wallet path, and an empty amount
        // field reaches the presenter as 0 through getAmount.
        presenter.onPayRequested(txtMobileNumber.getText().toString(), cvBank.getSelectedCard(), getAmount(),
                TOPUP_TITLE);
    }

    @OnClick(R.id.btnWalletConsume)
    public void onWalletConsumeButtonClicked() {
        // The int amount is widened to long for the data model, and the number is trimmed before
        // use.
        presenter.onWalletConsumeClicked(getShatelTopUpDataModel((long) getAmount().intValue(), txtMobileNumber.getText().toString().trim()));
    }

    /**
     * Parses the amount as shown with thousands separators: for "50,000" the replace gives "50000"
     * and Integer.valueOf returns 50000, and an empty field yields 0. Any other non-digit text, or
     * a value above Integer.MAX_VALUE, makes Integer.valueOf throw NumberFormatException.
     */
    private Integer getAmount() {

        if (amountEditText.getText().toString().isEmpty()) {
            return 0;
        } else {
            return Integer.valueOf(amountEditText.getText().toString().replace(",", ""));
        }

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
        // Lets the presenter refresh its state each time the screen returns to the foreground.
        presenter.onResume();
    }

    private void initializeViews() {
        // The card view's edit action opens the same card list as tapping the card view itself.
        cvBank.setOnEditClickedListener(view -> presenter.onBankListViewClicked(cvBank.getSelectedCard().getId()));
        progressWheel.stopSpinning();
        txtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = txtMobileNumber.getText().toString();
                if (number.startsWith("0")) {
                    if (txtMobileNumber.getText().length() == 11)
                        cvBank.requestFocus();
                } else if (number.startsWith("9") && txtMobileNumber.getText().length() == 10) {
                    txtMobileNumber.setText("0" + number);
                    cvBank.requestFocus();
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
        cvBank.setVisibility(View.GONE);
        tvCardTitle.setVisibility(View.GONE);

    }

    @Override
    public void setSelectedCard(Card card) {
        cvBank.setSelectedCard(card);
    }


    @Override
    public void showWalletConsumeViews() {
        btnWalletConsume.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideWalletConsumeViews() {
        // INVISIBLE keeps the button's layout space, unlike the GONE used by hideCardField.
        btnWalletConsume.setVisibility(View.INVISIBLE);
    }
}
