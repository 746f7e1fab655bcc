/*
 * Shows a blocking two-button dialog that offers either a retry or a switch of registration mode.
 * Each button invokes its function and then dismisses. Back press is swallowed and touches outside
 * are ignored, so the buttons are the only way to close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import app.ui.binding3.ButtonPairScrollBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AuthDialog extends Dialog {
  private final Function0<Unit> onRetryClicked;
  private final Function0<Unit> onChangeRegisterMode;

  public AuthDialog(Context ctx, Function0<Unit> onRetryClicked, Function0<Unit> onChangeRegisterMode) {
    super(ctx);
    Intrinsics.checkNotNullParameter(ctx, "ctx");
    Intrinsics.checkNotNullParameter(onRetryClicked, "onRetryClicked");
    Intrinsics.checkNotNullParameter(onChangeRegisterMode, "onChangeRegisterMode");
    this.onRetryClicked = onRetryClicked;
    this.onChangeRegisterMode = onChangeRegisterMode;
  }

  /**
   * Left empty so that back press neither cancels the dialog nor reaches either callback.
   */
  @Override
  public void onBackPressed() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    final ButtonPairScrollBinding binding = ButtonPairScrollBinding.inflateDefault(getLayoutInflater());

    this.setContentView(binding.getRoot());
    this.setCanceledOnTouchOutside(false);

    Window window = this.getWindow();
    // A missing window keeps the default size instead of throwing.
    if (window != null)
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    binding.secondButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The callback runs while the dialog is still showing; dismiss comes afterwards.
        onRetryClicked.invoke();
        AuthDialog.this.dismiss();
      }
    });
    binding.firstButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        onChangeRegisterMode.invoke();
        AuthDialog.this.dismiss();
      }
    });
  }
}
