/*
 * Lists UpdateSource items in a RecyclerView as one button each, titled from the item, and passes
 * the clicked item to the supplied function. Each new holder inflates its own binding, which is
 * also stored in the public binding field, replacing the previous one.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.ButtonBinding;
import app.payment.model.UpdateSource;
import ir.cyvaria.libcore.utils.widget.ButtonCustom;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonViewHolder> {
  /**
   * Holds only the most recently inflated row binding, and stays null until the first
   * onCreateViewHolder.
   */
  public ButtonBinding binding = null;
  private final List<UpdateSource> buttons;
  private final Function1<UpdateSource, Unit> onButtonClicked;

  public ButtonAdapter(List<UpdateSource> lstBtn, Function1<? super UpdateSource, Unit> btnClicked) {
    Intrinsics.checkNotNullParameter(lstBtn, "lstBtn");
    Intrinsics.checkNotNullParameter(btnClicked, "btnClicked");

    this.buttons = lstBtn;
    this.onButtonClicked = (Function1<UpdateSource, Unit>) btnClicked;
  }

  /**
   * When no holder has been created yet, this throws UninitializedPropertyAccessException, as
   * Kotlin does for an unset lateinit property.
   */
  public final ButtonBinding getBinding() {
    ButtonBinding current = this.binding;

    if (current != null) {
      return current;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  public final Function1<UpdateSource, Unit> getOnButtonClicked() {
    return this.onButtonClicked;
  }

  @Override
  public void onBindViewHolder(app.dialog.ButtonAdapter.ButtonViewHolder holder, final int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // The adapter keeps the caller's list object itself, and both the item count and the titles
    // are read from it at bind time.
    holder.getButton().setText(buttons.get(position).getTitle());
    // The listener captures the position passed to this bind, and is replaced each time the holder
    // is rebound.
    holder.getButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
       ((Function1) getOnButtonClicked()).invoke(buttons.get(position));
      }
    });
  }

  @Override
  public app.dialog.ButtonAdapter.ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToParent is false because RecyclerView adds the row view to the parent itself.
    ButtonBinding binding = ButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "ItemUpdateBtnBinding.inf\u2026.context), parent, false)");
    this.binding = binding;

    return new ButtonAdapter.ButtonViewHolder(this.binding);
  }

  @Override
  public int getItemCount() {
    return buttons.size();
  }

  public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    private final Button button;

    public ButtonViewHolder(ButtonBinding binding) {
      super((View) binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");

      ButtonCustom btn = binding.button;
      Intrinsics.checkNotNullExpressionValue(btn, "binding.btn");
      // ButtonCustom is held as a plain Button, because only setText and click handling are used.
      this.button = (Button) btn;
    }

    public final Button getButton() {
      return this.button;
    }
  }
}
