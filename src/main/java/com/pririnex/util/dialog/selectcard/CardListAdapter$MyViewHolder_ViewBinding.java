/*
 * ButterKnife view binding for the card row holder. It fills the text, image, radio button and
 * divider fields from the row view, and unbind clears them once.
 */
package com.pririnex.util.dialog.selectcard;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

public class CardListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CardListAdapter.MyViewHolder target;

  @UiThread
  public CardListAdapter$MyViewHolder_ViewBinding(CardListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'tvCard'", TextView.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.imgCard, "field 'imgCard'", ImageView.class);
    target.rbCard = Utils.findRequiredViewAsType(source, R.id.rbCard, "field 'rbCard'", RadioButton.class);
    // The divider is bound as a plain View with no cast, since the adapter only changes its
    // visibility.
    target._divider = Utils.findRequiredView(source, R.id.vDivider, "field '_divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListAdapter.MyViewHolder target = this.target;
    // Binding a second time or unbinding twice is refused, because target is null after the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCard = null;
    target.imgCard = null;
    target.rbCard = null;
    target._divider = null;
  }
}
