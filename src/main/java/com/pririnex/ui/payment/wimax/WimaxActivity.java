/*
 * Wimax top-up screen: it binds its views, hands every user action to a WimaxTopupPresenter and
 * carries out the presenter's display calls through the WimaxTopupView methods. In onCreate the
 * views are bound and set up first, then the presenter is fetched, and its onInit fills in the
 * stored number, amount and type. Pay reads the number, the card shown in cvBank, the parsed
 * amount and the prepaid radio state, and passes them on. Validation, payment and the choice of
 * error happen in the presenter, which answers through methods such as showWimaxNumberError or
 * hideProgress.
 */
package com.pririnex.ui.payment.wimax;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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

import org.lanraro.sdk.customview.TextViewIranSans;
import org.lanraro.sdk.payment.Card;

public class WimaxActivity extends PaymentActivity implements WimaxTopupView {
	@BindView(R.id.tvCardTitle)
	TextViewIranSans tvCardTitle;
	@BindView(R.id.cvBank)
	BankCardViewWallet cvBank;
	@BindView(R.id.progressWheel)
	ProgressWheel progressWheel;
	@BindView(R.id.mobileNumberEditText)
	EditText txtMobileNumber;
	@BindView(R.id.etChargeAmount)
	EditText txtAmount;
	@BindView(R.id.prepaidWimaxRadioButton)
	RadioButton prepaidWimaxRadioButton;
	@BindView(R.id.postRadioWimaxButton)
	RadioButton postRadioWimaxButton;
	@BindView(R.id.btnPay)
	Button btnPay;
	@BindView(R.id.tvTax)
	TextViewIranSans tvTax;
	@BindView(R.id.mobileNumberTextView)
	TextView textViewMobileNumber;
	WimaxTopupPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wimax);
		// Must run after setContentView so the views exist, and before initializeViews, which
		// dereferences the bound fields.
		ButterKnife.bind(this);
		initializeViews();

		// Assigned after initializeViews, so the listeners set up there read presenter only when
		// they fire.
		presenter = DependencyContainer.getInstance().getWimaxTopupPresenter(this, this);

		// The text watcher is already attached, so a stored number set here also passes through
		// afterTextChanged: a stored "9123456789" (ten digits with a leading 9) is shown as
		// "09123456789".
		presenter.onInit();
	}

	@OnClick(R.id.cvBank)
	public void onCvBankClick() {
		presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
	}

	@Override
	@OnClick(R.id.btnPay)
	public void pay() {
		// If neither radio is checked, isPrepaid is false and the presenter treats the order as
		// postpaid.
		presenter.onPayRequested(txtMobileNumber.getText().toString(), cvBank.getSelectedCard(), getAmount(),
				prepaidWimaxRadioButton.isChecked());
	}

	/**
	 * Expects digits with optional comma grouping: "10,000" gives 10000 and an empty field gives
	 * 0. Any other character, or a value beyond int range, also gives 0.
	 */
	private int getAmount() {
		try {
			return txtAmount.getText().toString().isEmpty() ? 0 : Integer.valueOf(txtAmount.getText().toString().replace(",", ""));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@OnClick(R.id.imageViewContactList)
	public void onImgViewContactList() {
		super.getPhoneNumberFromContactList();
	}

	/**
	 * Runs only on a user click; the setChecked calls in decorateViewForPrepaid and
	 * decorateViewForPostpaid don't reach these handlers, so tvTax keeps its current visibility in
	 * that case.
	 */
	@OnClick(R.id.prepaidWimaxRadioButton)
	public void onPrepaidWimaxRadioButtonClick() {
		tvTax.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.postRadioWimaxButton)
	public void onPostRadioWimaxButtonClick() {
		// INVISIBLE, unlike GONE, keeps the tax text's space in the layout.
		tvTax.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.OnResume();
	}

	private void initializeViews() {
		// The wheel starts idle; showProgress and hideProgress toggle it later.
		progressWheel.stopSpinning();
		// The card view's edit control opens the same card list as tapping the card itself.
		cvBank.setOnEditClickedListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.onBankListViewClicked(cvBank.getSelectedCard().getId());
			}
		});
		textViewMobileNumber.setText("شناسه");
		txtMobileNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Moves focus to the card once the number is complete, prefixing "0" when it was typed without it
			@Override
			public void afterTextChanged(Editable s) {
				String mobileNumber = txtMobileNumber.getText().toString();
				if (mobileNumber.startsWith("0")) {
					if (txtMobileNumber.getText().length() == 11) {
						cvBank.requestFocus();
					}
				} else if (mobileNumber.startsWith("9")) {
					if (txtMobileNumber.getText().length() == 10) {
						// setText re-enters afterTextChanged; the new text starts with "0" and has
						// length 11, so that pass only requests focus again and the recursion
						// stops.
						txtMobileNumber.setText("0" + mobileNumber);
						cvBank.requestFocus();
					}
				}
			}
		});

	}

	@Override
	public void setAmount(String amount) {
		txtAmount.setText(amount);
	}

	@Override
	public void decorateViewForPrepaid() {
		prepaidWimaxRadioButton.setChecked(true);
		postRadioWimaxButton.setChecked(false);
	}

	@Override
	public void decorateViewForPostpaid() {
		prepaidWimaxRadioButton.setChecked(false);
		postRadioWimaxButton.setChecked(true);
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
		// GONE removes both the card title and the card view from the layout, unlike the INVISIBLE
		// used for the tax text.
		cvBank.setVisibility(View.GONE);
		tvCardTitle.setVisibility(View.GONE);
	}

	@Override
	public void setSelectedCard(Card card) {
		cvBank.setSelectedCard(card);
	}

	@Override
	public void showWimaxNumberError() {
		InformationDialog informationDialog =
				new InformationDialog(WimaxActivity.this, getString(R.string.error_title), getString(R.string.error_invalid_wimax_number));
		informationDialog.show();
	}

	@Override
	public void showPriceError(String invalidWimaxPriceMessage) {
		InformationDialog informationDialog =
				new InformationDialog(WimaxActivity.this, getString(R.string.error_title), invalidWimaxPriceMessage);
		informationDialog.show();
	}
}
