package org.lanraro.cyvaria.bill.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.cyvaria.libcore.utils.widget.SelectiveBankCardView;
import ir.cyvaria.libcore.utils.widget.TextViewCurrency;

import org.lanraro.cyvaria.app.R;

/**
 * Binding for R.layout.frg_bill_pay, the bill payment screen.
 */
public final class BillPayBinding {
  private final LinearLayout rootView;

  public final SelectiveBankCardView bankCardSelector;

  public final RelativeLayout btnPayByPan;

  public final RelativeLayout btnPayByWallet;

  public final LinearLayout llCard;

  public final ImageView logoImage;

  public final ProgressBar prgPay;

  public final TextViewCurrency tvAmount;

  public final TextView tvBillId;

  public final TextView tvCompanyName;

  public final TextView tvPayId;

  private BillPayBinding(LinearLayout rootView,
      SelectiveBankCardView bankCardSelector,
      RelativeLayout btnPayByPan,
      RelativeLayout btnPayByWallet,
      LinearLayout llCard,
      ImageView logoImage,
      ProgressBar prgPay,
      TextViewCurrency tvAmount,
      TextView tvBillId,
      TextView tvCompanyName,
      TextView tvPayId) {
    this.rootView = rootView;
    this.bankCardSelector = bankCardSelector;
    this.btnPayByPan = btnPayByPan;
    this.btnPayByWallet = btnPayByWallet;
    this.llCard = llCard;
    this.logoImage = logoImage;
    this.prgPay = prgPay;
    this.tvAmount = tvAmount;
    this.tvBillId = tvBillId;
    this.tvCompanyName = tvCompanyName;
    this.tvPayId = tvPayId;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static BillPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BillPayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_bill_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillPayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bankCardSelector;
      SelectiveBankCardView bankCardSelector = rootView.findViewById(id);
      if (bankCardSelector == null) {
        break missingId;
      }

      id = R.id.btnPayByPan;
      RelativeLayout btnPayByPan = rootView.findViewById(id);
      if (btnPayByPan == null) {
        break missingId;
      }

      id = R.id.btnPayByWallet;
      RelativeLayout btnPayByWallet = rootView.findViewById(id);
      if (btnPayByWallet == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = rootView.findViewById(id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.prgPay;
      ProgressBar prgPay = rootView.findViewById(id);
      if (prgPay == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextViewCurrency tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBillId;
      TextView tvBillId = rootView.findViewById(id);
      if (tvBillId == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvPayId;
      TextView tvPayId = rootView.findViewById(id);
      if (tvPayId == null) {
        break missingId;
      }

      return new BillPayBinding((LinearLayout) rootView, bankCardSelector, btnPayByPan, btnPayByWallet, llCard, logoImage, prgPay, tvAmount, tvBillId, tvCompanyName, tvPayId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
