/*
 * Shows the footer of a chat message bubble: a delivery icon, a send time and an edited marker,
 * each held in a child text view inflated from one layout. Callers bind a message by calling the
 * setters in any order, because each setter only changes its own child views. setIsMyMessage
 * decides whether the delivery icon is shown at all and which text colour the time and edited
 * marker use.
 */
package org.lanraro.bellchatsdk.util.customeview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.Date;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatsdk.R;
import org.lanraro.bellchatsdk.util.IocContainer;
import org.lanraro.bellchatsdk.util.PersianDateHelper;

public class MessageStatusView extends LinearLayout {

    /**
     * Looked up once in init. Every setter below relies on these being set, and each constructor
     * calls init to make sure they are.
     */
    private CustomTextView tvDelivery, tvTime, tvIsEdited;

    public MessageStatusView(Context context) {
        super(context);
        init();
    }

    public MessageStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){

        // Passing true attaches the inflated children directly to this LinearLayout, so the
        // findViewById calls that follow search this view's own subtree.
        LayoutInflater.from(getContext()).inflate(R.layout.message_status_view, this, true);
        tvDelivery = (CustomTextView) findViewById(R.id.tvDelivery);
        tvTime = (CustomTextView) findViewById(R.id.tvTime);
        tvIsEdited = (CustomTextView) findViewById(R.id.tvIsEdited);
    }


    public void setMessageStatus(SendingMessageStatus sendingMessageStatus) {

        // The argument must not be null, since switching on a null enum throws
        // NullPointerException. The icon is text taken from a string resource, and SENDING and
        // FAILED share the red colour, differing only by icon. A value with no case here leaves
        // the icon and colour from the previous call in place.
        switch (sendingMessageStatus) {

            case SENDING:
                tvDelivery.setText(getContext().getString(R.string.icon_sending));
                tvDelivery.setTextColor(ContextCompat.getColor(getContext(), R.color.material_red_500));
                break;
            case SENT:
                tvDelivery.setText(getContext().getString(R.string.icon_sent));
                tvDelivery.setTextColor(ContextCompat.getColor(getContext(), R.color.material_green_500));
                break;
            case SEEN:
                tvDelivery.setText(getContext().getString(R.string.icon_seen));
                tvDelivery.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_light));
                break;
            case FAILED:
                tvDelivery.setText(getContext().getString(R.string.icon_failed));
                tvDelivery.setTextColor(ContextCompat.getColor(getContext(), R.color.material_red_500));
                break;
        }

    }


    public void setTime(Date date) {

        // The formatter is fetched from the IocContainer singleton on every call rather than kept
        // in a field, so the view holds no reference to it.
        PersianDateHelper persianDateHelper = IocContainer.getInstance().getPersianDateHelper();
        tvTime.setText(persianDateHelper.getDetailedDate(date));
    }


    public void setIsEdited(boolean isEdited) {
        // GONE rather than INVISIBLE, so an unedited message reserves no space for the marker.
        tvIsEdited.setVisibility(isEdited ? VISIBLE : GONE);
    }


    public void setIsMyMessage(boolean isMyMessage) {
        // Only the sender's own messages show a delivery icon. Others hide it and switch the time
        // and edited text from black to white.
        if (isMyMessage){
            tvDelivery.setVisibility(VISIBLE);
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            tvIsEdited.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }else {
            tvDelivery.setVisibility(GONE);
            tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvIsEdited.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        }
    }


}
