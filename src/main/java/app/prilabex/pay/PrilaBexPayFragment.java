/*
 * Inflates a view binding and injects dependencies in onCreateView. In onViewCreated it wires the
 * two pay buttons, attaches sixteen view-model observers and asks the view model for the card list
 * built from buyList. View-model events then drive the screen: pay info fills the address strip
 * and cost texts, and the wallet balance is shown, stored and then triggers loading of saved
 * cards. Other events open dialogs or a web page, or toggle the one shared loading bar. Both pay
 * handlers check for a secure device, then a profile, then an address beyond the add-address
 * entry, and both read the orderInfo and selectedAddress that the pay-info and address-tap
 * callbacks set.
 */
package app.prilabex.pay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.App;
import app.device.ConfigManager;
import app.dialog.DialogShower;
import app.prilabex.model.PrilaBexPayInfo;
import app.prilabex.model.PrilaBexProducts;
import app.prilabex.model.PrilaBexProfile;
import app.prilabex.model.Product;
import app.network.state.NetworkState;
import app.payment.model.ConfigResponse;
import app.payment.model.EmptyDataFactory;
import app.payment.model.Node;
import app.payment.model.Profile;
import app.payment.model.WalletBalanceResponse;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.navigation.NavigationManager;
import app.charge.core.AppLogger;
import app.charge.core.IconProvider;
import app.charge.core.SettingManager;
import shared.lib.core.util.KeyBoardHelper;
import app.charge.core.WebPageFragment;
import prilabex.di.DaggerPrilaBexComponent;
import app.viewmodel.provider.ViewModelModule;
import app.order.ui.adapter.ReceiverListAdapter;
import app.payment.resource.LayoutRes;
import app.payment.resource.StringRes;
import app.payment.ui.binding.BankCardPaymentBinding;

import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.viewmodel.ErrorUtils;
import ir.cyvaria.libkalaresan.feature.viewmodel.PrilaBexPayViewModel;
import ir.cyvaria.libkalaresan.feature.viewmodel.PrilaBexPayViewModelImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checkout screen for a PrilaBex order. It shows receiver addresses, costs, wallet balance and
 * saved cards, and pays by card or by wallet. Create it through Factory.create. Pay info is
 * ignored unless prilaBexResponseProducts was set, and orderInfo is filled only when the view
 * model's pay info arrives.
 */
public final class PrilaBexPayFragment extends BaseFragment<PrilaBexPayViewModel> {
    /**
     * Records exceptions thrown while parsing the two color strings in setupListeners.
     */
    private final AppLogger logger = new AppLogger(PrilaBexPayFragment.class);

    /**
     * The single shared Factory instance through which callers build configured fragments.
     */
    public static final Factory Companion = new Factory((DefaultConstructorMarker) null);
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private BankCardPaymentBinding binding;
    /**
     * Filled by Factory.create; onViewCreated turns each entry into an id and count pair for the
     * card-list request.
     */
    public List<Product> buyList;
    @Inject
    public ConfigManager configManager;
    @Inject
    public KeyBoardHelper keyBoardHelper;
    /**
     * Starts empty. bindAddresses replaces it with the pay info's receivers and appends the
     * add-address entry, so both pay handlers treat a size above 1 as having at least one real
     * address.
     */
    private List<PrilaBexProfile> addresses = new ArrayList<>();
    private ReceiverListAdapter addressAdapter;
    /**
     * A color string for Color.parseColor, possibly null when Factory.create was given null;
     * setupListeners catches the parse failure.
     */
    private String backgroundColor;
    private PrilaBexPayInfo orderInfo;
    /**
     * Must be set before pay info arrives, otherwise onPayInfoChanged drops the info and orderInfo
     * stays null.
     */
    public List<PrilaBexProducts> prilaBexResponseProducts;
    @Inject
    public PrilaBexPayViewModelImpl.Factory factory;
    /**
     * Defaults to the first receiver in bindAddresses and changes when the user taps an entry in
     * the address adapter; both pay paths need it non-null.
     */
    private PrilaBexProfile selectedAddress;
    @Inject
    public SettingManager settingManager;

    private String titleColor;
    /**
     * Zero until the first transaction-state event reaches onWalletBalance; the wallet dialog
     * receives it together with the order total.
     */
    private long walletBalance;
    @Inject
    public IconProvider resIdMapper;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; any later getBinding call throws.
        this.binding = null;
    }

    public final void setBuyList(List<Product> list) {
        // Throws on null, so the field is only ever null when the setter was never called.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.buyList = list;
    }

    public final void setOrderInfo(PrilaBexPayInfo prilaBexPayInfo) {
        this.orderInfo = prilaBexPayInfo;
    }

    public final void setPrilaBexResponseProducts(List<PrilaBexProducts> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.prilaBexResponseProducts = list;
    }

    public final void setSelectedAddress(PrilaBexProfile prilaBexProfile) {
        this.selectedAddress = prilaBexProfile;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each card icon name is mapped to a drawable id through the injected IconProvider.
        getBinding().bankCardView.setResMapper(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return getResIdMapper().getIconId(it);
        });
        // setupListeners runs before observeViewModel, so the requestOtp call it makes is sent
        // before any observer is attached.
        setupListeners();
        observeViewModel();
        // No card-list request is made when buyList was never set. Each Product becomes
        // PrilaBexProducts(id, count). For example, two products with counts 1 and 3 give two
        // entries carrying 1 and 3.
        if (this.buyList != null) {
            List<PrilaBexProducts> arrayList = new ArrayList<>();
            List<Product> list = this.buyList;
            if (list != null) {
                for (Product product : list) {
                    arrayList.add(new PrilaBexProducts(product.getId(), product.getCount()));
                }
                getViewModel().showCardList(arrayList);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("buyList");
            throw null;
        }
    }

    private final void setupListeners() {
        // Both colors share one try, so a bad background color also skips the title color. For
        // example, a null backgroundColor makes parseColor throw, and both views keep their layout
        // colors while the exception is only logged.
        try {
            getBinding().summaryLayout.setBackgroundColor(Color.parseColor(this.backgroundColor));
            getBinding().noteText.setTextColor(Color.parseColor(this.titleColor));
        } catch (Exception e) {
            this.logger.logException(e);
        }
        getBinding().noteText.setText(getString(StringRes.payTitle));
        getBinding().bankCardView.setResMapper(it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return getResIdMapper().getIconId(it);
        });
        // Tapping the card row sends a payment submit to the view model.
        getBinding().detailsLayout.setOnClickListener(view -> getViewModel().submitPayment());
        // Called once each time the view is set up, not once per click.
        getViewModel().requestOtp();
        getBinding().payButton.setOnClickListener(view -> onPayByCardClick(this, view));
        getBinding().secondPayButton.setOnClickListener(view -> onPayByWalletClick(this, view));
    }

    /**
     * Card payment needs, in order, a secure device, a stored profile and an address beyond the
     * add-address entry. Only then does it show progress and hand the selected card's PAN,
     * orderInfo and selectedAddress to payWithCard.
     */
    private static void onPayByCardClick(PrilaBexPayFragment prilaBexPayFragment, View view) {
        if (prilaBexPayFragment.getConfigManager().isDeviceSecure()) {
            ConfigResponse configResponse = prilaBexPayFragment.getSettingManager().getConfig();
            // Unlike the wallet path, only the presence of a profile is tested here, not its name
            // or national code fields.
            if ((configResponse != null ? configResponse.getProfile() : null) != null) {
                // The add-address entry is always in the list after bindAddresses, so a list of
                // one means no receiver. For example, [placeholder] shows the toast, while [r1,
                // placeholder] proceeds.
                if (prilaBexPayFragment.addresses.size() > 1) {
                    PrilaBexProfile prilaBexProfile = prilaBexPayFragment.selectedAddress;
                    // With no selected address the click ends silently, without a toast or
                    // progress change.
                    if (prilaBexProfile != null) {
                        prilaBexPayFragment.showProgress();
                        PrilaBexPayViewModel prilaBexPayViewModel = (PrilaBexPayViewModel) prilaBexPayFragment.getViewModel();
                        // The card is the one that onCardListChanged or the saved-card selector
                        // last put into bankCardView.
                        String cardNumber = prilaBexPayFragment.getBinding().bankCardView.getSelectedCard().getPan();
                        PrilaBexPayInfo prilaBexPayInfo = prilaBexPayFragment.orderInfo;
                        // orderInfo is set only by onPayInfoChanged, so a tap before pay info
                        // arrives throws here.
                        Intrinsics.checkNotNull(prilaBexPayInfo);
                        prilaBexPayViewModel.payWithCard(cardNumber, prilaBexPayInfo, prilaBexProfile);
                        return;
                    }
                    return;
                }
                prilaBexPayFragment.showToast("لطفا یک آدرس ثبت نمایید");
                return;
            }
            // With no profile in the stored config, the first-time profile form opens instead of
            // paying.
            FirstTimeProfileFragment.Companion companion = FirstTimeProfileFragment.COMPANION;
            FragmentManager supportFragmentManager = prilaBexPayFragment.getActParent().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "actParent.supportFragmentManager");
            companion.show(supportFragmentManager);
            return;
        }
        // An insecure device gets the root warning, and nothing is paid.
        prilaBexPayFragment.getDialogManager().showRootWarning(prilaBexPayFragment.getActParent());
    }

    /**
     * Wallet payment uses the same gates as card payment, but the profile must also have a first
     * name, last name and national code that are all non-null and non-empty. It then opens a
     * confirmation dialog instead of paying at once.
     */
    private static void onPayByWalletClick(PrilaBexPayFragment prilaBexPayFragment, View view) {
        if (prilaBexPayFragment.getConfigManager().isDeviceSecure()) {
            ConfigResponse configResponse = prilaBexPayFragment.getSettingManager().getConfig();
            // Stays false unless all six checks pass. For example, a profile with both names
            // filled but national code "" leaves it false, and the first-time profile form opens.
            boolean profileComplete = false;
            if ((configResponse != null ? configResponse.getProfile() : null) != null) {
                // The config is fetched again before each check instead of being reused from the
                // first lookup.
                ConfigResponse configResponse2 = prilaBexPayFragment.getSettingManager().getConfig();
                Profile profile2;
                if (((configResponse2 == null || (profile2 = configResponse2.getProfile()) == null) ? null : profile2.getFirstName()) != null) {
                    ConfigResponse configResponse3 = prilaBexPayFragment.getSettingManager().getConfig();
                    Profile profile3;
                    if (!Intrinsics.areEqual((configResponse3 == null || (profile3 = configResponse3.getProfile()) == null) ? null : profile3.getFirstName(), "")) {
                        ConfigResponse configResponse4 = prilaBexPayFragment.getSettingManager().getConfig();
                        Profile profile4;
                        if (((configResponse4 == null || (profile4 = configResponse4.getProfile()) == null) ? null : profile4.getLastName()) != null) {
                            ConfigResponse configResponse5 = prilaBexPayFragment.getSettingManager().getConfig();
                            Profile profile5;
                            if (!Intrinsics.areEqual((configResponse5 == null || (profile5 = configResponse5.getProfile()) == null) ? null : profile5.getLastName(), "")) {
                                ConfigResponse configResponse6 = prilaBexPayFragment.getSettingManager().getConfig();
                                Profile profile6;
                                if (((configResponse6 == null || (profile6 = configResponse6.getProfile()) == null) ? null : profile6.getNationalCode()) != null) {
                                    ConfigResponse configResponse7 = prilaBexPayFragment.getSettingManager().getConfig();
                                    Profile profile7;
                                    if (!Intrinsics.areEqual((configResponse7 == null || (profile7 = configResponse7.getProfile()) == null) ? null : profile7.getNationalCode(), "")) {
                                        profileComplete = true;
                                    }
                                }
                            }
                        }
                    }
                }
                if (profileComplete) {
                    if (prilaBexPayFragment.addresses.size() > 1) {
                        PrilaBexProfile prilaBexProfile = prilaBexPayFragment.selectedAddress;
                        if (prilaBexProfile != null) {
                            DialogShower dialogManager = prilaBexPayFragment.getDialogManager();
                            BaseActivity parentActivity = prilaBexPayFragment.getActParent();
                            PrilaBexPayInfo prilaBexPayInfo = prilaBexPayFragment.orderInfo;
                            Intrinsics.checkNotNull(prilaBexPayInfo);
                            // The dialog gets the order total and the stored wallet balance. Its
                            // three callbacks are, in order, payWithWallet, the no-op NoOpAction
                            // and showNoInternet.
                            dialogManager.showDateRangeDialog(parentActivity, prilaBexPayInfo.getCosts().getTotalPrice(), prilaBexPayFragment.walletBalance, () -> payWithWallet(prilaBexPayFragment), NoOpAction.INSTANCE, () -> showNoInternet(prilaBexPayFragment));
                            return;
                        }
                        return;
                    }
                    prilaBexPayFragment.showToast("لطفا یک آدرس ثبت نمایید");
                    return;
                }
                // The profile exists but a required field is null or empty.
                FirstTimeProfileFragment.Companion companion = FirstTimeProfileFragment.COMPANION;
                FragmentManager supportFragmentManager = prilaBexPayFragment.getActParent().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "actParent.supportFragmentManager");
                companion.show(supportFragmentManager);
                return;
            }
            // The config or its profile is null; the same first-time profile form is shown as for
            // an incomplete profile.
            FirstTimeProfileFragment.Companion companion2 = FirstTimeProfileFragment.COMPANION;
            FragmentManager supportFragmentManager2 = prilaBexPayFragment.getActParent().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "actParent.supportFragmentManager");
            companion2.show(supportFragmentManager2);
            return;
        }
        prilaBexPayFragment.getDialogManager().showRootWarning(prilaBexPayFragment.getActParent());
        // On this branch the loading bar is also hidden, which the card path does not do.
        prilaBexPayFragment.hideProgress();
    }

    /**
     * Runs only from the wallet dialog's first callback. It shows progress, then sends orderInfo
     * and selectedAddress to the view model, and throws if either is null.
     */
    private static Unit payWithWallet(PrilaBexPayFragment prilaBexPayFragment) {
        prilaBexPayFragment.showProgress();
        PrilaBexPayViewModel prilaBexPayViewModel = (PrilaBexPayViewModel) prilaBexPayFragment.getViewModel();
        PrilaBexPayInfo prilaBexPayInfo = prilaBexPayFragment.getOrderInfo();
        Intrinsics.checkNotNull(prilaBexPayInfo);
        PrilaBexProfile prilaBexProfile = prilaBexPayFragment.getSelectedAddress();
        Intrinsics.checkNotNull(prilaBexProfile);
        prilaBexPayViewModel.payWithWallet(prilaBexPayInfo, prilaBexProfile);
        return Unit.INSTANCE;
    }

    /**
     * Runs from the wallet dialog's last callback and hands the no-internet screen to the
     * navigation manager.
     */
    private static Unit showNoInternet(PrilaBexPayFragment prilaBexPayFragment) {
        prilaBexPayFragment.getNavigationManager().showNoInternet();
        return Unit.INSTANCE;
    }

    /**
     * Each observer is tied to the view lifecycle owner, so it is removed with the view and does
     * not outlive the binding that its handler reads through getBinding.
     */
    private final void observeViewModel() {
        getViewModel().getPayInfo().observe(getViewLifecycleOwner(), info -> onPayInfoChanged(this, info));
        getViewModel().getMessageEvent().observe(getViewLifecycleOwner(), str -> onUrlReceived(this, str));
        getViewModel().getPaymentEvent().observe(getViewLifecycleOwner(), obj -> onPaymentStarted(this, obj));
        getViewModel().getVerifyEvent().observe(getViewLifecycleOwner(), obj -> onPaymentFinished(this, obj));
        getViewModel().getCardList().observe(getViewLifecycleOwner(), list -> onCardListChanged(this, list));
        getViewModel().getCompleteEvent().observe(getViewLifecycleOwner(), obj -> hideCardLayout(this, obj));
        getViewModel().getSavedCards().observe(getViewLifecycleOwner(), list -> onSavedCardsLoaded(this, list));
        getViewModel().getAmountEvent().observe(getViewLifecycleOwner(), str -> onCancelMessage(this, str));
        getViewModel().getExpiryEvent().observe(getViewLifecycleOwner(), str -> onAcceptMessage(this, str));
        getViewModel().getCardNameEvent().observe(getViewLifecycleOwner(), str -> onGeneralMessage(this, str));
        getViewModel().getPanEvent().observe(getViewLifecycleOwner(), str -> onUssdConfirm(this, str));
        getViewModel().getDialogEvent().observe(getViewLifecycleOwner(), obj -> onShowCardDialog(this, obj));
        getViewModel().getStepEvent().observe(getViewLifecycleOwner(), obj -> onShowOtpDialog(this, obj));
        getViewModel().getTokenEvent().observe(getViewLifecycleOwner(), obj -> onHideProgress(this, obj));
        // Each network result is passed to ErrorUtils, which reports failures through the shared
        // dialog and navigation managers.
        getViewModel().getPaymentStatus().observe(getViewLifecycleOwner(), networkState -> onNetworkState(this, networkState));
        // Despite the stream's name, its value is a WalletBalanceResponse that feeds the balance
        // text and the walletBalance field.
        getViewModel().getTransactionState().observe(getViewLifecycleOwner(), balance -> onWalletBalance(this, balance));
    }

    private static void onPayInfoChanged(PrilaBexPayFragment prilaBexPayFragment, PrilaBexPayInfo prilaBexPayInfo) {
        // Null pay info is ignored, and so is a fragment built without prilaBexResponseProducts.
        // The info is stored first, then given the product list, then bindAddresses reads its
        // receivers and costs.
        if (prilaBexPayInfo != null) {
            if (prilaBexPayFragment.prilaBexResponseProducts != null) {
                ((PrilaBexPayViewModel) prilaBexPayFragment.getViewModel()).selectPaymentMethod(prilaBexPayInfo.getPaymentMethod());
                // selectPaymentMethod has already run with the incoming info's method before the
                // info is stored.
                prilaBexPayFragment.setOrderInfo(prilaBexPayInfo);
                PrilaBexPayInfo prilaBexPayInfo2 = prilaBexPayFragment.getOrderInfo();
                Intrinsics.checkNotNull(prilaBexPayInfo2);
                // Attaching the product list here means the orderInfo later passed to payWithCard
                // or payWithWallet carries the products.
                prilaBexPayInfo2.setPrilaBexProducts(prilaBexPayFragment.getPrilaBexResponseProducts());
                prilaBexPayFragment.bindAddresses(prilaBexPayInfo);
            }
        }
    }

    /**
     * The event string is the fourth argument of WebPageFragment.create, after three empty
     * strings. The page opens through the parent activity's showFragment.
     */
    private static void onUrlReceived(PrilaBexPayFragment prilaBexPayFragment, String str) {
        BaseActivity parentActivity = prilaBexPayFragment.getActParent();
        WebPageFragment.Factory companion = WebPageFragment.factory;
        Intrinsics.checkNotNullExpressionValue(str, "it");
        // Both flags passed to showFragment are false here, while the card-manager navigation in
        // onSavedCardsLoaded passes true for the first one.
        parentActivity.showFragment(companion.create("", "", "", str), false, false);
    }

    private static void onPaymentStarted(PrilaBexPayFragment prilaBexPayFragment, Object obj) {
        ProgressBar progressBar = prilaBexPayFragment.getBinding().loadingBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBar");
        // The wallet button is disabled so it cannot be tapped again while a payment
        // is in progress.
        progressBar.setVisibility(View.VISIBLE);
        View relativeLayout = prilaBexPayFragment.getBinding().secondPayButton;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.secondPayButton");
        relativeLayout.setEnabled(false);
    }

    private static void onPaymentFinished(PrilaBexPayFragment prilaBexPayFragment, Object obj) {
        ProgressBar progressBar = prilaBexPayFragment.getBinding().loadingBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBar");
        // INVISIBLE keeps the bar's space so the layout does not shift. The wallet
        // button becomes tappable again.
        progressBar.setVisibility(View.INVISIBLE);
        View relativeLayout = prilaBexPayFragment.getBinding().secondPayButton;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.secondPayButton");
        relativeLayout.setEnabled(true);
    }

    // Shows the card section and selects the primary card, or the first card when none is primary
    private static void onCardListChanged(PrilaBexPayFragment prilaBexPayFragment, List<Card> list) {
        // A null or empty list hides the card row.
        if (list != null && !list.isEmpty()) {
            LinearLayout linearLayout = prilaBexPayFragment.getBinding().detailsLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.detailsLayout");
            linearLayout.setVisibility(View.VISIBLE);
            // The first card whose primaryCard equals 1 wins. For example, [A(0), B(1), C(1)]
            // selects B, and [A(0), C(0)] falls through to A at index 0.
            for (Card card : list) {
                if (card.getPrimaryCard() == 1) {
                    prilaBexPayFragment.getBinding().bankCardView.setSelectedCard(card);
                    return;
                }
            }
            prilaBexPayFragment.getBinding().bankCardView.setSelectedCard(list.get(0));
            return;
        }
        LinearLayout linearLayout = prilaBexPayFragment.getBinding().detailsLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.detailsLayout");
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * The complete event hides the card row whatever value it carries.
     */
    private static void hideCardLayout(PrilaBexPayFragment prilaBexPayFragment, Object obj) {
        LinearLayout linearLayout = prilaBexPayFragment.getBinding().detailsLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.detailsLayout");
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Opens the card selector over the saved cards, using an empty list for null. Picking a card
     * puts it into bankCardView for the next card payment, and the last callback opens the card
     * manager screen.
     */
    private static void onSavedCardsLoaded(PrilaBexPayFragment prilaBexPayFragment, List<Card> list) {
        prilaBexPayFragment.getDialogManager().showCardSelector(prilaBexPayFragment.getActParent(), id -> {
            Intrinsics.checkNotNullParameter(id, "id");
            return prilaBexPayFragment.getResIdMapper().getIconId(id);
        }, list == null ? CollectionsKt.emptyList() : list, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            prilaBexPayFragment.getBinding().bankCardView.setSelectedCard(it);
            return Unit.INSTANCE;
        }, () -> {
            // The navigation target is carried by an otherwise empty node whose action names the
            // card manager.
            Node node = EmptyDataFactory.createEmpty();
            node.setNodeAction("GO_TO_CARD_MANAGER");
            prilaBexPayFragment.getActParent().showFragment(NavigationManager.NavigationManagerDefaults.getDesiredFragment(prilaBexPayFragment.getNavigationManager(), node, null, 2, null), true, false);
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows a yes/no dialog with a fixed title and the event text, which becomes "" when null. The
     * dialog's callback sends cancelPayment to the view model.
     */
    private static void onUssdConfirm(PrilaBexPayFragment prilaBexPayFragment, String str) {
        DialogShower dialogManager = prilaBexPayFragment.getDialogManager();
        BaseActivity parentActivity = prilaBexPayFragment.getActParent();
        String string = prilaBexPayFragment.getString(StringRes.str_ussd_pay_confirm);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.str_ussd_pay_confirm)");
        if (str == null) {
            str = "";
        }
        dialogManager.showYesNoDialog(parentActivity, string, str, confirmed -> {
            ((PrilaBexPayViewModel) prilaBexPayFragment.getViewModel()).cancelPayment();
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the cancel dialog with the event text, or "" for null. Closing it hides the navigation
     * manager's progress, not this fragment's loading bar.
     */
    private static void onCancelMessage(PrilaBexPayFragment prilaBexPayFragment, String str) {
        prilaBexPayFragment.getDialogManager().showCancelDialog(prilaBexPayFragment.getActParent(), str == null ? "" : str, () -> {
            prilaBexPayFragment.getNavigationManager().hideProgress();
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the accept dialog with the event text. One action does nothing (NoOpCallback) and the
     * other leaves the screen through the activity's onBackPressed.
     */
    private static void onAcceptMessage(PrilaBexPayFragment prilaBexPayFragment, String str) {
        DialogShower dialogManager = prilaBexPayFragment.getDialogManager();
        BaseActivity parentActivity = prilaBexPayFragment.getActParent();
        if (str == null) {
            str = "";
        }
        dialogManager.showAcceptDialog(parentActivity, str, false, NoOpCallback.INSTANCE, () -> {
            prilaBexPayFragment.getActParent().onBackPressed();
            return Unit.INSTANCE;
        });
    }

    /**
     * Null text becomes "" before the general dialog is shown.
     */
    private static void onGeneralMessage(PrilaBexPayFragment prilaBexPayFragment, String str) {
        prilaBexPayFragment.getDialogManager().showGeneralDialog(prilaBexPayFragment.getActParent(), str == null ? "" : str);
    }

    /**
     * Opens the card entry dialog with the view model, an icon lookup, a bank lookup by PAN and
     * the keyboard helper. Card numbers are checked through validateCardNumber with the dialog's
     * listener, and the last callback hides this fragment's loading bar.
     */
    private static void onShowCardDialog(PrilaBexPayFragment prilaBexPayFragment, Object obj) {
        DialogShower dialogManager = prilaBexPayFragment.getDialogManager();
        BaseActivity parentActivity = prilaBexPayFragment.getActParent();
        dialogManager.showCardDialog(parentActivity, (PrilaBexPayViewModel) prilaBexPayFragment.getViewModel(), name -> {
            Intrinsics.checkNotNullParameter(name, "name");
            return prilaBexPayFragment.getResIdMapper().getIconId(name);
        }, pan -> {
            Intrinsics.checkNotNullParameter(pan, "pan");
            return ((PrilaBexPayViewModel) prilaBexPayFragment.getViewModel()).getBankInfo(pan);
        }, prilaBexPayFragment.getKeyBoardHelper(), (cardNumber, listener) -> {
            Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
            Intrinsics.checkNotNullParameter(listener, "listener");
            ((PrilaBexPayViewModel) prilaBexPayFragment.getViewModel()).validateCardNumber(cardNumber, listener);
            return Unit.INSTANCE;
        }, () -> hideProgressAction(prilaBexPayFragment));
    }

    private static Unit hideProgressAction(PrilaBexPayFragment prilaBexPayFragment) {
        prilaBexPayFragment.hideProgress();
        return Unit.INSTANCE;
    }

    /**
     * Opens the OTP dialog. Its first callback reports a Boolean that controls progress, and its
     * second sends the entered password on to the view model.
     */
    private static void onShowOtpDialog(PrilaBexPayFragment prilaBexPayFragment, Object obj) {
        prilaBexPayFragment.getDialogManager().showOtpDialog(prilaBexPayFragment.getActParent(), prilaBexPayFragment.getKeyBoardHelper(), bool -> onOtpDialogResult(prilaBexPayFragment, bool), password -> onOtpEntered(prilaBexPayFragment, password));
    }

    private static Unit onOtpDialogResult(PrilaBexPayFragment prilaBexPayFragment, Boolean bool) {
        // True shows the loading bar; false leaves it as it is.
        if (bool.booleanValue()) {
            prilaBexPayFragment.showProgress();
        }
        return Unit.INSTANCE;
    }

    private static Unit onOtpEntered(PrilaBexPayFragment prilaBexPayFragment, String str) {
        Intrinsics.checkNotNullParameter(str, "password");
        ((PrilaBexPayViewModel) prilaBexPayFragment.getViewModel()).confirmOtp(str);
        return Unit.INSTANCE;
    }

    /**
     * The token event only hides the loading bar; its value is not read.
     */
    private static void onHideProgress(PrilaBexPayFragment prilaBexPayFragment, Object obj) {
        prilaBexPayFragment.hideProgress();
    }

    private static void onNetworkState(PrilaBexPayFragment prilaBexPayFragment, NetworkState networkState) {
        Intrinsics.checkNotNullExpressionValue(networkState, "it");
        // The fragment itself is passed last, beside the dialog manager, activity and navigation
        // manager.
        ErrorUtils.handleNetworkResult(networkState, prilaBexPayFragment.getDialogManager(), prilaBexPayFragment.getActParent(), prilaBexPayFragment.getNavigationManager(), prilaBexPayFragment);
    }

    /**
     * Chains the next request: once the balance is shown and stored, loadSavedCards runs, and its
     * result reaches onSavedCardsLoaded.
     */
    private static void onWalletBalance(PrilaBexPayFragment prilaBexPayFragment, WalletBalanceResponse walletBalanceResponse) {
        TextView textView = prilaBexPayFragment.getBinding().balanceText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.balanceText");
        // The raw number is shown without formatting. For example, a balance of 25000 shows
        // "25000".
        textView.setText(String.valueOf(walletBalanceResponse.getBalance()));
        prilaBexPayFragment.walletBalance = walletBalanceResponse.getBalance();
        ((PrilaBexPayViewModel) prilaBexPayFragment.getViewModel()).loadSavedCards();
    }

    /**
     * Uses the same loadingBar that onPaymentStarted and onPaymentFinished toggle, so any of these
     * calls can undo the others.
     */
    private final void hideProgress() {
        ProgressBar progressBar = getBinding().loadingBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBar");
        progressBar.setVisibility(View.INVISIBLE);
    }

    private final void showProgress() {
        ProgressBar progressBar = getBinding().loadingBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBar");
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the horizontal address strip and the three cost texts from the pay info. If the
     * info has no receivers, the previous address list and selection stay unchanged.
     */
    private final void bindAddresses(PrilaBexPayInfo prilaBexPayInfo) {
        List<PrilaBexProfile> receivers = null;
        Collection<PrilaBexProfile> collection = prilaBexPayInfo != null ? prilaBexPayInfo.getReceivers() : null;
        if (collection != null && !collection.isEmpty()) {
            if (prilaBexPayInfo != null) {
                receivers = prilaBexPayInfo.getReceivers();
            }
            Intrinsics.checkNotNull(receivers);
            this.addresses = receivers;
            if (receivers.size() > 0) {
                // The first receiver is marked as selected in the list and also stored, so the pay
                // buttons work without a tap.
                this.addresses.get(0).setSelected(true);
                this.selectedAddress = this.addresses.get(0);
            }
        }
        // The scan keeps repeated calls from stacking placeholders. For example, a second call
        // with no receivers reuses the earlier list, which already holds one, so nothing is
        // appended.
        boolean hasAddEntry = false;
        for (PrilaBexProfile prilaBexProfile : this.addresses) {
            if (prilaBexProfile.getShouldBeAdded()) {
                hasAddEntry = true;
            }
        }
        // The placeholder entry that lets the user add a new address
        if (!hasAddEntry) {
            this.addresses.add(new PrilaBexProfile(true, false, (String) null, (String) null, (Long) null, (String) null, 62, (DefaultConstructorMarker) null));
        }
        // A new adapter is built on every call, and a tapped entry becomes selectedAddress.
        this.addressAdapter = new ReceiverListAdapter(getActParent(), this.addresses, getDialogManager(), it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            setSelectedAddress(it);
            return Unit.INSTANCE;
        });
        RecyclerView recyclerView = getBinding().itemList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.itemList");
        recyclerView.setAdapter(this.addressAdapter);
        // True reverses the layout. Together with setStackFromEnd below, this
        // sets where the first address appears.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, true);
        RecyclerView recyclerView2 = getBinding().itemList;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.itemList");
        recyclerView2.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setStackFromEnd(true);
        // Each cost is shown as its raw number. For example, products 150000 and delivery 20000
        // give texts "150000" and "20000", with the total taken from getTotalPrice, not summed
        // here.
        if (prilaBexPayInfo != null) {
            TextView textView = getBinding().amountText;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.amountText");
            textView.setText(String.valueOf(prilaBexPayInfo.getCosts().getProductsTotalPrice()));
            TextView textView2 = getBinding().feeText;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.feeText");
            textView2.setText(String.valueOf(prilaBexPayInfo.getCosts().getDeliveryCost()));
            TextView textView3 = getBinding().totalText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.totalText");
            textView3.setText(String.valueOf(prilaBexPayInfo.getCosts().getTotalPrice()));
        }
        ProgressBar progressBar = getBinding().retryProgress;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.retryProgress");
        // The address loading bar is hidden even when no pay info was given.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private final BankCardPaymentBinding getBinding() {
        BankCardPaymentBinding bankCardPaymentBinding = this.binding;
        Intrinsics.checkNotNull(bankCardPaymentBinding);
        return bankCardPaymentBinding;
    }

    @Override
    protected ViewModelProvider.Factory getViewModelFactory() {
        PrilaBexPayViewModelImpl.Factory factory = this.factory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factory");
        throw null;
    }

    @Override
    protected Class<PrilaBexPayViewModel> getViewModelClass() {
        return PrilaBexPayViewModel.class;
    }

    public final SettingManager getSettingManager() {
        SettingManager settingManager = this.settingManager;
        if (settingManager != null) {
            return settingManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("settingManager");
        throw null;
    }

    @Override
    protected void refreshData() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.prilaBexPay;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflation comes first, and injection follows, so the @Inject fields are set before
        // onViewCreated and the click handlers use them.
        this.binding = BankCardPaymentBinding.inflate(layoutInflater, viewGroup, false);
        initArguments();
        ScrollView root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final ConfigManager getConfigManager() {
        ConfigManager configManager2 = this.configManager;
        if (configManager2 != null) {
            return configManager2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("configManager");
        throw null;
    }

    @Override
    protected void initArguments() {
        // Builds the PrilaBex component on the shared repository component, then fills this
        // fragment's @Inject fields.
        DaggerPrilaBexComponent.Builder builder = DaggerPrilaBexComponent.builder();
        builder.repositoryComponent(App.getInstance().getRepositoryComponent());
        builder.viewModelModule(new ViewModelModule());
        builder.build().inject(this);
    }

    public final PrilaBexPayInfo getOrderInfo() {
        return this.orderInfo;
    }

    /**
     * Throws UninitializedPropertyAccessException when Factory.create never set the list;
     * onPayInfoChanged reads the field directly first, so it does not reach this throw.
     */
    public final List<PrilaBexProducts> getPrilaBexResponseProducts() {
        List<PrilaBexProducts> list = this.prilaBexResponseProducts;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prilaBexResponseProducts");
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

    public final PrilaBexProfile getSelectedAddress() {
        return this.selectedAddress;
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
     * Builds fragments with their colors and product lists assigned directly to fields.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both lists must be non-null or checkNotNullParameter throws; the two color strings may
         * be null and are only parsed later in setupListeners.
         */
        public final PrilaBexPayFragment create(String str, String str2, List<PrilaBexProducts> list, List<Product> list2) {
            Intrinsics.checkNotNullParameter(list, "prilaBexResponseProducts");
            Intrinsics.checkNotNullParameter(list2, "products");
            PrilaBexPayFragment prilaBexPayFragment = new PrilaBexPayFragment();
            prilaBexPayFragment.backgroundColor = str;
            prilaBexPayFragment.titleColor = str2;
            prilaBexPayFragment.setPrilaBexResponseProducts(list);
            prilaBexPayFragment.setBuyList(list2);
            return prilaBexPayFragment;
        }
    }
}
