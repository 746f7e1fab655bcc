/*
 * Screen for paying an Irancell top-up. The user picks prepaid, amazing or permanent with radio
 * buttons, enters a mobile number and an amount, and chooses a bank card; for amazing, the amount
 * comes from a spinner instead of being typed. Clicks are forwarded to an IrancellTopupPresenter,
 * which gets the inputs only through what pay and onWalletButtonClick pass it. The presenter
 * drives the screen back through the IrancellTopupView methods at the bottom. Views must be bound
 * before the presenter is created, because presenter.onInit immediately calls those view methods
 * to restore the saved number, amount and type.
 */
package com.pririnex.ui.payment.irancellTopup;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.pririnex.mobileapp.R;
import com.pririnex.ui.payment.PaymentActivity;
import com.pririnex.util.BankCardViewWallet;
import com.pririnex.util.DependencyContainer;
import com.pririnex.util.dialog.InformationDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.lanraro.sdk.customview.TextViewIranSans;
import org.lanraro.sdk.payment.Card;
import org.lanraro.sdk.product.IrancellTopupTypeEnum;

/**
 * Implementation of Irancell topups
 */
public class IrancellTopupActivity extends PaymentActivity implements IrancellTopupView {

    /**
     * Purchase-history titles sent with a payment; getPurchaseHistoryTitle picks one according to
     * whichever radio button is checked.
     */
    private static String TOPUP_AMAZING_TITLE = "شارژ مستقیم - شگفت انگیز";
    private static String TOPUP_ORDINARY_TITLE = "شارژ مستقیم - عادی";
    private static String TOPUP_PERMANENT_TITLE = "شارژ مستقیم - قبض دائمی";

    @BindView(R.id.progressWheel)
    ProgressWheel progressWheel;
    @BindView(R.id.rbPrepaid)
    RadioButton rbPrepaid;
    @BindView(R.id.rbPost)
    RadioButton rbPost;
    @BindView(R.id.rbPrepaidMagical)
    RadioButton rbPrepaidMagical;
    @BindView(R.id.etChargeAmount)
    EditText etChargeAmount;
    @BindView(R.id.mobileNumberEditText)
    EditText txtMobileNumber;
    @BindView(R.id.spAmazingAmount)
    Spinner spAmazingAmount;
    @BindView(R.id.tvCardTitle)
    TextViewIranSans tvCardTitle;
    @BindView(R.id.cvBank)
    BankCardViewWallet cvBank;
    @BindView(R.id.tvTax)
    TextViewIranSans tvTax;
    /**
     * Shown or hidden by the presenter through showWalletConsumeViews and hideWalletConsumeViews;
     * its click sends a wallet order built from the current inputs.
     */
    @Nullable
    @BindView(R.id.btnWalletConsume)
    View btnWalletConsume;

    /**
     * Obtained from the DependencyContainer in onCreate, receiving this activity twice; every
     * click handler below delegates to it.
     */
    IrancellTopupPresenter presenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_irancell_topup);
        // Binding must come before initializeViews and before the presenter is created, since both
        // use the bound fields.
        ButterKnife.bind(this);
        initializeViews();
        // Assigned after initializeViews, but the listeners set there read presenter only when
        // they fire, so the later assignment is still in time.
        presenter = DependencyContainer.getInstance().getIrancellTopupPresenter(this, this);
        // Pushes the saved number, amount and top-up type into the views; when amazing was saved,
        // this replaces the spinner default set in initializeViews.
        presenter.onInit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded on every return to the foreground, not only after onCreate.
        presenter.onResume();
    }

    @OnClick(R.id.cvBank)
    public void onCvBankClick() {
        // Passes the id of the card currently shown so the presenter can open the card list from
        // it.
        presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
    }

    @Override
    @OnClick(R.id.btnPay)
    public void pay() {
        // The raw text is sent untrimmed here, while onWalletButtonClick trims it.
        String mobileNumber = txtMobileNumber.getText().toString();
        // The amount, product type and title are all read from the widgets at click time, so they
        // follow the current selection rather than the saved settings.
        presenter.onPayRequested(mobileNumber, cvBank.getSelectedCard(), getAmount(), getTopupProductType(), getPurchaseHistoryTitle());
    }

    @OnClick(R.id.imageViewContactList)
    public void onImgViewContactList() {
        super.getPhoneNumberFromContactList();
    }

    @OnClick(R.id.rbPrepaidMagical)
    public void onRbPrepaidMagicalClick() {
        presenter.onMagicalChargeSelected();
    }

    @OnClick(R.id.rbPrepaid)
    public void onRbPrepaidClick() {
        presenter.onPrepaidChargeSelected();
    }

    @OnClick(R.id.rbPost)
    public void onRbPostClick() {
        presenter.onPostpaidChargeSelected();
    }

    @OnClick(R.id.btnWalletConsume)
    public void onWalletButtonClick() {
        // The int from getAmount is widened to long for the data model built in PaymentActivity.
        presenter.onWalletConsumeClicked(getIrancellTopUpDataModel((long) getAmount(), txtMobileNumber.getText().toString().trim(), getTopupProductType()));
    }


    private void initializeViews() {
        // The card view's edit action does the same as clicking the card itself.
        cvBank.setOnEditClickedListener(view -> {
            presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
        });

        txtMobileNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // while typing a phone number that starts with 9, add 0 before it automatically;
                // once the number is complete, give focus to the bank card view

                String number = txtMobileNumber.getText().toString();
                // A number already starting with 0 is left as is and only moves focus when it
                // reaches 11 characters; any other first character is ignored.
                if (number.startsWith("0")) {
                    if (txtMobileNumber.getText().length() == 11) {
                        cvBank.requestFocus();
                    }
                } else if (number.startsWith("9")) {
                    if (txtMobileNumber.getText().length() == 10) {
                        // Example: ten digits beginning with 9 become eleven digits beginning with
                        // 0. This setText fires afterTextChanged again. The new text takes the
                        // first branch with length 11, so focus moves once more and nothing else
                        // changes, which keeps the watcher from looping.
                        txtMobileNumber.setText("0" + number);
                        cvBank.requestFocus();
                    }

                }
            }
        });

        List<String> amazingAmountList = Arrays.asList(getResources().getStringArray(R.array.amazing_charge_amount_list));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, amazingAmountList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
        spAmazingAmount.setAdapter(dataAdapter);
        // Index 1 makes the second entry of the resource array the default; loadServiceTypeData
        // may replace it with the saved amazing amount.
        spAmazingAmount.setSelection(1);
        // The wheel starts stopped; only showProgress spins it.
        progressWheel.stopSpinning();

    }

    /**
     * NORMAL is also returned when no radio button is checked, so a payment always carries some
     * type.
     */
    public IrancellTopupTypeEnum getTopupProductType() {
        if (rbPrepaid.isChecked()) {
            return IrancellTopupTypeEnum.NORMAL;
        } else if (rbPrepaidMagical.isChecked()) {
            return IrancellTopupTypeEnum.AMAZING;
        } else if (rbPost.isChecked()) {
            return IrancellTopupTypeEnum.PERMANENT;
        }
        // If none of the above selected, return normal topup as default
        return IrancellTopupTypeEnum.NORMAL;
    }

    private int getAmount() {
        String amount;
        // Amazing amounts come from the spinner's selected string; the other two types use the
        // free-text field.
        if (rbPrepaidMagical.isChecked()) {
            amount = String.valueOf(spAmazingAmount.getSelectedItem());
        } else {
            amount = etChargeAmount.getText().toString();
        }

        // An empty field gives 0, which is passed on to the presenter's validation unchanged.
        if (amount.isEmpty()) return 0;

        // Commas are removed first, so "10,000" becomes 10000. Text that is still not a plain
        // integer, or is beyond int range, makes Integer.valueOf throw NumberFormatException.
        return Integer.valueOf(amount.replace(",", ""));
    }

    /**
     * Selects the spinner entry whose text, with commas removed, equals mAmount; for example,
     * entry "20,000" matches "20000". The first match wins, and with no match the selection is
     * left unchanged, so mAmount must itself be free of commas to match.
     */
    private void setSpinnerSelectedItem(String mAmount) {
        List<String> amazingAmountList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.amazing_charge_amount_list)));
        for(int i = 0; i < amazingAmountList.size(); i++) {
            String item = amazingAmountList.get(i);
            item = item.replace(",", "");
            if (item.equals(mAmount)) {
                spAmazingAmount.setSelection(i);
                break;
            }
        }
    }

    /**
     * Checks the buttons in a different order from getTopupProductType. When none is checked it
     * returns "UnKnown", whereas the type in that case defaults to NORMAL.
     */
    private String getPurchaseHistoryTitle() {
        if (rbPost.isChecked()) {
            return TOPUP_PERMANENT_TITLE;
        } else if (rbPrepaid.isChecked()) {
            return TOPUP_ORDINARY_TITLE;
        } else if (rbPrepaidMagical.isChecked()) {
            return TOPUP_AMAZING_TITLE;
        }
        return "UnKnown";
    }

    /*
        IrancellTopupView and PaymentView implementations
     */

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
    public void setChargeAmount(String amount) {
        etChargeAmount.setText(amount);
    }

    @Override
    public void decorateViewForPrepaid() {
        // Radio states are set explicitly because the presenter also calls these methods at
        // startup from saved settings, not only after a click; exactly one button ends up checked.
        rbPrepaid.setChecked(true);
        rbPrepaidMagical.setChecked(false);
        rbPost.setChecked(false);
        etChargeAmount.setVisibility(View.VISIBLE);
        spAmazingAmount.setVisibility(View.GONE);
        tvTax.setVisibility(View.VISIBLE);
    }

    @Override
    public void decorateViewForMagical() {
        rbPrepaid.setChecked(false);
        rbPrepaidMagical.setChecked(true);
        rbPost.setChecked(false);
        // The amount field is hidden and the spinner shown, matching getAmount, which reads the
        // spinner while this button is checked.
        etChargeAmount.setVisibility(View.GONE);
        spAmazingAmount.setVisibility(View.VISIBLE);
        tvTax.setVisibility(View.VISIBLE);
    }

    @Override
    public void decorateViewForPostpaid() {
        rbPrepaid.setChecked(false);
        rbPrepaidMagical.setChecked(false);
        rbPost.setChecked(true);
        etChargeAmount.setVisibility(View.VISIBLE);
        spAmazingAmount.setVisibility(View.GONE);
        // INVISIBLE rather than GONE keeps the tax label's space, so the layout does not shift
        // when switching to postpaid.
        tvTax.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setMagicalAmount(String amazingAmount) {
        setSpinnerSelectedItem(amazingAmount);
    }

    @Override
    public void showWimaxNumberError() {
        // Reached from the presenter's validation callback when the number fails its wimax check.
        InformationDialog dialog = new InformationDialog(this, getString(R.string.error_title), getString(R.string.error_invalid_wimax_number));
        dialog.show();
    }

    @Override
    public void showWrongLteNumberMessage() {
    }

    @Override
    public void showPriceError(String message) {
        InformationDialog dialog = new InformationDialog(this, getString(R.string.error_title), message);
        dialog.show();
    }

    @Override
    public void showWalletConsumeViews() {
        btnWalletConsume.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideWalletConsumeViews() {
        // INVISIBLE keeps the button's space in the layout.
        btnWalletConsume.setVisibility(View.INVISIBLE);
    }
}
