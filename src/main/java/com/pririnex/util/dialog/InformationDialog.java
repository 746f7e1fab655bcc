/*
 * Shows a modal dialog with a given title and a scrollable message, closed only through its close
 * button. The constructor inflates the layout, binds the two text views, then fills them and wires
 * the button.
 */
package com.pririnex.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pririnex.mobileapp.R;

public class InformationDialog extends Dialog {


    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.txtTitle)
    TextView tvTitle;



    public InformationDialog(Context context,String title, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_dialog_information);
        ButterKnife.bind(this);
        // Touching outside does not close it, so the close button is the way the user dismisses
        // it.
        setCanceledOnTouchOutside(false);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initializeViews(title, message);
    }

    private void initializeViews(String title, String message) {
        tvMessage.setText(message);
        tvTitle.setText(title);
        // The scrolling movement method lets a message taller than the view scroll inside the
        // TextView.
        tvMessage.setMovementMethod(new ScrollingMovementMethod());

        // This id comes from the org.lanraro.cyvaria.app R class, not com.pririnex.mobileapp.R.
        findViewById(org.lanraro.cyvaria.app.R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only dismisses the dialog; no result is reported to the caller.
                dismiss();
            }
        });
    }



}
