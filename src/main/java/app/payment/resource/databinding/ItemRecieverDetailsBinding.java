package app.payment.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import org.lanraro.cyvaria.app.R;

/**
 * Binding for R.layout.item_reciever_details, one receiver row.
 */
public final class ItemRecieverDetailsBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintAddAddress;

  @NonNull
  public final RadioButton isSelectedRadio;

  @NonNull
  public final CardView topCard;

  @NonNull
  public final TextViewCustom tvReceiverItemAddress;

  @NonNull
  public final TextViewCustom tvReceiverItemName;

  @NonNull
  public final TextViewCustom tvReceiverItemPostalCode;

  private ItemRecieverDetailsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.cardView = rootView.findViewById(R.id.cardView);
    this.constraintAddAddress = rootView.findViewById(R.id.constraintAddAddress);
    this.isSelectedRadio = rootView.findViewById(R.id.isSelectedRadio);
    this.topCard = rootView.findViewById(R.id.topCard);
    this.tvReceiverItemAddress = rootView.findViewById(R.id.tvReceiverItemAddress);
    this.tvReceiverItemName = rootView.findViewById(R.id.tvReceiverItemName);
    this.tvReceiverItemPostalCode = rootView.findViewById(R.id.tvReceiverItemPostalCode);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecieverDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reciever_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemRecieverDetailsBinding(root);
  }
}
