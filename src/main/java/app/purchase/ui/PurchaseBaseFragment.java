package app.purchase.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.List;

import app.charge.core.IconProvider;
import shared.lib.core.util.KeyBoardHelper;
import app.device.ConfigManager;
import app.payment.model.AmountSubModel;
import app.payment.model.PaymentSubModel;
import app.payment.model.PhoneNumberSubModel;
import app.payment.model.ProductSubModel;
import app.payment.model.TitleSubModel;
import app.ui.base.BaseFragment;
import ir.co.lanraro.cyvaria.common.RootApp;
import kotlin.Unit;
import ir.cyvaria.libcharge.R;
import ir.cyvaria.libcharge.feature.purchase.viewModel.PurchaseViewModel;
import ir.cyvaria.libcore.db.entity.PhoneNumberEntity;

/**
 * The purchase screen: phone number (typed, picked from the contacts or a saved one), amount, card
 * and pin, then pay by card through the router or pay from the wallet. It shows the view model's
 * dialogs (transport number, wallet confirm, offline and fallback notices, password, card, call
 * permission) and opens a bank page in the web view.
 */
public abstract class PurchaseBaseFragment<T extends PurchaseViewModel> extends BaseFragment<T> {
    static final int PICK_CONTACT = 3001;
    static final int CALL_PERMISSION = 3002;

    public ConfigManager configManager;
    public KeyBoardHelper keyBoardHelper;
    public IconProvider resIdMapper;

    private TextView titleView;
    private TextView messageView;
    private EditText phoneInput;
    private EditText amountInput;
    private EditText panInput;
    private EditText pinInput;
    private Button payButton;
    private Button walletButton;
    private View progress;
    private List<PhoneNumberEntity> savedPhones;
    private TitleSubModel title;

    /**
     * Loads the node's detail into the view model.
     */
    public abstract void bindNode();

    /**
     * Injects this fragment; runs before the view model is created.
     */
    protected abstract void setupComponent();

    @Override
    protected void injectDependencies() {
        setupComponent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase;
    }

    @Override
    protected void refreshData() {
        viewModel.getCards(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.purchase_title);
        messageView = view.findViewById(R.id.purchase_message);
        phoneInput = view.findViewById(R.id.purchase_phone);
        amountInput = view.findViewById(R.id.purchase_amount);
        panInput = view.findViewById(R.id.purchase_pan);
        pinInput = view.findViewById(R.id.purchase_pin);
        payButton = view.findViewById(R.id.purchase_pay);
        walletButton = view.findViewById(R.id.purchase_wallet_pay);
        progress = view.findViewById(R.id.purchase_progress);

        payButton.setOnClickListener(v -> viewModel.submitPayment(payModel()));
        walletButton.setOnClickListener(v -> viewModel.doPay(payModel()));
        view.findViewById(R.id.purchase_contacts).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), PICK_CONTACT));
        view.findViewById(R.id.purchase_saved_phones).setOnClickListener(v -> showSavedPhones(savedPhones));

        observeDetail();
        observePayment();
        observeDialogs();
        bindNode();
        viewModel.loadPhoneNumbers();
    }

    private ProductSubModel.PayModel payModel() {
        return new ProductSubModel.PayModel(panInput.getText().toString().trim(), amountInput.getText().toString().trim(),
                phoneInput.getText().toString().trim(), pinInput.getText().toString().trim());
    }

    private void observeDetail() {
        viewModel.getTitleSubModelEvent().observe(getViewLifecycleOwner(), (Observer<TitleSubModel>) title -> {
            this.title = title;
            titleView.setText(title.getPageTitle());
        });
        viewModel.getProductSubModelEvent().observe(getViewLifecycleOwner(), (Observer<ProductSubModel>) product -> {
            if (titleView.getText().length() == 0) titleView.setText(product.getProductTitle());
        });
        viewModel.getPhoneNumberSubModelEvent().observe(getViewLifecycleOwner(), (Observer<PhoneNumberSubModel>) phone -> phoneInput.setText(phone.getPreDefinedNumber()));
        viewModel.getAmountSubModelEvent().observe(getViewLifecycleOwner(), (Observer<AmountSubModel>) amount -> {
            if (amount.getFixedAmount()) {
                amountInput.setText(String.valueOf(amount.getFixedPrice()));
                amountInput.setEnabled(false);
            } else if (amount.getPreDefinedAmount() > 0) {
                amountInput.setText(String.valueOf(amount.getPreDefinedAmount()));
            }
        });
        viewModel.getPaymentSubModelEvent().observe(getViewLifecycleOwner(), (Observer<PaymentSubModel>) payment -> {
            PaymentSubModel.PaymentDetail detail = payment.getPaymentDetail();
            walletButton.setVisibility(detail != null && detail.getPayByWalletVisible() ? View.VISIBLE : View.GONE);
            if (payment.getRepeatPurchaseDetail() != null && payment.getRepeatPurchaseDetail().getPan() != null
                    && panInput.getText().length() == 0) {
                panInput.setText(payment.getRepeatPurchaseDetail().getPan());
            }
        });
        viewModel.getCardValidityEvent().observe(getViewLifecycleOwner(), (Observer<Boolean>) visible -> {
            panInput.setVisibility(visible ? View.VISIBLE : View.GONE);
            pinInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
        viewModel.getPhoneNumberSelectedEvent().observe(getViewLifecycleOwner(), (Observer<String>) number -> phoneInput.setText(number));
        viewModel.getPhoneNumbersEvent().observe(getViewLifecycleOwner(), (Observer<List<PhoneNumberEntity>>) numbers -> savedPhones = numbers);
    }

    private void observePayment() {
        viewModel.getProcessingEvent().observe(getViewLifecycleOwner(), (Observer<Object>) it -> setProcessing(true));
        viewModel.getPayStartEvent().observe(getViewLifecycleOwner(), (Observer<Object>) it -> setProcessing(false));
        viewModel.getErrorMessageEvent().observe(getViewLifecycleOwner(), (Observer<String>) this::showMessage);
        viewModel.getErrorEvent().observe(getViewLifecycleOwner(), (Observer<String>) this::showMessage);
        viewModel.getInfoMessageEvent().observe(getViewLifecycleOwner(), (Observer<String>) this::showMessage);
        viewModel.getPayMessageEvent().observe(getViewLifecycleOwner(), (Observer<String>) this::showMessage);
        viewModel.getWebViewUrlEvent().observe(getViewLifecycleOwner(), (Observer<String>) url ->
                getParentActivity().showFragment(app.charge.core.WebPageFragment.factory.create(
                        titleView.getText().toString(), colorOr(title == null ? null : title.getTitleColor(), "#FFFFFF"),
                        colorOr(title == null ? null : title.getPageTitleTextColor(), "#000000"), url), true, false));
    }

    private void observeDialogs() {
        viewModel.getTransportDialogEvent().observe(getViewLifecycleOwner(), (Observer<ProductSubModel.TransportDialogModel>) model -> {
            if (model == null) return;
            new AlertDialog.Builder(requireContext()).setMessage(model.getMessage()).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (d, w) -> model.getListener().onFailure())
                    .setNegativeButton(android.R.string.cancel, (d, w) -> model.getListener().onSuccess())
                    .show();
        });
        viewModel.getWalletConfirmEvent().observe(getViewLifecycleOwner(), (Observer<ProductSubModel.WalletConfirmDialogModel>) model -> {
            if (model == null) return;
            // The program's wallet dialog: consume, or (balance too low) charge the wallet by the shortfall.
            getDialogManager().showCardDialog(getParentActivity(), model.getWalletConfirmModel(), model.getListener(),
                    () -> { setProcessing(false); return Unit.INSTANCE; },
                    lack -> { setProcessing(false); ((RootApp) requireActivity().getApplication()).showBalanceLack(lack); return Unit.INSTANCE; });
        });
        viewModel.getOtpDialogEvent().observe(getViewLifecycleOwner(), (Observer<kotlin.Triple<Integer, String, Boolean>>) triple ->
                new AlertDialog.Builder(requireContext()).setMessage(triple.getSecond()).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (d, w) -> viewModel.notifyConfirm())
                        .setNegativeButton(android.R.string.cancel, null).show());
        viewModel.getPasswordDialogEvent().observe(getViewLifecycleOwner(), (Observer<kotlin.Triple<Integer, String, Boolean>>) triple ->
                new AlertDialog.Builder(requireContext()).setMessage(triple.getSecond()).setCancelable(false)
                        .setPositiveButton(android.R.string.ok, (d, w) -> viewModel.notifyInfo())
                        .setNegativeButton(android.R.string.cancel, null).show());
        viewModel.getMessageHandlerEvent().observe(getViewLifecycleOwner(), (Observer<Object>) it -> {
            EditText input = new EditText(requireContext());
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            new AlertDialog.Builder(requireContext()).setTitle(R.string.purchase_pin).setView(input)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        pinInput.setText(input.getText());
                        viewModel.sendPassword(input.getText().toString());
                    })
                    .setNegativeButton(android.R.string.cancel, null).show();
        });
        viewModel.getEmptyCardListEvent().observe(getViewLifecycleOwner(), (Observer<Object>) it -> {
            EditText input = new EditText(requireContext());
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            new AlertDialog.Builder(requireContext()).setTitle(R.string.purchase_pan).setView(input)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        panInput.setText(input.getText());
                        viewModel.checkCardNotExists(input.getText().toString().trim());
                    })
                    .setNegativeButton(android.R.string.cancel, (d, w) -> setProcessing(false)).show();
        });
        viewModel.getStepEvent().observe(getViewLifecycleOwner(), (Observer<Object>) it -> {
            if (requireContext().checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                viewModel.cancelStep();
            } else {
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.cancelStep();
            } else {
                setProcessing(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) viewModel.onPhoneNumberPicked(uri);
        }
    }

    private void showSavedPhones(List<PhoneNumberEntity> numbers) {
        if (numbers == null || numbers.isEmpty()) return;
        String[] items = new String[numbers.size()];
        for (int i = 0; i < items.length; i++) items[i] = numbers.get(i).getPhoneNumber();
        new AlertDialog.Builder(requireContext()).setTitle(R.string.purchase_phone)
                .setItems(items, (d, which) -> phoneInput.setText(items[which])).show();
    }

    private static String colorOr(String color, String fallback) {
        return color == null || !color.startsWith("#") ? fallback : color;
    }

    private void setProcessing(boolean processing) {
        progress.setVisibility(processing ? View.VISIBLE : View.GONE);
        payButton.setEnabled(!processing);
        walletButton.setEnabled(!processing);
    }

    private void showMessage(String message) {
        setProcessing(false);
        if (message == null) return;
        messageView.setText(message);
        messageView.setVisibility(View.VISIBLE);
    }
}
