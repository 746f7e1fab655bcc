/*
 * Screen for buying an operator internet package. onCreate reads a product id and a node id from
 * the launching intent, binds the views and passes both ids to a BoltonPresenter. The presenter
 * then calls back into initializeViews and setMobileNumber to fill the screen. Pay, wallet-consume
 * and card-view clicks go to the presenter, and the contact icon goes to the parent activity. The
 * presenter in turn drives the progress wheel, card-field and wallet-button visibility and the
 * error dialogs through the BoltonView methods implemented here.
 */
package com.pririnex.ui.payment.bolton;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.pririnex.util.dialog.InformationDialog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.lanraro.sdk.customview.TextViewIranSans;
import org.lanraro.sdk.internet.Product;
import org.lanraro.sdk.payment.Card;

public class BoltonActivity extends PaymentActivity implements BoltonView {

    /**
     * Intent extra keys a caller must set. When an extra is missing, onCreate falls back to -1,
     * and that -1 goes to the presenter unchanged.
     */
    public static final String BOLTON_PRODUCT_ID_KEY = "boltonProductId";
    public static final String BOLTON_NODE_ID_KEY = "boltonNodeId";
    @BindView(R.id.mobileNumberEditText)
    EditText txtMobileNumber;
    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.tvCardTitle)
    TextViewIranSans tvCardTitle;
    @BindView(R.id.cvBank)
    BankCardViewWallet cvBank;
    @BindView(R.id.chargeTitleTextView)
    TextView chargeTitleTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.trafficTextView)
    TextView trafficTextView;
    @BindView(R.id.typeTextView)
    TextView typeTextView;
    @BindView(R.id.timeDurationTextView)
    TextView timeDurationTextView;
    @BindView(R.id.vatePriceTextView)
    TextView vatePriceTextView;
    @BindView(R.id.txtTotalPriceTextView)
    TextView txtTotalPriceTextView;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(org.lanraro.cyvaria.app.R.id.tvTitle)
    TextViewIranSans tvTitle;
    @BindView(R.id.llVat)
    LinearLayout llVat;
    @BindView(R.id.indicatorVat)
    View indicatorVat;
    @BindView(R.id.btnWalletConsume)
    View btnWalletConsume;

    /**
     * Read once in onCreate and kept so that the wallet-consume click can rebuild the data model
     * from the same ids.
     */
    private long boltonProductId;
    private long boltonNodeId;

    /**
     * Obtained from DependencyContainer with this activity as the view, so every presenter
     * callback lands on the methods below.
     */
    BoltonPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolton);
        // Binding must happen before presenter.onInit, because onInit calls setMobileNumber and
        // initializeViews on this view right away, and both of them use the bound fields.
        ButterKnife.bind(this);
        boltonProductId = getIntent().getLongExtra(BOLTON_PRODUCT_ID_KEY, -1);
        boltonNodeId = getIntent().getLongExtra(BOLTON_NODE_ID_KEY, -1);
        presenter = DependencyContainer.getInstance().getBoltonPresenter(this, this);
        presenter.onInit(boltonProductId, boltonNodeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    @OnClick(R.id.btnPay)
    public void pay() {
        // Sends the number field as typed, without trimming, while the wallet path below trims it.
        // The card comes from the bank card view's current selection.
        presenter.onPayRequested(txtMobileNumber.getText().toString(), cvBank.getSelectedCard());
    }

    @Override
    public void showPriceError(String message) {

    }

     @Override
     public void showWimaxNumberError() {

     }

    @OnClick(R.id.btnWalletConsume)
    public void onWalletConsumeButtonClicked() {
        // getBoltonDataModel comes from the parent activity and packs the stored ids with the
        // trimmed number for the wallet flow.
        presenter.onWalletConsumeClicked(getBoltonDataModel(boltonProductId, boltonNodeId, txtMobileNumber.getText().toString().trim()));
    }


    @Override
    public void initializeViews(Product product) {
        // Product data has arrived, so the spinner started for loading is stopped before the
        // fields are filled.
        progressWheel.stopSpinning();
        chargeTitleTextView.setText(product.getTitle());
        priceTextView.setText(getSeparatedPriceWithComma(product.getRawPrice()));
        trafficTextView.setText(product.getTrafficTitle());
        // The type label is the title of the node that the product belongs to, looked up through
        // the shared node manager.
        typeTextView.setText(DependencyContainer.getInstance().getNodeManager().getById(product.getNodeId()).getTitle());
        timeDurationTextView.setText(product.getDurationText());
        // The VAT value is narrowed with intValue and then widened back to a Long, so only its
        // integer part reaches the formatter.
        vatePriceTextView.setText(getSeparatedPriceWithComma(Long.valueOf(product.getVat().intValue())));
        txtTotalPriceTextView.setText(getSeparatedPriceWithComma(product.getRealPrice()));
        // Opening the card list from the edit control passes the id of the card currently
        // selected, the same call as a click on the card view itself.
        cvBank.setOnEditClickedListener(view -> presenter.onBankListViewClicked(cvBank.getSelectedCard().getId()));
        customizeUiForOperator(product);
        txtMobileNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String txt = txtMobileNumber.getText().toString();
                // Numbers starting with 0 are complete at 11 characters, and focus then moves to
                // the card view.
                if (txt.startsWith("0")) {
                    if (txtMobileNumber.getText().length() == 11)
                        cvBank.requestFocus();
                } else if (txt.startsWith("9")) {
                    // A 10-character number starting with 9, such as 9121234567, gets a leading 0
                    // to become 09121234567. setText fires this watcher again, and that second
                    // pass takes the 0 branch with length 11, so it only moves focus and does not
                    // loop.
                    if (txtMobileNumber.getText().length() == 10) {
                        String number = "0" + txt;
                        txtMobileNumber.setText(number);
                        cvBank.requestFocus();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s,
                                          int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Builds the header title as the internet-package string, a space, then the operator name, and
     * colors the header background for that operator.
     */
    private void customizeUiForOperator(Product product) {
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(getString(R.string.str_internet_package) + " ");
        // Only MCI, IRANCELL, SHATEL and RIGHTEL are handled. Any other manufacturer leaves the
        // header color and title as they were. mobileNumberHelper is inherited from the parent
        // activity.
        switch (mobileNumberHelper.getManufacturerFromProduct(product)) {
            case MCI:
                llHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.mci_title_background));
                titleBuilder.append(getString(R.string.str_operator_mci));
                tvTitle.setText(titleBuilder.toString());
                break;
            case IRANCELL:
                llHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.irancellPrimary));
                titleBuilder.append(getString(R.string.str_operator_irancell));
                tvTitle.setText(titleBuilder.toString());
                break;
            case SHATEL:
                llHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.shatel_title_background));
                titleBuilder.append(getString(R.string.str_operator_shatel));
                tvTitle.setText(titleBuilder.toString());
                break;
            case RIGHTEL:
                llHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.rightel_title_background));
                titleBuilder.append(getString(R.string.str_operator_rightel));
                tvTitle.setText(titleBuilder.toString());
                break;
        }
    }

    /**
     * Formats with US symbols and three-digit comma grouping. For example, 1234567 becomes
     * "1,234,567". Because the input is a whole number, no decimal part is printed.
     */
    private String getSeparatedPriceWithComma(Long price) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(java.util.Locale.US);
        java.text.DecimalFormat formatter = new java.text.DecimalFormat("#,###");
        formatter.setDecimalSeparatorAlwaysShown(true);
        formatter.setDecimalFormatSymbols(symbols);
        formatter.setDecimalSeparatorAlwaysShown(false);
        return formatter.format(price);
    }

    @Override
    public void setMobileNumber(String number) {
        txtMobileNumber.setText(number);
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
    public void showWrongLteNumberMessage() {
        // Shown when the validator rejects the number for an LTE package.
        new InformationDialog(this, getString(R.string.error_title), getString(R.string.error_invalid_lte_number)).show();
    }


    @Override
    public void showWalletConsumeViews() {
        btnWalletConsume.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWalletConsumeViews() {
        // Uses INVISIBLE rather than GONE, so the button keeps its space in the layout. The card
        // field, by contrast, collapses with GONE.
        btnWalletConsume.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.imageViewContactList)
    public void onImgViewContactList() {
        // Starts the contact picker from the parent activity, which handles the chosen number.
        super.getPhoneNumberFromContactList();
    }

    @OnClick(R.id.cvBank)
    public void onCvBankClick() {
        // Opens the card list with the selected card's id.
        presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
    }

}
