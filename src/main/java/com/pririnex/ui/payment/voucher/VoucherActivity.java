/*
 * Shows the purchase screen for a single voucher product that arrives in the launching intent
 * under the key "product". onCreate binds the views, attaches a mobile-number normalizer, gets a
 * VoucherPresenter from DependencyContainer, hands it the product and then fills in the price and
 * operator header. Clicks on pay, card, wallet and contact controls go to the presenter or to
 * PaymentActivity. The presenter calls back through the VoucherView methods at the bottom to set
 * the number and card, toggle the progress wheel, and show or hide the card and wallet controls.
 */
package com.pririnex.ui.payment.voucher;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.ui.payment.PaymentActivity;
import com.pririnex.util.BankCardViewWallet;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.payment.OrderBase;

import org.lanraro.sdk.customview.TextViewIranSans;
import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.product.ManufacturerEnum;
import org.lanraro.sdk.product.Product;

public class VoucherActivity extends PaymentActivity implements VoucherView {

    /**
     * Set in onCreate. Every click handler and onResume calls into it, so none of them may run
     * before onCreate has finished.
     */
    VoucherPresenter presenter;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.operatorLabelImageView)
    ImageView operatorImageView;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.lnrTitleBar)
    LinearLayout lnrTitleBar;
    OrderBase orderBase;
    /**
     * Deserialized from the intent in onCreate. Its Id, Price and Manufacturer feed the wallet
     * request, the price label and the operator header.
     */
    Product orderProduct;
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.productPrice)
    TextView voucherInfo;
    @BindView(R.id.mobileNumberEditText)
    EditText txtMobileNumber;
    /**
     * Fixed order title that pay() passes to the presenter as the purchase history title.
     */
    private static String VOUCHER_TITLE = "کارت شارژ";
    @BindView(R.id.btnWalletConsume)
    View btnWalletConsume;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.cvBank)
    BankCardViewWallet cvBank;
    @BindView(R.id.tvCardTitle)
    TextViewIranSans tvCardTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher);
        // Fills the @BindView fields and wires the @OnClick handlers. The fields stay null until
        // this runs, so it must come before initializeViews and bindProductInfo.
        ButterKnife.bind(this);
        // Must be read before presenter.onInit and bindProductInfo, because both of them read the
        // product's fields.
        orderProduct = (Product) getIntent().getSerializableExtra("product");
        initializeViews();
        presenter = DependencyContainer.getInstance().getVoucherPresenter(this, this);
        // The presenter uses the product's manufacturer to prefill a saved mobile number through
        // setMobileNumber below.
        presenter.onInit(orderProduct);
        bindProductInfo();

    }

    @OnClick(R.id.cvBank)
    public void onCvBankClick() {
        // Only the id of the card currently shown in the card view is sent.
        presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
    }

    @Override
    @SuppressWarnings("unused")
    @OnClick(R.id.btnPay)
    public void pay() {
        // Sends the number exactly as typed, while the wallet handler below trims it first.
        presenter.onPayRequested(txtMobileNumber.getText().toString(), cvBank.getSelectedCard(), VOUCHER_TITLE);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btnWalletConsume)
    public void onWalletConsumeButtonClicked() {
        // Id and Price are narrowed with intValue and then widened to long. getVoucherDataModel
        // comes from the PaymentActivity chain.
        presenter.onWalletConsumeClicked(getVoucherDataModel((long) orderProduct.Id.intValue(),
                txtMobileNumber.getText().toString().trim(), orderProduct.Manufacturer,
                (long) orderProduct.Price.intValue()));
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.imageViewContactList)
    public void onImageViewContactListClick() {
        // The contact picker and its result are handled by PaymentActivity.
        super.getPhoneNumberFromContactList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void setSelectedCard(Card card) {
        cvBank.setSelectedCard(card);
    }

    private void initializeViews() {
        // Normalizes the number as it is typed. Entering "9123456789" (10 digits starting with 9)
        // is rewritten to "09123456789". That setText fires this watcher again, but it now takes
        // the "0" branch with length 11 and only requests focus, so the rewrite happens once.
        txtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String number = VoucherActivity.this.txtMobileNumber.getText().toString();
                if (number.startsWith("0")) {
                    if (VoucherActivity.this.txtMobileNumber.getText().length() == 11) {
                        VoucherActivity.this.txtMobileNumber.requestFocus();
                    }
                } else if (number.startsWith("9")) {
                    if (VoucherActivity.this.txtMobileNumber.getText().length() == 10) {
                        VoucherActivity.this.txtMobileNumber.setText("0" + number);
                        VoucherActivity.this.txtMobileNumber.requestFocus();
                    }
                }
            }
        });
        // The wheel starts stopped, so nothing spins until the presenter calls showProgress.
        progressWheel.stopSpinning();
    }

    private void bindProductInfo() {
        bindVoucherInfo(orderProduct.Price);
        bindOperatorInfo(orderProduct.Manufacturer);
    }

    private void bindOperatorInfo(ManufacturerEnum operatorStringId) {
        // Manufacturer values other than these four leave the layout's default label and title bar
        // colour.
        switch (operatorStringId) {
            case MCI:
                operatorImageView.setBackgroundResource(R.drawable.mci_label);
                lnrTitleBar.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.mci_title_background));
                break;
            case RIGHTEL:
                operatorImageView.setBackgroundResource(R.drawable.rightel_label);
                lnrTitleBar.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.rightel_title_background));
                break;
            case TALIYA:
                operatorImageView.setBackgroundResource(R.drawable.taliya_label);
                lnrTitleBar.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.taliya_color));
                break;
            case IRANCELL:
                operatorImageView.setBackgroundResource(R.drawable.irancell_label);
                lnrTitleBar.setBackgroundColor(ContextCompat.getColor(this,
                        R.color.title_background));
                break;
        }
    }

    private void bindVoucherInfo(Integer price) {
        String priceText;

        // Integer division picks the unit. A price of 5000 gives 5000/1000000 = 0, so the label is
        // "5" + ",000" = "5,000". A price of 2000000 gives 2, so the label is "2,000,000".
        if ((price / 1000000) < 1) {
            priceText = String.valueOf(price / 1000) + ",000";
        } else {
            priceText = String.valueOf(price / 1000000) + ",000,000";
        }

        voucherInfo.setText(priceText);
    }

    private String getMobileNumber() {
        return txtMobileNumber.getText().toString();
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

    /**
     * This method and the other empty overrides below satisfy the inherited view contract without
     * changing the screen.
     */
    @Override
    public void showPriceError(String restriction) {
    }

    @Override
    public void showWalletConsumeViews() {
    }

    @Override
    public void hideWalletConsumeViews() {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the card
        // field.
        btnWalletConsume.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showWimaxNumberError() {
    }

    @Override
    public void showWrongLteNumberMessage() {
    }

    @Override
    public void showCardField() {
        // The card view and its title are always toggled together.
        cvBank.setVisibility(View.VISIBLE);
        tvCardTitle.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideCardField() {
        cvBank.setVisibility(View.GONE);
        tvCardTitle.setVisibility(View.GONE);
    }
}
