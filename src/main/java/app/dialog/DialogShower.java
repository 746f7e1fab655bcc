/*
 * Declares the dialogs the app can request, each taking the activity to show it in, with results
 * passed back through Kotlin function callbacks rather than return values. Implementers supply
 * only the abstract methods. Every default method is an alias that forwards its arguments
 * unchanged to one of them, so callers can use either name and get the same result. Several
 * aliases share a target: showPasswordDialog and showOtpDialog both reach showInputDialog, and
 * showSimpleDialog and showError both reach showGeneralDialog.
 */
package app.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import app.device.ConfigManager;
import app.fcm.model.FcmMessage;
import app.prilabex.model.PrilaBexAction;
import app.prilabex.model.PrilaBexProfile;
import app.prilabex.model.Product;
import app.payment.model.CheckUpdateResponse;
import app.payment.model.InviteResponse;
import wallet.ConfirmListener;
import wallet.PaymentListener;
import wallet.WalletConfirmModel;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
import app.charge.core.PersianCalendar.PersianDate;
import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.db.entity.Card;
import ir.cyvaria.libcore.utils.widget.BankCardView;
import ir.cyvaria.libcore.viewmodel.ShowAddCardDialogViewModel;
import ir.cyvaria.libcore.viewmodel.ViewModelHost;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.List;

public interface DialogShower {
    void showNetworkError(AppCompatActivity activity);

    void showMessage(AppCompatActivity activity, String message);

    void showMessageWithAction(AppCompatActivity activity, String message, Function0<Unit> onAction);

    void showTwoChoiceDialog(AppCompatActivity activity, Function0<Unit> onFirst, Function0<Unit> onSecond);

    void showYesNoDialog(AppCompatActivity activity, String title, String text, Function1<? super Boolean, Unit> onResult);

    void showDateRangeDialog(AppCompatActivity activity, long startTime, long endTime, Function0<? extends Object> onFirst, Function0<? extends Object> onSecond, Function0<? extends Object> onThird);

    void showSelectionDialog(AppCompatActivity activity, InviteResponse inviteResponse);

    void showConfirmDialog(AppCompatActivity activity, Function0<Unit> onConfirm, Function0<Unit> onCancel);

    void showEditDialog(AppCompatActivity activity, Product product, Function4<? super Product, ? super PrilaBexAction, ? super Integer, ? super Integer, Unit> onEdit);

    void showPaymentDialog(AppCompatActivity activity, CheckUpdateResponse checkUpdateResponse, ViewModelHost viewModelHost, UssdSender ussdSender, ConfigManager configManager);

    void showLiveSelectDialog(AppCompatActivity activity, PersianDate persianDate, LifecycleOwner owner, Function1<? super Pair<String, ? extends PersianDate>, Unit> onSelected);

    /**
     * This five-argument showCardDialog is the abstract one. The seven-argument overload below is
     * a default that goes to showAddCardDialog instead, so the two are picked by argument count
     * and reach different methods.
     */
    void showCardDialog(AppCompatActivity activity, WalletConfirmModel walletConfirmModel, ConfirmListener confirmListener, Function0<? extends Object> onDismiss, Function1<? super String, ? extends Object> onResult);

    /**
     * iconProvider and bankProvider both take a String, one giving an Integer and the other a
     * Bank. onCardAdded receives a String together with a BankCardView.OnValidateListener.
     */
    void showAddCardDialog(AppCompatActivity activity, ShowAddCardDialogViewModel viewModel, Function1<? super String, Integer> iconProvider, Function1<? super String, Bank> bankProvider, KeyBoardHelper keyBoardHelper, Function2<? super String, ? super BankCardView.OnValidateListener, Unit> onCardAdded, Function0<? extends Object> onDismiss);

    void showCardSelector(AppCompatActivity activity, Function1<? super String, Integer> iconProvider, List<Card> cards, Function1<? super Card, Unit> onCardSelected, Function0<Unit> onCancel);

    void showChargeDialog(AppCompatActivity activity, Card card, Function1<? super String, Integer> iconProvider, Function0<Unit> onConfirm);

    void showInputDialog(AppCompatActivity activity, KeyBoardHelper keyBoardHelper, Function1<? super Boolean, Unit> onResult, Function1<? super String, Unit> onInput);

    void showRetryDialog(AppCompatActivity activity, Function0<Unit> onRetry);

    void showOptionDialog(AppCompatActivity activity, FcmMessage fcmMessage);

    void showProgressDialog(AppCompatActivity activity);

    void showCancelDialog(AppCompatActivity activity, String text, Function0<Unit> onCancel);

    void showAcceptDialog(AppCompatActivity activity, String text, boolean cancelable, Function0<Unit> onAccept, Function0<Unit> onCancel);

    void showAddressDialog(AppCompatActivity activity, String firstText, String secondText, String thirdText, String fourthText, PaymentListener paymentListener);

    void showAddressEditDialog(AppCompatActivity activity, PrilaBexProfile profile, Function1<? super PrilaBexProfile, Unit> onAddressAdded);

    void showGeneralDialog(AppCompatActivity activity, String text);

    void showExitConfirm(AppCompatActivity activity, Function0<Unit> onExitClicked);

    void showRootWarning(AppCompatActivity activity);

    void showConfirmationDialog(AppCompatActivity activity, Function0<Unit> onAccept);

    void showLoginRequired(AppCompatActivity activity);

    void showRules(AppCompatActivity activity);

    /**
     * Same as showMessageWithAction, with onAction passed through.
     */
    default void showErrorDialog(AppCompatActivity activity, String message, Function0<Unit> onAction) {
        showMessageWithAction(activity, message, onAction);
    }

    /**
     * Forwards all five arguments, including the cancelable flag, to showAcceptDialog.
     */
    default void showMessageDialog(AppCompatActivity activity, String text, boolean cancelable, Function0<Unit> onAccept, Function0<Unit> onCancel) {
        showAcceptDialog(activity, text, cancelable, onAccept, onCancel);
    }

    /**
     * showSimpleDialog and showError below are identical, and both show the text through
     * showGeneralDialog.
     */
    default void showSimpleDialog(AppCompatActivity activity, String text) {
        showGeneralDialog(activity, text);
    }

    default void showError(AppCompatActivity activity, String text) {
        showGeneralDialog(activity, text);
    }

    /**
     * Same as showCardSelector; the card list is handed over as it is.
     */
    default void showCardListDialog(AppCompatActivity activity, Function1<? super String, Integer> iconProvider, List<Card> cards, Function1<? super Card, Unit> onCardSelected, Function0<Unit> onCancel) {
        showCardSelector(activity, iconProvider, cards, onCardSelected, onCancel);
    }

    /**
     * showPasswordDialog and showOtpDialog below have the same body, so an implementation cannot
     * tell them apart; both go to showInputDialog.
     */
    default void showPasswordDialog(AppCompatActivity activity, KeyBoardHelper keyBoardHelper, Function1<? super Boolean, Unit> onResult, Function1<? super String, Unit> onInput) {
        showInputDialog(activity, keyBoardHelper, onResult, onInput);
    }

    default void showOtpDialog(AppCompatActivity activity, KeyBoardHelper keyBoardHelper, Function1<? super Boolean, Unit> onResult, Function1<? super String, Unit> onInput) {
        showInputDialog(activity, keyBoardHelper, onResult, onInput);
    }

    /**
     * Goes to showChargeDialog with the same card, icon provider and confirm callback.
     */
    default void showRemoveCardDialog(AppCompatActivity activity, Card card, Function1<? super String, Integer> iconProvider, Function0<Unit> onConfirm) {
        showChargeDialog(activity, card, iconProvider, onConfirm);
    }

    /**
     * Alias of showEditDialog, passing the product and the four-argument edit callback.
     */
    default void showProductDialog(AppCompatActivity activity, Product product, Function4<? super Product, ? super PrilaBexAction, ? super Integer, ? super Integer, Unit> onEdit) {
        showEditDialog(activity, product, onEdit);
    }

    /**
     * onCamera becomes the onConfirm of showConfirmDialog and onGallery becomes its onCancel, so
     * which callback fires depends on how the implementation of showConfirmDialog maps its two
     * choices.
     */
    default void showImageSourceDialog(AppCompatActivity activity, Function0<Unit> onCamera, Function0<Unit> onGallery) {
        showConfirmDialog(activity, onCamera, onGallery);
    }

    /**
     * Alias of showSelectionDialog.
     */
    default void showInviteResponse(AppCompatActivity activity, InviteResponse inviteResponse) {
        showSelectionDialog(activity, inviteResponse);
    }

    /**
     * Alias of showConfirmationDialog, which takes only the accept callback.
     */
    default void showConfirm(AppCompatActivity activity, Function0<Unit> onAccept) {
        showConfirmationDialog(activity, onAccept);
    }

    /**
     * Overloads the abstract showCardDialog. With seven arguments this version is chosen, and it
     * forwards them to showAddCardDialog, whose comment describes the providers and callbacks.
     */
    default void showCardDialog(AppCompatActivity activity, ShowAddCardDialogViewModel viewModel, Function1<? super String, Integer> iconProvider, Function1<? super String, Bank> bankProvider, KeyBoardHelper keyBoardHelper, Function2<? super String, ? super BankCardView.OnValidateListener, Unit> onCardAdded, Function0<? extends Object> onDismiss) {
        showAddCardDialog(activity, viewModel, iconProvider, bankProvider, keyBoardHelper, onCardAdded, onDismiss);
    }
}
