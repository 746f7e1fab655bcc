/*
 * Shows a single-button error dialog with an optional message. A null or empty message leaves the
 * layout's own text in place. The button only dismisses and outside touches are ignored, while
 * back press keeps the default Dialog behaviour.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.ui.binding3.ButtonTextScrollBinding;
import kotlin.jvm.internal.Intrinsics;

public final class GeneralErrorDialog extends Dialog {
  private final String message;

  public GeneralErrorDialog(Context ctx, String message) {
    super(ctx);
    Intrinsics.checkNotNullParameter(ctx, "ctx");
    this.message = message;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    final ButtonTextScrollBinding binding = ButtonTextScrollBinding.inflateDefault(getLayoutInflater());

    this.setContentView(binding.getRoot());
    this.setCanceledOnTouchOutside(false);

    Window window = this.getWindow();
    if (window != null)
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    CharSequence text = this.message;
    // Null and empty both skip setText; for example, a message of "" keeps whatever text the
    // layout defines.
    boolean hasText = text != null && text.length() > 0;
    if (hasText) {
      TextView textView = binding.textView;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tvText");
      textView.setText(this.message);
    }

    binding.button.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // No callback runs here, so the caller is not told when the dialog closes.
        GeneralErrorDialog.this.dismiss();
      }
    });
  }
}
