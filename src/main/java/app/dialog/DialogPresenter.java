/*
 * Routes every dialog request to the main thread, so callers on any thread can open dialogs for an
 * activity. Each show method except the last three wraps its arguments in a small Function0 class.
 * That class builds one specific dialog and calls show on it, and showOnMainThread posts it inside
 * RunIfActivityAlive. showExitConfirm, showLoginRequired and showRules reuse other methods instead
 * of posting their own action. Method names and the dialogs they open do not always match, so
 * trace the action class rather than the method name. For example, showRetryDialog opens
 * ExitConfirmDialog and showTwoChoiceDialog opens AuthDialog.
 */
package app.dialog;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import app.device.ConfigManager;
import app.res.AppResourceIds;
import app.fcm.model.FcmMessage;
import app.payment.model.CheckUpdateResponse;
import app.payment.model.InviteResponse;
import app.prilabex.model.Product;
import app.prilabex.model.PrilaBexAction;
import app.prilabex.model.PrilaBexProfile;
import wallet.ConfirmListener;
import wallet.PaymentListener;
import wallet.WalletConfirmModel;
import app.charge.core.PersianCalendar;
import app.charge.core.UssdSender;
import shared.lib.core.util.KeyBoardHelper;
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

public final class DialogPresenter implements DialogShower {
    // Posts the action to the main thread; it runs there only if the activity is not finishing.
    private final void showOnMainThread(final AppCompatActivity act, final Function0<Unit> fn) {
        // The Handler construction and the post both sit inside the try. A failure to queue is
        // only printed, the caller never sees it, and no dialog appears.
        try {
            // post always queues the action, even when the caller is already on the main thread,
            // so the dialog opens after the current message finishes. Exceptions thrown while
            // building or showing the dialog happen at that later point, outside this try block.
            new Handler(Looper.getMainLooper()).post(new RunIfActivityAlive(act, fn));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRootWarning(AppCompatActivity act) {
        showOnMainThread(act, new ShowRootWarningDialog(act));
    }

    @Override
    public void showConfirmDialog(AppCompatActivity act, Function0<Unit> onCameraClicked, Function0<Unit> onGalleryClicked) {
        // Both callbacks go to SelectPicDialog in the same order, camera first and gallery second.
        showOnMainThread(act, new ShowCameraGalleryDialog(act, onCameraClicked, onGalleryClicked));
    }

    @Override
    public void showGeneralDialog(AppCompatActivity act, String text) {
        // MessageDialog gets null in its second slot and this text in its third. showLoginRequired
        // and showRules end up here too.
        showOnMainThread(act, new ShowMessageDialog(act, text));
    }

    @Override
    public void showRetryDialog(final AppCompatActivity act, final Function0<Unit> onExitClicked) {
        // This opens ExitConfirmDialog through ShowExitDialog, the same path showExitConfirm
        // takes.
        showOnMainThread(act, new ShowExitDialog(act, onExitClicked));
    }

    @Override
    public void showProgressDialog(final AppCompatActivity act) {
        // A CloseDialog is opened through ShowWaitDialog. Nothing keeps a reference to it, so this
        // class cannot dismiss it later.
        showOnMainThread(act, new ShowWaitDialog(act));
    }

    @Override
    public void showYesNoDialog(final AppCompatActivity act, final String title, final String text, final Function1<? super Boolean, Unit> onAcceptClicked) {
        // The button labels come from string resources when the action runs, not from the caller.
        // The callback receives a Boolean.
        showOnMainThread(act, new ShowConfirmDialog(act, title, text, onAcceptClicked));
    }

    @Override
    public void showChargeDialog(final AppCompatActivity act, final Card cardEntity, final Function1<? super String, Integer> resMapper, final Function0<Unit> onAcceptClicked) {
        // This opens CardRemoveDialog. resMapper maps a String to an Integer and is passed through
        // unchanged.
        showOnMainThread(act, new ShowCardDetailDialog(act, cardEntity, resMapper, onAcceptClicked));
    }

    @Override
    public void showAddressEditDialog(final AppCompatActivity act, final PrilaBexProfile profile, final Function1<? super PrilaBexProfile, Unit> addAddress) {
        showOnMainThread(act, new ShowAddAddressDialog(act, profile, addAddress));
    }

    @Override
    public void showEditDialog(final AppCompatActivity act, final Product item, final Function4<? super Product, ? super PrilaBexAction, ? super Integer, ? super Integer, Unit> bagCallBack) {
        // The Function4 takes the product, a PrilaBexAction and two Integers, and is handed
        // unchanged to ProductCountDialog.
        showOnMainThread(act, new ShowBagDialog(act, item, bagCallBack));
    }

    @Override
    public void showMessageWithAction(final AppCompatActivity act, final String text, final Function0<Unit> cancelClick) {
        showOnMainThread(act, new ShowCancelDialog(act, text, cancelClick));
    }

    @Override
    public void showInputDialog(final AppCompatActivity act, final KeyBoardHelper keyBoardHelper, final Function1<? super Boolean, Unit> onButtonClicked, final Function1<? super String, Unit> passwordReadyListener) {
        // The two callbacks stay separate, one taking a Boolean and the other a String, and
        // PasswordDialog receives both along with the KeyBoardHelper.
        showOnMainThread(act, new ShowPasswordDialog(act, keyBoardHelper, onButtonClicked, passwordReadyListener));
    }

    @Override
    public void showAddressDialog(final AppCompatActivity act, final String title, final String text, final String btnAcceptTitle, final String btnCancelTitle, final PaymentListener transportAcceptListener) {
        // Unlike showYesNoDialog, the caller supplies both button labels here, and the listener is
        // a PaymentListener rather than a function.
        showOnMainThread(act, new ShowTransportDialog(act, title, text, btnAcceptTitle, btnCancelTitle, transportAcceptListener));
    }

    @Override
    public void showPaymentDialog(final AppCompatActivity act, final CheckUpdateResponse checkUpdateResponse, final ViewModelHost baseViewModel, final UssdSender callHelper, final ConfigManager configManager) {
        // The argument order changes here, with the view model going first to ShowUpdateDialog.
        // Nothing is shown at all unless that view model is a ConfigHandlerViewViewModel.
        showOnMainThread(act, new ShowUpdateDialog(baseViewModel, act, callHelper, configManager, checkUpdateResponse));
    }

    @Override
    public void showAcceptDialog(AppCompatActivity act, final String text, final boolean showCloseButton, final Function0<Unit> onRetryButtonClicked, final Function0<Unit> onCloseClick) {
        // This uses the same RetryDialog as showCancelDialog, but with its first flag false and
        // with the caller's retry callback and close-button choice.
        showOnMainThread(act, new ShowRetryMessageDialog(act, text, showCloseButton, onRetryButtonClicked, onCloseClick));
    }

    @Override
    public void showConfirmationDialog(AppCompatActivity act, Function0<Unit> onAcceptClicked) {
        showOnMainThread(act, new ShowAcceptDialog(act, onAcceptClicked));
    }

    @Override
    public void showDateRangeDialog(final AppCompatActivity act, final long minDate, final long maxDate, final Function0<? extends Object> walletConfirmListener, final Function0<? extends Object> walletCancelListener, final Function0<? extends Object> walletChargeListener) {
        // minDate and maxDate reach ConsumeWalletConfirmDialog unchanged, and this layer never
        // compares them.
        showOnMainThread(act, new ShowWalletDialog(act, minDate, maxDate, walletConfirmListener, walletCancelListener, walletChargeListener));
    }

    @Override
    public void showSelectionDialog(AppCompatActivity act, InviteResponse model) {
        // Only the model's message reaches InviteFriendsDialog. It is read when the posted action
        // runs, so a null model throws then, on the main thread and outside the try.
        showOnMainThread(act, new ShowReportDialog(act, model));
    }

    @Override
    public void showMessage(AppCompatActivity act, String message) {
        // This opens GeneralErrorDialog, whereas showGeneralDialog uses MessageDialog.
        showOnMainThread(act, new ShowErrorDialog(act, message));
    }

    @Override
    public void showCardSelector(AppCompatActivity act, Function1<? super String, Integer> resMapper, List<Card> cards, Function1<? super Card, Unit> onSelectClicked, Function0<Unit> onAddCardClicked) {
        // The list is stored by reference, not copied, so changes the caller makes before the
        // action runs are what SelectCardDialog receives.
        showOnMainThread(act, new ShowBankCardsDialog(act, resMapper, cards, onSelectClicked, onAddCardClicked));
    }

    @Override
    public void showAddCardDialog(final AppCompatActivity act, final ShowAddCardDialogViewModel showAddCardDialogViewModel, final Function1<? super String, Integer> resMapper, final Function1<? super String, Bank> panHelper, final KeyBoardHelper keyBoardHelper, final Function2<? super String, ? super BankCardView.OnValidateListener, Unit> isCardNumberValid, final Function0<? extends Object> addCardCancelListener) {
        // All seven values are forwarded to AddCardDialog in this same order.
        showOnMainThread(act, new ShowAddCardDialog(act, showAddCardDialogViewModel, resMapper, panHelper, keyBoardHelper, isCardNumberValid, addCardCancelListener));
    }

    @Override
    public void showCardDialog(final AppCompatActivity act, final WalletConfirmModel model, final ConfirmListener confirmListener, final Function0<? extends Object> walletCancelListener, final Function1<? super String, ? extends Object> increaseBalanceClicked) {
        showOnMainThread(act, new ShowTransferDialog(act, model, confirmListener, walletCancelListener, increaseBalanceClicked));
    }

    @Override
    public void showLiveSelectDialog(final AppCompatActivity ctx, final PersianCalendar.PersianDate date, final LifecycleOwner lifecycleOwner, final Function1<? super Pair<String, ? extends PersianCalendar.PersianDate>, Unit> jalaliCalendar) {
        // The LifecycleOwner is passed separately from the activity. The callback receives a Pair
        // of a String and a PersianDate.
        showOnMainThread(ctx, new ShowDatePickerDialog(ctx, date, lifecycleOwner, jalaliCalendar));
    }

    @Override
    public void showNetworkError(final AppCompatActivity act) {
        // The text comes from str_network_error and is read only when the action runs.
        showOnMainThread(act, new ShowNetworkErrorDialog(act));
    }

    @Override
    public void showOptionDialog(final AppCompatActivity act, final FcmMessage fcmMessage) {
        showOnMainThread(act, new ShowFcmMessageDialog(act, fcmMessage));
    }

    @Override
    public void showTwoChoiceDialog(final AppCompatActivity act, final Function0<Unit> onRetryClick, final Function0<Unit> onChangeRegisterTypeClick) {
        // This opens AuthDialog through ShowRetryDialog, with the retry callback first.
        showOnMainThread(act, new ShowRetryDialog(act, onRetryClick, onChangeRegisterTypeClick));
    }

    @Override
    public void showCancelDialog(final AppCompatActivity act, final String text, final Function0<Unit> onCloseClick) {
        // This opens RetryDialog with its first flag true, no close button and NoOpAction as the
        // retry callback.
        showOnMainThread(act, new ShowTextDialog(act, text, onCloseClick));
    }

    /**
     * The exit prompt, the same ExitConfirmDialog that showRetryDialog opens.
     */
    @Override
    public void showExitConfirm(AppCompatActivity act, Function0<Unit> onExitClicked) {
        showRetryDialog(act, onExitClicked);
    }

    @Override
    public void showLoginRequired(AppCompatActivity act) {
        // The string is resolved now on the caller's thread, before posting. showNetworkError, by
        // contrast, reads its text when the action runs.
        showGeneralDialog(act, act.getString(AppResourceIds.str_login_required));
    }

    @Override
    public void showRules(AppCompatActivity act) {
        // This takes the same path as showLoginRequired, only with the rules text.
        showGeneralDialog(act, act.getString(AppResourceIds.str_rules_text));
    }
}
