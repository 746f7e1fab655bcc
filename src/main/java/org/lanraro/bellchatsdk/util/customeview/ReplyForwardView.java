/*
 * Shows the header of a chat message that can carry a reply block, a forward block, or both, each
 * a ConstraintLayout inflated from one layout. Callers toggle each block's visibility and fill in
 * its text separately, so hidden blocks may still hold text from earlier binds. Click listeners
 * are set on the reply block and on the forwarded sender's name. Long presses on either are handed
 * to this view's parent, so they behave like a long press on the whole message.
 */
package org.lanraro.bellchatsdk.util.customeview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.lanraro.bellchatsdk.R;

public class ReplyForwardView extends LinearLayout {


    /**
     * These are the two containers whose visibility the setIs methods switch. The text views
     * inside them are filled independently of that visibility.
     */
    private ConstraintLayout clForward, clReply;
    private CustomTextView tvForwardName, tvForwardTitle, tvForwardFromLabel, tvReplyName, tvReply;


    public ReplyForwardView(Context context) {
        super(context);
        init();
    }

    public ReplyForwardView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReplyForwardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ReplyForwardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching with true makes the layout's views children of this LinearLayout, which the
        // lookups below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.reply_forward_view, this, true);

        clForward = (ConstraintLayout) findViewById(R.id.clForward);
        clReply = (ConstraintLayout) findViewById(R.id.clReply);

        tvForwardName = (CustomTextView) findViewById(R.id.tvForwardName);
        tvForwardTitle = (CustomTextView) findViewById(R.id.tvForwardTitle);
        tvForwardFromLabel = (CustomTextView) findViewById(R.id.tvForwardFromLabel);
        tvReplyName = (CustomTextView) findViewById(R.id.tvReplyName);
        tvReply = (CustomTextView) findViewById(R.id.tvReply);


    }


    public void setRepliedMessageSenderName(String name) {
        tvReplyName.setText(name);
    }

    public void setRepliedMessageText(String text) {
        tvReply.setText(text);
    }

    public void setOriginalSenderName(String name) {
        tvForwardName.setText(name);
    }

    public void setIsReplyMessage(boolean isReply) {
        // GONE, so a message that is not a reply takes no space for this block.
        clReply.setVisibility(isReply ? VISIBLE : GONE);
    }

    public void setIsForwardedMessage(boolean isForward) {
        clForward.setVisibility(isForward ? VISIBLE : GONE);
    }

    public void setIsMyMessage(boolean isMyMessage) {
        // Only the forward title and "from" label change colour: dark blue on the user's own
        // messages, black otherwise. The forwarded sender name and the reply texts keep their
        // colour.
        if (isMyMessage) {
            tvForwardTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_dark));
            tvForwardFromLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_dark));
        } else {
            tvForwardTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            tvForwardFromLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        }

    }

    public void setOnReplyClickListener(OnClickListener listener) {
        clReply.setOnClickListener(listener);
        // Without this, a long press on the reply block would not reach the message. The handler
        // assumes this view is attached and that its parent is a View: a null parent throws
        // NullPointerException, and a parent that is not a View throws ClassCastException.
        // Returning true consumes the event, so the block's own long-click handling goes no
        // further.
        clReply.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                ((View)ReplyForwardView.this.getParent()).performLongClick();
                return true;
            }
        });
        // Turns off the system click sound for this block only.
        clReply.setSoundEffectsEnabled(false);
    }


    public void setOnOriginalSenderNameClickListener(OnClickListener listener) {
        tvForwardName.setOnClickListener(listener);
        // Uses the same hand-off to the parent's long click as the reply block, so long-pressing
        // the forwarded name acts on the message.
        tvForwardName.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                ((View)ReplyForwardView.this.getParent()).performLongClick();
                return true;
            }
        });
        tvForwardName.setSoundEffectsEnabled(false);
    }
}
