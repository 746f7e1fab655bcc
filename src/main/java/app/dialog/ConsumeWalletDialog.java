/*
 * Shows a product purchase against the wallet: balance, product name, price, total and shortfall,
 * all read from the WalletConfirmModel. The model's insufficient-balance flag picks the mode.
 * Without the problem, the consume button shows and confirms through the optional ConfirmListener.
 * With it, the shortfall block and the increase-balance button show, and that button passes the
 * displayed shortfall text to increaseBalanceClicked. Cancel and back press both call
 * walletCancelListener, and every button dismisses after its callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding3.CardPaymentBinding;
import wallet.ConfirmListener;
import wallet.WalletConfirmModel;
import ir.cyvaria.libcore.utils.widget.TextViewCurrencyBold;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeWalletDialog extends Dialog {
  private final WalletConfirmModel model;
  /**
   * May be null, since the constructor does not check it; the consume click then only dismisses.
   */
  private final ConfirmListener walletListener;
  private final Function0<Object> walletCancelListener;
  private final Function1<String, Object> increaseBalanceClicked;

  public ConsumeWalletDialog(Context ctx, WalletConfirmModel model, ConfirmListener walletListener,
                             Function0<? extends Object> walletCancelListener, Function1<? super String, ? extends Object> increaseBalanceClicked) {
    super(ctx);
    Intrinsics.checkNotNullParameter(ctx, "ctx");
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(walletCancelListener, "walletCancelListener");
    Intrinsics.checkNotNullParameter(increaseBalanceClicked, "increaseBalanceClicked");
    this.model = model;
    this.walletListener = walletListener;
    this.walletCancelListener = (Function0<Object>) walletCancelListener;
    this.increaseBalanceClicked = (Function1<String, Object>) increaseBalanceClicked;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    this.walletCancelListener.invoke();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    this.setCanceledOnTouchOutside(false);

    final CardPaymentBinding binding = CardPaymentBinding.inflate(this.getLayoutInflater());

    this.setContentView(binding.getRoot());

    Window window = this.getWindow();
    if (window != null)
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    TextView balanceView = binding.secondAmount;
    Intrinsics.checkNotNullExpressionValue(balanceView, "binding.tvBalance");
    balanceView.setText(String.valueOf(this.model.getCurrentBalance()));
    TextView productNameView = binding.fifthLabel;
    Intrinsics.checkNotNullExpressionValue(productNameView, "binding.tvProductName");
    productNameView.setText(this.model.getProductName());
    TextView amountView = binding.firstAmount;
    Intrinsics.checkNotNullExpressionValue(amountView, "binding.tvAmount");
    amountView.setText(String.valueOf(this.model.getPrice()));
    TextView totalAmountView = binding.firstBoldAmount;
    Intrinsics.checkNotNullExpressionValue(totalAmountView, "binding.tvTotalAmount");
    totalAmountView.setText(String.valueOf(this.model.getTotalPrice()));
    TextView balanceLackView = binding.secondBoldAmount;
    Intrinsics.checkNotNullExpressionValue(balanceLackView, "binding.tvBalanceLack");
    // Shortfall is total price minus current balance; for example, a total of 12000 with a balance
    // of 9000 gives 3000. It is set in both modes but shown only when the flag is set.
    balanceLackView.setText(String.valueOf(model.getTotalPrice() - model.getCurrentBalance()));
    // Visibility follows the model's flag, not a comparison of the numbers shown above.
    if (!this.model.getBalanceInsufficientProblem()) {
      RelativeLayout balanceLackContainer = binding.contentLayout;
      Intrinsics.checkNotNullExpressionValue(balanceLackContainer, "binding.rlBalanceLack");
      // GONE removes the shortfall block from the layout, so the dialog shrinks to fit.
      balanceLackContainer.setVisibility(View.GONE);
      Button consumeButton = binding.firstAction;
      Intrinsics.checkNotNullExpressionValue(consumeButton, "binding.btnConsume");
      consumeButton.setVisibility(View.VISIBLE);
      Button increaseBalanceButton = binding.secondAction;
      Intrinsics.checkNotNullExpressionValue(increaseBalanceButton, "binding.btnIncreaseBalance");
      increaseBalanceButton.setVisibility(View.GONE);
    } else {
      RelativeLayout balanceLackContainer = binding.contentLayout;
      Intrinsics.checkNotNullExpressionValue(balanceLackContainer, "binding.rlBalanceLack");
      balanceLackContainer.setVisibility(View.VISIBLE);
      Button consumeButton = binding.firstAction;
      Intrinsics.checkNotNullExpressionValue(consumeButton, "binding.btnConsume");
      consumeButton.setVisibility(View.GONE);
      Button increaseBalanceButton = binding.secondAction;
      Intrinsics.checkNotNullExpressionValue(increaseBalanceButton, "binding.btnIncreaseBalance");
      increaseBalanceButton.setVisibility(View.VISIBLE);
    }
    binding.firstAction.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View it) {
        // Copied to a local and null-checked; a null listener skips straight to dismiss.
        ConfirmListener listener = walletListener;
        if (listener != null) {
          listener.onConfirm();
        }

        ConsumeWalletDialog.this.dismiss();
      }

    });
    binding.thirdAction.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        walletCancelListener.invoke();
        ConsumeWalletDialog.this.dismiss();
      }
    });
    binding.secondAction.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View it) {
        // Reads the shortfall back from the view's text instead of recomputing it, so the callback
        // receives the displayed string rather than a number.
        TextViewCurrencyBold balanceLackText = binding.secondBoldAmount;
        Intrinsics.checkNotNullExpressionValue(balanceLackText, "binding.tvBalanceLack");
        increaseBalanceClicked.invoke(balanceLackText.getText().toString());
        ConsumeWalletDialog.this.dismiss();
      }
    });
  }
}
