/*
 * Binds the card row's four views into a CardAdapter.MyViewHolder by id and clears them again on
 * unbind; ButterKnife.bind in the holder finds this class by its name.
 */
package com.pririnex.ui.cardlist.cardadapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

public class CardAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.MyViewHolder target;

  @UiThread
  public CardAdapter$MyViewHolder_ViewBinding(CardAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or, for typed lookups, if the view is of
    // another type.
    target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tvBankTitle, "field 'tvBankTitle'", TextView.class);
    target.imgBank = Utils.findRequiredViewAsType(source, R.id.imgBank, "field 'imgBank'", ImageView.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rlDelete, "field 'rlDelete'", RelativeLayout.class);
    target.vDivider = Utils.findRequiredView(source, R.id.vDivider, "field 'vDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAdapter.MyViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankTitle = null;
    target.imgBank = null;
    target.rlDelete = null;
    target.vDivider = null;
  }
}
