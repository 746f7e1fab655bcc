/*
 * Shows a payment amount against a wallet balance and routes the user to one of three callbacks:
 * confirm, cancel or charge. Each action invokes its callback before dismissing. Back press lets
 * the base dialog cancel and then calls the cancel callback. Outside touches are ignored.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.ui.binding3.BalanceBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Compares the amount with the wallet balance. The confirm action is offered only when the amount
 * fits; otherwise the low-balance warning offers the charge action.
 */
public final class ConsumeWalletConfirmDialog extends Dialog {
  private final long amount;
  private final long balance;
  private final Function0<Object> walletConfirmListener;
  private final Function0<Object> walletCancelListener;
  private final Function0<Object> walletChargeListener;

  public ConsumeWalletConfirmDialog(Context ctx, long amount, long balance,
                                    Function0<? extends Object> walletConfirmListener, Function0<? extends Object> walletCancelListener, Function0<? extends Object> walletChargeListener) {
    super(ctx);
    Intrinsics.checkNotNullParameter(ctx, "ctx");
    Intrinsics.checkNotNullParameter(walletConfirmListener, "walletConfirmListener");
    Intrinsics.checkNotNullParameter(walletCancelListener, "walletCancelListener");
    Intrinsics.checkNotNullParameter(walletChargeListener, "walletChargeListener");
    this.amount = amount;
    this.balance = balance;
    this.walletConfirmListener = (Function0<Object>) walletConfirmListener;
    this.walletCancelListener = (Function0<Object>) walletCancelListener;
    this.walletChargeListener = (Function0<Object>) walletChargeListener;
  }

  /**
   * Equality passes: an amount of 500 against a balance of 500 offers confirm, while 501 shows the
   * low-balance warning instead.
   */
  public final boolean isAmountValid() {
    return this.amount <= this.balance;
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

    final BalanceBinding binding = BalanceBinding.inflate(this.getLayoutInflater());

    this.setContentView(binding.getRoot());
    Window window = this.getWindow();
    if (window != null)
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    TextView secondaryAmountView = binding.secondAmount;
    Intrinsics.checkNotNullExpressionValue(secondaryAmountView, "binding.tvBalance");
    // Raw long values are shown via String.valueOf, with no grouping or currency formatting
    // applied here.
    secondaryAmountView.setText(String.valueOf(this.balance));
    TextView amountView = binding.firstAmount;
    Intrinsics.checkNotNullExpressionValue(amountView, "binding.tvAmount");
    amountView.setText(String.valueOf(this.amount));
    if (this.isAmountValid()) {
      TextView invalidAmountView = binding.fourthLabel;
      Intrinsics.checkNotNullExpressionValue(invalidAmountView, "binding.tvInvalidAmount");
      // INVISIBLE keeps the warning's space in the layout, while the confirm action in the other
      // branch uses GONE and gives its space up.
      invalidAmountView.setVisibility(View.INVISIBLE);
      TextView consumeView = binding.firstAction;
      Intrinsics.checkNotNullExpressionValue(consumeView, "binding.btnConsume");
      consumeView.setVisibility(View.VISIBLE);
    } else {
      TextView invalidAmountView = binding.fourthLabel;
      Intrinsics.checkNotNullExpressionValue(invalidAmountView, "binding.tvInvalidAmount");
      invalidAmountView.setVisibility(View.VISIBLE);
      TextView consumeView = binding.firstAction;
      Intrinsics.checkNotNullExpressionValue(consumeView, "binding.btnConsume");
      consumeView.setVisibility(View.GONE);
    }

    // The listener is set even when the confirm view is GONE; a gone view receives no taps, so it
    // only fires when the amount fits.
    binding.firstAction.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        walletConfirmListener.invoke();
        ConsumeWalletConfirmDialog.this.dismiss();
      }
    });

    // The same cancel callback also runs on back press.
    binding.thirdAction.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        walletCancelListener.invoke();
        ConsumeWalletConfirmDialog.this.dismiss();
      }
    });

    // The low-balance warning, shown only when the amount exceeds the balance, is the charge path.
    binding.fourthLabel.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        walletChargeListener.invoke();
        ConsumeWalletConfirmDialog.this.dismiss();
      }
    });
  }
}
