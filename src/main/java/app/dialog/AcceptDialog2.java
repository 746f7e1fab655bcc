/*
 * Shows a two-button confirmation dialog whose title, message and button captions come from the
 * constructor, and reports the choice to a PaymentListener. Accept calls onSuccess and cancel
 * calls onFailure, and each then dismisses the dialog. onCreate inflates the view binding, sizes
 * the window and wires both buttons. Back is routed to the cancel button, so it takes the same
 * onFailure path. The binding field is only set in onCreate, so onBackPressed and outside code
 * that reads binding depend on onCreate having run first.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.binding3.DlgGeneralAcceptBinding;
import wallet.PaymentListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * کلاس نمایش پنجره ی اعلان
 */

public final class AcceptDialog2 extends Dialog {

    /**
     * The four texts are kept until onCreate, which copies them into the views.
     */
    private final String title;
    private final String text;
    private final String acceptTitle;
    private final String cancelTitle;

    /**
     * Null until onCreate assigns it, so onBackPressed or any outside read before that point
     * fails.
     */
    public DlgGeneralAcceptBinding binding;

    /**
     * The click handlers call this without a null check, so it must be non-null by the time a
     * button can be pressed.
     */
    private final PaymentListener listener;

    public AcceptDialog2(Context ctx,
                         String title,
                         String text,
                         String acceptBtnTitle,
                         String cancelBtnTitle,
                         PaymentListener transportAcceptListener) {
        super(ctx);
        this.title = title;
        this.text = text;
        this.acceptTitle = acceptBtnTitle;
        this.cancelTitle = cancelBtnTitle;
        this.listener = transportAcceptListener;
    }

    /**
     * Not calling super replaces the default cancel on Back. Back therefore reports onFailure
     * through the cancel handler and then dismisses.
     */
    @Override
    public void onBackPressed() {
        // Back acts like the cancel button
        this.binding.btnCancel.callOnClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, as Android requires for window features. It
        // removes the platform title bar, so only the layout's tvTitle shows a title.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DlgGeneralAcceptBinding inflate = DlgGeneralAcceptBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "DlgGeneralAcceptBinding.inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        setContentView(root);

        // Taps outside the dialog do not close it. It ends through a button, through Back, or
        // through an outside dismiss() call.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            // The dialog is full width and its
            // height fits the content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // A null title leaves tvTitle as it was inflated. The message and both captions, by
        // contrast, are set even when null.
        if (this.title != null) {
            DlgGeneralAcceptBinding titleBinding = this.binding;
            if (titleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView titleView = titleBinding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(titleView, "binding.tvTitle");
            titleView.setText(this.title);
        }

        DlgGeneralAcceptBinding textBinding = this.binding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = textBinding.tvText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvText");
        textView.setText(this.text);

        DlgGeneralAcceptBinding acceptBinding = this.binding;
        if (acceptBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button acceptButton = acceptBinding.btnAccept;
        Intrinsics.checkNotNullExpressionValue(acceptButton, "binding.btnAccept");
        acceptButton.setText(this.acceptTitle);

        DlgGeneralAcceptBinding cancelBinding = this.binding;
        if (cancelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button cancelButton = cancelBinding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "binding.btnCancel");
        cancelButton.setText(this.cancelTitle);

        DlgGeneralAcceptBinding acceptClickBinding = this.binding;
        if (acceptClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reports the result before dismissing, so the listener runs while the dialog is still
        // showing.
        acceptClickBinding.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PaymentListener listener = getListener(AcceptDialog2.this);
                listener.onSuccess();
                AcceptDialog2.this.dismiss();
            }
        });

        DlgGeneralAcceptBinding cancelClickBinding = this.binding;
        if (cancelClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Follows the same order as accept but calls onFailure; onBackPressed also arrives here.
        cancelClickBinding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PaymentListener listener = getListener(AcceptDialog2.this);
                listener.onFailure();
                AcceptDialog2.this.dismiss();
            }
        });
    }

    /**
     * Static accessor that the two click handlers use to read the private listener.
     */
    public static final PaymentListener getListener(AcceptDialog2 dialog) {
        return dialog.listener;
    }
}
