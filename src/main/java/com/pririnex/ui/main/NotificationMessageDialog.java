/*
 * Shows a notification message's title and description in a full-width dialog with no title bar;
 * touching outside does not close it, only the close button or back does. It also reports the
 * message's status through the shared DependencyContainer. The constructor does all the setup in
 * order: window feature, layout, view binding, sizing, text and then the status report.
 */
package com.pririnex.ui.main;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;
import com.pririnex.util.DependencyContainer;

import org.lanraro.sdk.notification.GcmMessage;
import org.lanraro.sdk.notification.NotificationStatus;

public class NotificationMessageDialog extends Dialog {

    /**
     * ButterKnife.bind fills these, so they are null until the constructor has set the content
     * view and bound them.
     */
    @BindView(R.id.txtTitle)
    TextView tvTitle;
    @BindView(R.id.tvMessage)
    TextView tvMessage;


    public NotificationMessageDialog(Context context, GcmMessage message) {
        super(context);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_information);
        // Binding needs the inflated layout, and initializeViews needs the bound views.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Stretches the dialog to the full window width and lets its height follow the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initializeViews(message);
        // The SEEN status is sent when the dialog is constructed, even if show() is never called;
        // a message without an id reports none.
        if (message.getId() != null)
            DependencyContainer.getInstance().getGcmStatusInteractor().
                    setStatus(message.getId(), DependencyContainer.getInstance().
                            getAppSettingManager().getGcmToken(), NotificationStatus.SEEN,
                            DependencyContainer.getInstance().getConfigProvider().getDomainUrl());
    }

    private void initializeViews(GcmMessage message) {
        tvMessage.setText(message.getDescription());
        tvTitle.setText(message.getTitle());
        // Lets a description longer than the view's height be scrolled within it.
        tvMessage.setMovementMethod(new ScrollingMovementMethod());
        // The close button id comes from a separate library's R class; clicking the button
        // dismisses the dialog.
        findViewById(org.lanraro.cyvaria.app.R.id.btnClose).setOnClickListener(view -> dismiss());

    }
}
