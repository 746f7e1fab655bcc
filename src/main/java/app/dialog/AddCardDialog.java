/*
 * Shows a card-number entry dialog built on a card view widget, wired with the caller's mapping,
 * lookup, keyboard and validation functions. The confirm button rejects empty input with a toast.
 * Otherwise it passes the card number to the view model's validateCard along with a callback. On
 * success the callback clears the error text, asks the view model to check that the card does not
 * already exist, invokes the cancel listener and dismisses; on failure the dialog stays open and
 * shows the message. Back press and the cancel button also invoke the cancel listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.res.AppResourceIds;
import app.ui.binding3.ButtonPairCardBinding;
import shared.lib.core.util.KeyBoardHelper;
import ir.cyvaria.libcore.db.entity.Bank;
import ir.cyvaria.libcore.utils.widget.BankCardView;
import ir.cyvaria.libcore.viewmodel.ShowAddCardDialogViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddCardDialog extends Dialog {
  private final Context context;
  private final ShowAddCardDialogViewModel viewModel;
  private final Function1<String, Integer> resMapper;
  private final Function1<String, Bank> panHelper;
  private final KeyBoardHelper keyBoardHelper;
  /**
   * Function that the card view calls with the entered number and a listener to report the result
   * through; it is handed to the view unchanged in onCreate.
   */
  private final Function2<String, BankCardView.OnValidateListener, Unit> isCardNumberValid;
  private final Function0<Object> addCardCancelListener;

  public AddCardDialog(Context ctx, ShowAddCardDialogViewModel cardManagementViewModel, Function1<? super String, Integer> resMapper,
                       Function1<? super String, Bank> panHelper, KeyBoardHelper keyBoardHelper,
                       Function2<? super String, ? super BankCardView.OnValidateListener, Unit> isCardNumberValid,
                       Function0<?> addCardCancelListener) {
    super(ctx);
    this.context = ctx;
    this.viewModel = cardManagementViewModel;
    // These casts only narrow the wildcard generic types to the stored ones, so with erasure they
    // do no checking at runtime.
    this.resMapper = (Function1<String, Integer>) resMapper;
    this.panHelper = (Function1<String, Bank>) panHelper;
    this.keyBoardHelper = keyBoardHelper;
    this.isCardNumberValid = (Function2<String, BankCardView.OnValidateListener, Unit>) isCardNumberValid;
    this.addCardCancelListener = (Function0<Object>) addCardCancelListener;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Runs after the base handling, which cancels the dialog, so the caller also hears of a
    // back-press close.
    addCardCancelListener.invoke();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Android requires window features to be requested before setContentView, so this must stay
    // ahead of the content being set.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    final ButtonPairCardBinding binding = ButtonPairCardBinding.inflateDefault(getLayoutInflater());
    this.setContentView(binding.getRoot());
    this.setCanceledOnTouchOutside(false);
    Window window = this.getWindow();
    // checkNotNull throws NullPointerException if the dialog has no window; later steps assume a
    // window exists.
    Intrinsics.checkNotNull(window);
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    Window window2 = this.getWindow();
    Intrinsics.checkNotNull(window2);
    // Asks for the soft keyboard to be shown when the window gets focus, so the user can start
    // typing the card number at once.
    window2.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    binding.cardView.setResMapper(resMapper);
    binding.cardView.setPanHelper(panHelper);
    // Adapts keyboard hiding to the zero-argument Kotlin function the card view expects; super(0)
    // declares that arity.
    final class HideKeyboardAction extends Lambda implements Function0 {
      HideKeyboardAction() {
        super(0);
      }

      public void hideKeyboard() {
        keyBoardHelper.hideKeyboard(binding.cardView.getEtPan());
      }

      @Override
      public Object invoke() {
        hideKeyboard();
        return Unit.INSTANCE;
      }
    }
    binding.cardView.setHideKeyboard(new HideKeyboardAction());
    binding.cardView.setCardNumberValid(isCardNumberValid);
    binding.secondButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        addCardCancelListener.invoke();
        AddCardDialog.this.dismiss();
      }
    });
    binding.firstButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        CharSequence text = binding.cardView.getEtPan().getText();
        // Null or zero-length text counts as empty, but whitespace-only input is passed on to
        // validation.
        boolean empty = text == null || text.length() == 0;
        if (empty) {
          Toast.makeText(context, context.getString(AppResourceIds.enterCardNumberMessage), Toast.LENGTH_SHORT).show();
          return;
        }

        // Receives the validation outcome and an error message to show on failure
        final class ValidateCallback extends Lambda implements Function2 {
          ValidateCallback() {
            super(2);
          }

          /**
           * On success the order is: clear the error, run the existence check on the number,
           * notify the listener, then dismiss. On failure only the error text changes.
           */
          public void handleResult(boolean success, String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            TextView errorView;
            if (success) {
              errorView = binding.footerText;
              Intrinsics.checkNotNullExpressionValue(errorView, "binding.tvError");
              errorView.setText("");
              viewModel.checkCardNotExists(binding.cardView.getCardNumber());
              addCardCancelListener.invoke();

              AddCardDialog.this.dismiss();

            } else {
              errorView = binding.footerText;
              Intrinsics.checkNotNullExpressionValue(errorView, "binding.tvError");
              errorView.setText(message);
            }
          }

          @Override
          public Object invoke(Object p1, Object p2) {
            // Unboxes the flag and casts the message from the untyped Function2 arguments before
            // delegating.
            handleResult((Boolean) p1, (String) p2);
            return Unit.INSTANCE;
          }
        }
        // The outcome arrives later through the callback rather than as a return value, so nothing
        // else happens here after the call.
        viewModel.validateCard(binding.cardView.getCardNumber(), new ValidateCallback());
      }
    });
  }
}
