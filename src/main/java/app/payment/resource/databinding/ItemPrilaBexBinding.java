package app.payment.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import org.lanraro.cyvaria.app.R;

/**
 * Binding for R.layout.item_prila_bex, one bag item row.
 */
public final class ItemPrilaBexBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageViewCustom chipIcon;

  @NonNull
  public final ImageViewCustom imgPrilaBex;

  @NonNull
  public final TextViewCustom tvPrilaBexCount;

  @NonNull
  public final TextViewCustom tvPrilaBexName;

  @NonNull
  public final TextViewCustom tvPrilaBexProperty;

  @NonNull
  public final TextViewCustom tvPrilaBexTotalPrice;

  private ItemPrilaBexBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.cardView = rootView.findViewById(R.id.cardView);
    this.chipIcon = rootView.findViewById(R.id.chipIcon);
    this.imgPrilaBex = rootView.findViewById(R.id.imgPrilaBex);
    this.tvPrilaBexCount = rootView.findViewById(R.id.tvPrilaBexCount);
    this.tvPrilaBexName = rootView.findViewById(R.id.tvPrilaBexName);
    this.tvPrilaBexProperty = rootView.findViewById(R.id.tvPrilaBexProperty);
    this.tvPrilaBexTotalPrice = rootView.findViewById(R.id.tvPrilaBexTotalPrice);
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrilaBexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prila_bex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemPrilaBexBinding(root);
  }
}
