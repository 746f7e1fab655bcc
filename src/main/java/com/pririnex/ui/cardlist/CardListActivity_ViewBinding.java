package com.pririnex.ui.cardlist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pririnex.mobileapp.R;

import androidx.recyclerview.widget.RecyclerView;
import org.lanraro.sdk.customview.TextViewIranSans;

/**
 * Binds the list and empty-state fields and the add-card click of CardListActivity; unbind clears them.
 */
public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  private View viewrladdcard;

  @UiThread
  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    target.reRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'reRecyclerView'", RecyclerView.class);
    target.tvNoCards = Utils.findRequiredViewAsType(source, R.id.tvNoCards, "field 'tvNoCards'", TextViewIranSans.class);
    view = Utils.findRequiredView(source, R.id.rladdcard, "method 'addCard'");
    viewrladdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reRecyclerView = null;
    target.tvNoCards = null;

    viewrladdcard.setOnClickListener(null);
    viewrladdcard = null;
  }
}
