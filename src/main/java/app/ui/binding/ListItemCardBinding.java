package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.lanraro.cyvaria.app.R;

/**
 * Binding for R.layout.list_item_card, one saved card in the card list.
 */
public final class ListItemCardBinding {
  private final View rootView;

  public final ImageView imgBankCardOrigin;

  public final RelativeLayout rlDelete;

  public final TextView tvBankTitleCard;

  public final View vDividerCard;

  private ListItemCardBinding(View rootView, ImageView imgBankCardOrigin, RelativeLayout rlDelete,
      TextView tvBankTitleCard, View vDividerCard) {
    this.rootView = rootView;
    this.imgBankCardOrigin = imgBankCardOrigin;
    this.rlDelete = rlDelete;
    this.tvBankTitleCard = tvBankTitleCard;
    this.vDividerCard = vDividerCard;
  }

  public View getRoot() {
    return rootView;
  }

  public static ListItemCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgBankCardOrigin;
      ImageView imgBankCardOrigin = rootView.findViewById(id);
      if (imgBankCardOrigin == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.tvBankTitleCard;
      TextView tvBankTitleCard = rootView.findViewById(id);
      if (tvBankTitleCard == null) {
        break missingId;
      }

      id = R.id.vDividerCard;
      View vDividerCard = rootView.findViewById(id);
      if (vDividerCard == null) {
        break missingId;
      }

      return new ListItemCardBinding(rootView, imgBankCardOrigin, rlDelete, tvBankTitleCard,
          vDividerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
