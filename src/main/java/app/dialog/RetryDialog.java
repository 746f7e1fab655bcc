/*
 * Reports an error or a warning with a description, an optional retry button and a close button.
 * The isWarning flag picks the icon, title text and title colour. The showRetry flag decides
 * whether the retry button is visible and wired. Close runs its callback and then dismisses, while
 * retry only runs its callback. Views are looked up by id, so each cast must match the view type
 * in the inflated layout.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.res.AppResourceIds;
import app.res.ColorIds;
import app.res.DrawableIds;
import app.res.LayoutIds;
import app.res.ViewIds;
import ir.cyvaria.libcore.utils.widget.ImageViewCustom;
import ir.cyvaria.libcore.utils.widget.TextViewCustom;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryDialog extends Dialog {
    private final boolean isWarning;
    private final Function0<Unit> onCloseClick;
    private final Function0<Unit> onRetryClick;
    private final String description;
    private final boolean showRetry;
    /**
     * Takes an AppCompatActivity rather than any Context, so only such an activity can host this
     * dialog.
     */
    public RetryDialog(AppCompatActivity ctx, boolean isWarning, String desc, boolean showRetry, final Function0<Unit> onRetryClick, final Function0<Unit> onCloseClick) {
        super(ctx);
        this.isWarning = isWarning;
        this.description = desc;
        this.showRetry = showRetry;
        this.onRetryClick = onRetryClick;
        this.onCloseClick = onCloseClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(LayoutIds.dlg_retry);

        // Both branches set the same three views, so the header always shows either the warning
        // style or the error style.
        if (isWarning) {
            ((ImageViewCustom)findViewById(ViewIds.ivIcon)).setImageResource(DrawableIds.warningIcon);
            ((TextViewCustom)findViewById(ViewIds.tvTitle)).setText(getContext().getString(AppResourceIds.warningTitle));
            ((TextViewCustom)findViewById(ViewIds.tvTitle)).setTextColor(ContextCompat.getColor(getContext(), ColorIds.warningColor));
        }
        else {
            ((ImageViewCustom)findViewById(ViewIds.ivIcon)).setImageResource(DrawableIds.errorIcon);
            ((TextViewCustom)findViewById(ViewIds.tvTitle)).setText(getContext().getString(AppResourceIds.errorTitle));
            ((TextViewCustom)findViewById(ViewIds.tvTitle)).setTextColor(ContextCompat.getColor(getContext(), ColorIds.errorColor));
        }

        // When showRetry is false the button is made INVISIBLE, not GONE. It keeps its space in
        // the layout and gets no listener.
        if (showRetry) {
            ((TextViewCustom)findViewById(ViewIds.btnRetry)).setVisibility(View.VISIBLE);
            ((TextViewCustom)findViewById(ViewIds.btnRetry)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There is no dismiss here, so the dialog stays open after a retry tap.
                    onRetryClick.invoke();
                }
            });

        }
        else {
            ((TextViewCustom) findViewById(ViewIds.btnRetry)).setVisibility(View.INVISIBLE);
        }

        ((TextViewCustom)findViewById(ViewIds.tvDesc)).setText(description);
        ((TextViewCustom)findViewById(ViewIds.btnClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close callback runs before dismissal.
                onCloseClick.invoke();
                dismiss();
            }
        });
    }
}
