/*
 * Shows one bill (service title and logo, bill id, pay id, amount) and lets the user pay it with a
 * saved bank card or by wallet. Dependencies are injected into public fields, and a lazily
 * resolved BillPayViewModel does the paying. onViewCreated subscribes the view to the model's
 * one-shot events, each of which becomes a dialog, a card selection or a change of button state.
 * Starting a payment disables both pay buttons and shows progress; the success event and the
 * second callbacks of the confirm, yes/no and add-card flows enable them again. The bill comes
 * from newInstance or, after the system rebuilds the fragment, from its arguments.
 */
package org.lanraro.cyvaria.bill.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.bill.model.Bill;
import app.bill.model.ServiceType;
import app.ids.LayoutIds;
import feature.bill.ui.pay.StringIds;
import app.bill.di.BillComponent;
import app.bill.di2.BillModule;

import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.utils.widget.BankCardView;
import ir.cyvaria.libcore.viewmodel.SingleLiveEvent;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.App;
import app.payment.model.EmptyDataFactory;
import app.payment.model.Node;
import app.dialog.DialogShower;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.navigation.NavigationManager.NavigationManagerDefaults;
import app.charge.core.IconProvider;
import shared.lib.core.util.KeyBoardHelper;
import app.payment.factory.PaymentPurchaseModule;

public final class BillPayFragment extends BaseFragment<BillPayViewModel> {

    /**
     * Holds newInstance; callers reach it as BillPayFragment.Companion.newInstance(bill).
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Public so it can be written from outside the class, as BillPayInjector does. viewModelLazy
     * reads it only on first use, so it must be set before the view model is first requested.
     */
    @Inject
    public BillPayViewModelFactory billPayViewModelFactory;
    /**
     * Set by newInstance, which also puts the bill's fields in the arguments bundle. A fragment the
     * system rebuilds through the no-argument constructor gets it back from them in onViewCreated.
     */
    private Bill bill;
    /**
     * Resolves the view model only on its first getValue, from this fragment's own ViewModelStore
     * with the injected factory. Later calls return the same instance for as long as that store
     * lives.
     */
    private final Lazy viewModelLazy;
    /**
     * Handed to the add-card and password dialogs.
     */
    @Inject
    public KeyBoardHelper keyBoardHelper;
    /**
     * Maps an icon name to a drawable resource id for the card selector and the card dialogs.
     */
    @Inject
    public IconProvider resIdMapper;

    /**
     * Non-null only from onCreateView until onDestroyView. It is read through getBinding, which
     * throws outside that window.
     */
    private BillPayBinding binding;

    /**
     * Throws UninitializedPropertyAccessException naming the field until injection has set the
     * factory.
     */
    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        BillPayViewModelFactory billPayViewModelFactory = this.billPayViewModelFactory;
        if (billPayViewModelFactory != null) {
            return billPayViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billPayViewModelFactory");
        throw null;
    }

    @Override
    protected Class<BillPayViewModel> getViewModelClass() {
        return BillPayViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.paymentLayoutId;
    }

    /**
     * Builds a bill component on the app's repository component with a new BillModule and a new
     * PaymentPurchaseModule, then injects this fragment into it. The getters below throw until
     * this has run.
     */
    @Override
    protected void injectDependencies() {
        BillComponent.BillComponentBuilder builder = BillComponent.builder();
        builder.setAppComponent(App.getInstance().getRepositoryComponent());
        builder.setBillModule(new BillModule());
        builder.setNetworkModule(new PaymentPurchaseModule());
        builder.build().injectPay(this);
    }

    /**
     * Only makes the parent activity's back button visible; nothing is reloaded here.
     */
    @Override
    protected void refreshData() {
        getParentActivity().setBackButtonVisible(true);
    }

    /**
     * Only the lazy is created here. Neither the view model nor the factory is touched until first
     * use, so injection can happen after construction.
     */
    public BillPayFragment() {
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BillPayViewModel.class), new ViewModelStoreOwnerProvider(new FragmentProvider(this)), new ViewModelFactoryProvider());
    }

    /**
     * Supplies the factory to viewModelLazy at the moment of first access, so it reads the
     * injected field then rather than at construction, when the field is still null.
     */
    private final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        ViewModelFactoryProvider() {
            super(0);
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return getBillPayViewModelFactory();
        }
    }

    /**
     * Same uninitialized-field check as getViewModelFactory. The keyboard and icon getters below
     * follow the same pattern for their own fields.
     */
    public final BillPayViewModelFactory getBillPayViewModelFactory() {
        BillPayViewModelFactory billPayViewModelFactory = this.billPayViewModelFactory;
        if (billPayViewModelFactory != null) {
            return billPayViewModelFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("billPayViewModelFactory");
        throw null;
    }

    public final KeyBoardHelper getKeyBoardHelper() {
        KeyBoardHelper keyBoardHelper = this.keyBoardHelper;
        if (keyBoardHelper != null) {
            return keyBoardHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("keyBoardHelper");
        throw null;
    }

    public final IconProvider getResIdMapper() {
        IconProvider iconProvider = this.resIdMapper;
        if (iconProvider != null) {
            return iconProvider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resIdMapper");
        throw null;
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * root itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = BillPayBinding.inflate(inflater, container, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment, which can outlive its view (for example on the back
        // stack), holds no views. Any getBinding call after this throws NullPointerException.
        binding = null;
    }

    /**
     * The bill is bound into the header before the click listeners can read it. Every observer is
     * tied to the view lifecycle, so it stops with the view and is added again for each new view.
     * refreshCards is called last, once all the observers are in place.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Add-card event: asks the parent activity to confirm with a password and passes two
        // callbacks. One pays the bill with the selected card, the other re-enables the pay
        // buttons.
        SingleLiveEvent addCardEvent = getBillPayViewModel().getAddCardEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        addCardEvent.observe(viewLifecycleOwner, new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                BaseActivity navigator = getParentActivity();
                navigator.confirmWithPassword(new PayByPanAction(), new ResetPaymentAction());
            }

            private final class PayByPanAction extends Lambda implements Function0 {
                PayByPanAction() {
                    super(0);
                }

                public final void run() {
                    BillPayViewModel viewModel = getBillPayViewModel();
                    // bindBill also rewrites the header views from the field before it returns the
                    // bill.
                    Bill billArg = bindBill();
                    // Reads whichever card is selected when the callback runs, not the one
                    // selected when the event fired.
                    String panToken = getBinding().bankCardSelector.getSelectedCard().getPan();
                    viewModel.payByPan(billArg, panToken);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }

            private final class ResetPaymentAction extends Lambda implements Function0 {
                ResetPaymentAction() {
                    super(0);
                }

                public final void run() {
                    enablePayButtons();
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
        });
        // A fragment the system rebuilt (rotation, process restore) has its bill only in the
        // arguments that newInstance filled.
        if (bill == null) {
            Bundle args = requireArguments();
            // serviceType was saved under its enum name, so valueOf restores the same constant,
            // and amount reads back the long that newInstance put.
            bill = new Bill(args.getString("billId"), args.getString("payId"), args.getLong("amount"), ServiceType.valueOf(args.getString("serviceType")));
        }
        // Fills the header from the bill; the value returned is the same object already in the
        // field.
        bill = bindBill();

        // Adapts the icon mapper to the one-argument function the card selector expects; invoke
        // boxes the int result.
        final class ResIdResolver extends Lambda implements Function1 {
            ResIdResolver() {
                super(1);
            }

            public final int resolve(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                return getResIdMapper().getIconId(it);
            }

            @Override
            public Object invoke(Object value) {
                return resolve((String) value);
            }
        }
        getBinding().bankCardSelector.setResMapper(new ResIdResolver());

        // Failure messages open an error dialog with a no-op action. A null message is shown as an
        // empty string.
        SingleLiveEvent failureMessage = getBillPayViewModel().getFailureMessage();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        failureMessage.observe(viewLifecycleOwner, new Observer<String>() {
            @Override
            public final void onChanged(String s) {
                DialogShower dialogManager = getDialogManager();
                BaseActivity navigator = getParentActivity();
                String it = s;
                dialogManager.showErrorDialog(navigator, it == null ? "" : it, EmptyAction.INSTANCE);
            }
        });

        // Toast messages are shown in a message dialog, with false as its flag and two no-op
        // callbacks.
        SingleLiveEvent toastMessage = getBillPayViewModel().getToastMessage();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        toastMessage.observe(viewLifecycleOwner, new Observer<String>() {
            @Override
            public final void onChanged(String s) {
                DialogShower dialogManager = getDialogManager();
                BaseActivity navigator = getParentActivity();
                String it = s;
                dialogManager.showMessageDialog(navigator, it == null ? "" : it, false, EmptyFirstAction.INSTANCE, EmptySecondAction.INSTANCE);
            }
        });

        // Dialog messages go to the simple dialog, again with null turned into an empty string.
        SingleLiveEvent dialogMessage = getBillPayViewModel().getDialogMessage();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        dialogMessage.observe(viewLifecycleOwner, new Observer<String>() {
            @Override
            public final void onChanged(String s) {
                DialogShower dialogManager = getDialogManager();
                BaseActivity navigator = getParentActivity();
                String it = s;
                dialogManager.showSimpleDialog(navigator, it == null ? "" : it);
            }
        });

        // The error-message event opens a yes/no dialog that carries the USSD pay-confirm string
        // and the message.
        SingleLiveEvent ussdPayConfirmMessage = getBillPayViewModel().getErrorMessage();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        ussdPayConfirmMessage.observe(viewLifecycleOwner, new Observer<String>() {
            @Override
            public final void onChanged(String message) {
                DialogShower dialogManager = getDialogManager();
                BaseActivity navigator = getParentActivity();
                String string = getString(StringIds.strUssdPayConfirm);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_ussd_pay_confirm)");
                String it = message;
                dialogManager.showYesNoDialog(navigator, string, it == null ? "" : it, new ConfirmListener());
            }

            private final class ConfirmListener extends Lambda implements Function1 {
                ConfirmListener() {
                    super(1);
                }

                /**
                 * Yes asks the view model to cancel its dialog. No re-enables the pay buttons so
                 * another payment can be started.
                 */
                public final void onResult(boolean ok) {
                    if (ok) {
                        getBillPayViewModel().cancelDialog();
                    } else {
                        enablePayButtons();
                    }
                }

                @Override
                public Object invoke(Object value) {
                    onResult(((Boolean) value).booleanValue());
                    return Unit.INSTANCE;
                }
            }
        });

        SingleLiveEvent cardList = getBillPayViewModel().getCardList();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        cardList.observe(viewLifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object object) {
                updateCards((List<Card>) object);
            }

            public final void updateCards(List<Card> cards) {
                Object selectedCard = null;
                // A null or empty list hides the card row and returns before the selector is
                // touched, so the previous selection stays.
                if (cards == null || cards.isEmpty()) {
                    LinearLayout llCard = getBinding().llCard;
                    Intrinsics.checkNotNullExpressionValue(llCard, "binding.llCard");
                    llCard.setVisibility(View.GONE);
                    return;
                }
                LinearLayout linearLayout = getBinding().llCard;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llCard");
                linearLayout.setVisibility(View.VISIBLE);
                // Select the first card flagged as default; with none flagged, the first card.
                Iterator<Card> iterator = cards.iterator();
                // Example: for [A(primary 0), B(primary 1), C(primary 1)], B is chosen. For [A(0),
                // B(0)], the loop runs out and A is chosen.
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedCard = cards.get(0);
                        break;
                    }
                    Card next = iterator.next();
                    // Only a primaryCard value of exactly 1 counts as the default; 0, 2 or any
                    // other value does not.
                    if ((next.getPrimaryCard() == 1 ? 1 : 0) != 0) {
                        selectedCard = next;
                        break;
                    }
                }
                getBinding().bankCardSelector.setSelectedCard((Card) selectedCard);
            }
        });

        // Saved cards open a card-list dialog. Picking a card sets it on the selector, and the
        // dialog's extra action opens the card manager.
        SingleLiveEvent savedCards = getBillPayViewModel().getSavedCards();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        savedCards.observe(viewLifecycleOwner, new Observer() {
            @Override
            public void onChanged(Object o) {
                updateSavedCards((List<Card>) o);
            }

            public final void updateSavedCards(List<Card> cards) {
                DialogShower dialogManager = getDialogManager();
                BaseActivity navigator = getParentActivity();
                // A null list is shown as an empty one rather than passed through.
                dialogManager.showCardListDialog(navigator, new CardIconResolver(), cards == null ? CollectionsKt.emptyList() : cards, new CardSelectListener(), new OpenCardManagerAction());
            }

            private final class CardIconResolver extends Lambda implements Function1 {
                CardIconResolver() {
                    super(1);
                }

                public final int resolve(String id) {
                    Intrinsics.checkNotNullParameter(id, "id");
                    return getResIdMapper().getIconId(id);
                }

                @Override
                public Object invoke(Object value) {
                    return resolve((String) value);
                }
            }

            private final class CardSelectListener extends Lambda implements Function1 {
                CardSelectListener() {
                    super(1);
                }

                public final void select(Card item) {
                    Intrinsics.checkNotNullParameter(item, "it");
                    getBinding().bankCardSelector.setSelectedCard(item);
                }

                @Override
                public Object invoke(Object value) {
                    select((Card) value);
                    return Unit.INSTANCE;
                }
            }

            private final class OpenCardManagerAction extends Lambda implements Function0 {
                OpenCardManagerAction() {
                    super(0);
                }

                public final void run() {
                    // Navigation is driven by a blank node whose action names the card manager.
                    // The fragment it resolves to is shown with both flags false.
                    Node node = EmptyDataFactory.createEmpty();
                    node.setNodeAction("GO_TO_CARD_MANAGER");
                    BaseActivity navigator = getParentActivity();
                    // Default-argument variants: the int masks mark the omitted parameters.
                    navigator.showFragment(NavigationManagerDefaults.getDesiredFragment(getNavigationManager(), node, null, 2, null), false, false);
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
        });

        // Opens the add-card dialog. It gets the view model, an icon lookup, a bank lookup by card
        // number, the keyboard helper, a number validator and a callback that re-enables the pay
        // buttons.
        SingleLiveEvent cardCheckEvent = getBillPayViewModel().getCardCheckEvent();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        cardCheckEvent.observe(viewLifecycleOwner, new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                DialogShower dialogManager = getDialogManager();
                BaseActivity navigator = getParentActivity();
                dialogManager.showAddCardDialog(navigator, getBillPayViewModel(), new NameIconResolver(), new BankLookup(), getKeyBoardHelper(), new CardValidator(), new ResetOnDismiss());
            }

            private final class NameIconResolver extends Lambda implements Function1 {
                NameIconResolver() {
                    super(1);
                }

                public final int resolve(String name) {
                    Intrinsics.checkNotNullParameter(name, "name");
                    return getResIdMapper().getIconId(name);
                }

                @Override
                public Object invoke(Object value) {
                    return resolve((String) value);
                }
            }

            private final class BankLookup extends Lambda<Bank> implements Function1<String, Bank> {
                BankLookup() {
                    super(1);
                }

                @Override
                public final Bank invoke(String pan) {
                    Intrinsics.checkNotNullParameter(pan, "pan");
                    return getBillPayViewModel().findBankByPan(pan);
                }
            }

            private final class CardValidator extends Lambda implements Function2 {
                CardValidator() {
                    super(2);
                }

                public final void validate(String cardNumber, BankCardView.OnValidateListener listener) {
                    Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
                    Intrinsics.checkNotNullParameter(listener, "listener");
                    // The validation result reaches the dialog through the listener, not through a
                    // return value.
                    getBillPayViewModel().validateCardNumber(cardNumber, listener);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    validate((String) p1, (BankCardView.OnValidateListener) p2);
                    return Unit.INSTANCE;
                }
            }

            private final class ResetOnDismiss extends Lambda implements Function0 {
                ResetOnDismiss() {
                    super(0);
                }

                public final void run() {
                    enablePayButtons();
                }

                @Override
                public Object invoke() {
                    run();
                    return Unit.INSTANCE;
                }
            }
        });
        // The close event opens the password dialog. A true first result disables the pay buttons
        // and shows progress, and the entered password is handed to payWithPassword.
        SingleLiveEvent passwordRequestEvent = getBillPayViewModel().getCloseEvent();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        passwordRequestEvent.observe(viewLifecycleOwner, new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                DialogShower dialogManager = getDialogManager();
                BaseActivity navigator = getParentActivity();
                dialogManager.showPasswordDialog(navigator, getKeyBoardHelper(), new StartPaymentOnTrue(), new PasswordListener());
            }

            private final class StartPaymentOnTrue extends Lambda implements Function1 {
                StartPaymentOnTrue() {
                    super(1);
                }

                public final void onResult(boolean isStart) {
                    // False leaves the buttons as they are.
                    if (isStart) {
                        disablePayButtons();
                    }
                }

                @Override
                public Object invoke(Object value) {
                    onResult(((Boolean) value).booleanValue());
                    return Unit.INSTANCE;
                }
            }

            private final class PasswordListener extends Lambda implements Function1 {
                PasswordListener() {
                    super(1);
                }

                public final void onPassword(String password) {
                    Intrinsics.checkNotNullParameter(password, "password");
                    getBillPayViewModel().payWithPassword(password);
                }

                @Override
                public Object invoke(Object value) {
                    onPassword((String) value);
                    return Unit.INSTANCE;
                }
            }
        });
        // This observer only restores the buttons after a successful payment.
        SingleLiveEvent paymentSuccessEvent = getBillPayViewModel().getPaymentSuccessEvent();
        viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        paymentSuccessEvent.observe(viewLifecycleOwner, new Observer<Object>() {
            @Override
            public final void onChanged(Object o) {
                enablePayButtons();
            }
        });
        // Pay by card: both buttons are disabled first, so a second tap cannot start another
        // payment before the first reports back.
        getBinding().btnPayByPan.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                disablePayButtons();
                BillPayViewModel viewModel = getBillPayViewModel();
                String card = getBinding().bankCardSelector.getSelectedCard().getPan();
                Bill bill = getBill();
                viewModel.payBill(card, bill);
            }
        });
        // Pay by wallet follows the same pattern but needs no card, only the bill.
        getBinding().btnPayByWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                disablePayButtons();
                BillPayViewModel viewModel = getBillPayViewModel();
                Bill bill = getBill();
                viewModel.payByWallet(bill);
            }
        });
        getBinding().llCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                getBillPayViewModel().loadCards();
            }
        });
        // Called after every observer above is registered.
        getViewModel().refreshCards();
    }

    /**
     * Reverses disablePayButtons. INVISIBLE rather than GONE keeps the progress bar's space, so
     * the layout does not shift when it hides.
     */
    private void enablePayButtons() {
        RelativeLayout relativeLayout = getBinding().btnPayByPan;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.btnPayByPan");
        relativeLayout.setEnabled(true);
        RelativeLayout relativeLayout2 = getBinding().btnPayByWallet;
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.btnPayByWallet");
        relativeLayout2.setEnabled(true);
        ProgressBar progressBar = getBinding().prgPay;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.prgPay");
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Called when a payment starts; both buttons always share one enabled state.
     */
    private void disablePayButtons() {
        RelativeLayout relativeLayout = getBinding().btnPayByPan;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.btnPayByPan");
        relativeLayout.setEnabled(false);
        RelativeLayout relativeLayout2 = getBinding().btnPayByWallet;
        Intrinsics.checkNotNullExpressionValue(relativeLayout2, "binding.btnPayByWallet");
        relativeLayout2.setEnabled(false);
        ProgressBar progressBar = getBinding().prgPay;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.prgPay");
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy, so the factory must
     * already be injected.
     */
    private BillPayViewModel getBillPayViewModel() {
        return (BillPayViewModel) viewModelLazy.getValue();
    }

    private BillPayBinding getBinding() {
        BillPayBinding paymentBinding = binding;
        Intrinsics.checkNotNull(paymentBinding);
        return paymentBinding;
    }

    /**
     * Unlike bindBill, this only reads the field. It throws UninitializedPropertyAccessException
     * if no bill was set.
     */
    private Bill getBill() {
        Bill bill = this.bill;
        if (bill != null) {
            return bill;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bill");
        throw null;
    }

    /**
     * When the bill is set, writes its service title, its logo (the service icon resolved by the
     * view model), its bill id, its pay id and its amount into the header, re-reading the field
     * before each use. It then returns the bill, or throws UninitializedPropertyAccessException
     * when the bill is null. The amount is printed as a plain long, so 125000 shows as 125000 with
     * no grouping or currency.
     */
    private Bill bindBill() {
        if (bill != null) {
            TextView textView = getBinding().tvCompanyName;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvCompanyName");
            Bill bill = this.bill;
            if (bill != null) {
                textView.setText(bill.getServiceType().getTitle());
                ImageView imageView = getBinding().logoImage;
                BillPayViewModel viewModel = getBillPayViewModel();
                bill = this.bill;
                if (bill != null) {
                    imageView.setImageResource(viewModel.getIconResource(bill.getServiceType().getIcon()));
                    TextView tvBillId = getBinding().tvBillId;
                    Intrinsics.checkNotNullExpressionValue(tvBillId, "binding.tvBillId");
                    bill = this.bill;
                    if (bill != null) {
                        tvBillId.setText(bill.getBillId());
                        TextView tvPayId = getBinding().tvPayId;
                        Intrinsics.checkNotNullExpressionValue(tvPayId, "binding.tvPayId");
                        bill = this.bill;
                        if (bill != null) {
                            tvPayId.setText(bill.getPayId());
                            TextView tvAmount = getBinding().tvAmount;
                            Intrinsics.checkNotNullExpressionValue(tvAmount, "binding.tvAmount");
                            bill = this.bill;
                            if (bill != null) {
                                tvAmount.setText(String.valueOf(bill.getAmount()));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bill");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bill");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bill");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bill");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bill");
                throw null;
            }
        }
        Bill bill = this.bill;
        if (bill != null) {
            return bill;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bill");
        throw null;
    }

    /**
     * The marker constructor takes only a placeholder argument; the field initializer above calls
     * it with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bill must be non-null. It is stored on the field, and its fields are saved in the
         * arguments bundle so a rebuilt fragment still has it.
         */
        public final BillPayFragment newInstance(Bill bill) {
            Intrinsics.checkNotNullParameter(bill, "bill");
            BillPayFragment fragment = new BillPayFragment();
            fragment.bill = bill;
            Bundle args = new Bundle();
            args.putString("billId", bill.getBillId());
            args.putString("payId", bill.getPayId());
            args.putLong("amount", bill.getAmount());
            // Saved under the enum name so onViewCreated can rebuild it with ServiceType.valueOf.
            args.putString("serviceType", bill.getServiceType().name());
            fragment.setArguments(args);
            return fragment;
        }
    }
}
