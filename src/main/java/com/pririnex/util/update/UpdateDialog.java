/*
 * Modal dialog that presents an available update: an optional message, a change-log list, and
 * update and later buttons that report the choice to an UpdateDialogCallback. The Update must be
 * set before show, because show fills the views from it every time. A forced update hides the
 * later button and keeps the dialog open on update and on back.
 */
package com.pririnex.util.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririnex.mobileapp.R;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.sdk.update.Update;
import org.lanraro.sdk.update.UpdateDescription;

public class UpdateDialog extends Dialog {

    Update updateRequestResponse;
    UpdateDialogCallback updateDialogCallback;
    Context context;

    public void setUpdateConfirmationInterface(UpdateDialogCallback confirmationInterface) {
        this.updateDialogCallback = confirmationInterface;
    }

    public void setUpdateRequestResponse(Update updateRequestResponse) {
        this.updateRequestResponse = updateRequestResponse;
    }

    public UpdateDialog(Context context) {
        super(context);
        this.context = context;
        // Android requires window features to be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.layout_dialog_update);
        this.setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void show() {
        // Views are filled just before the dialog appears, so setUpdateRequestResponse must have
        // been called by now.
        setViews();
        super.show();
    }

    private void initialListView(UpdateDescription updateDescription) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        List<ChangeLogExpandableListAdapter.Item> items = new ArrayList<>();
        // Flattens each change log into one header row followed by one child row per entry. For
        // example, two logs with two and one entries give header, child, child, header, child.
        for (UpdateDescription.ChangeLog log : updateDescription.changeLogs) {
            items.add(new ChangeLogExpandableListAdapter.Item(ChangeLogExpandableListAdapter.HEADER, log.title));
            for (String s : log.logs) {
                items.add(new ChangeLogExpandableListAdapter.Item(ChangeLogExpandableListAdapter.CHILD, s));
            }
        }
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Fixes the list at half the screen height, for example 960 pixels on a display 1920
        // pixels high, so a long change log scrolls inside it. The cast needs the list's parent in
        // the layout to be a LinearLayout.
        linearLayoutParams.height = height / 2;
        recyclerView.setLayoutParams(linearLayoutParams);
        recyclerView.setAdapter(new ChangeLogExpandableListAdapter(items));
    }

    private void setViews() {
        UpdateDescription description = updateRequestResponse.getDescription();
        ((TextView) findViewById(R.id.tvMessage)).setMovementMethod(new ScrollingMovementMethod());
        /* Description Setup */
        if (description.changeLogs != null && description.changeLogs.size() != 0) {
            // The list is set up only when there is at least one change log; otherwise the
            // RecyclerView gets no adapter.
            initialListView(description);
        }

        if (description.message != null && !description.message.equals("")) {
            ((TextView) findViewById(R.id.tvMessage)).setText(description.message);
        } else {
            // An absent or empty message hides the text view.
            findViewById(R.id.tvMessage).setVisibility(View.GONE);
        }

        /* Buttons Handling */
        if (updateRequestResponse.isForced()) {
            // A forced update offers no choice to postpone.
            findViewById(R.id.buttonLater).setVisibility(View.GONE);
        }

        findViewById(R.id.buttonUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialogCallback != null) {
                    updateDialogCallback.onUpdateConfirmed();
                }
                // A forced dialog stays open after confirming; only non-forced updates close here.
                if (!updateRequestResponse.isForced()) {
                    dismiss();
                }
            }
        });

        findViewById(R.id.buttonLater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (updateDialogCallback != null) {
                    updateDialogCallback.onUpdatePostponed();
                }
                dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // For forced updates back is ignored, because the super call that would cancel the dialog
        // is skipped.
        if (!updateRequestResponse.isForced()) {
            dismiss();
        }
    }
}
