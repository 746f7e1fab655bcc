/*
 * Shows the invite-friends title from resources above caller-supplied text, with a view that
 * dismisses the dialog on tap. It does not set the window size or block outside touches, so
 * default Dialog sizing and cancel behaviour apply.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.res.AppResourceIds;
import app.ui.binding3.ThreeTextBinding;
import kotlin.jvm.internal.Intrinsics;

public final class InviteFriendsDialog extends Dialog {
  private final String text;

  public InviteFriendsDialog(Context ctx, String text) {
    super(ctx);
    Intrinsics.checkNotNullParameter(ctx, "ctx");
    // Text must not be null, or checkNotNullParameter throws; empty text is still accepted and
    // shown as is.
    Intrinsics.checkNotNullParameter(text, "text");
    this.text = text;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);

    final ThreeTextBinding binding = ThreeTextBinding.inflate(getLayoutInflater());

    this.setContentView(binding.getRoot());

    TextView subtitleView = binding.subtitleText;
    Intrinsics.checkNotNullExpressionValue(subtitleView, "binding.tvTitle");
    subtitleView.setText(this.getContext().getString(AppResourceIds.inviteFriendsTitle));
    TextView valueView = binding.valueText;
    Intrinsics.checkNotNullExpressionValue(valueView, "binding.tvDesc");
    valueView.setText(this.text);

    // The title view doubles as the close control, and no callback runs when it dismisses.
    binding.titleText.setOnClickListener(new View.OnClickListener() {

      @Override
      public final void onClick(View it) {
        InviteFriendsDialog.this.dismiss();
      }
    });
  }
}
