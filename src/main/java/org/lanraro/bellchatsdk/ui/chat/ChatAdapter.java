/*
 * Binds a list of chat messages to RecyclerView rows, one row layout each for text, image, voice,
 * group-event and generic file messages. getItemViewType picks the row kind from the message type
 * and the file MIME type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * sends each holder to a fill method. Bubble rows share one path that shows the right-side or
 * left-side bubble, wires clicks to ChatAdapterCallback, and draws reply, forward and status info.
 * The adapter shares its message list with its caller and its MusicPlayerState with the voice
 * rows. Public update methods change that list or state and then notify only the affected
 * positions.
 */
package org.lanraro.bellchatsdk.ui.chat;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.pnikosis.materialishprogress.ProgressWheel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageType;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatsdk.R;
import org.lanraro.bellchatsdk.util.customeview.CustomTextView;
import org.lanraro.bellchatsdk.util.customeview.MessageStatusView;
import org.lanraro.bellchatsdk.util.customeview.ReplyForwardView;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayerState;
import org.lanraro.bellchatsdk.util.mediaplayer.PlayerStatus;

/**
 * Every bubble row has two mirrored sets of views in one layout: the unsuffixed set for the user's
 * own messages and the "2" set for other senders. Each bind shows one set and hides the other,
 * because holders are recycled between both kinds of message.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the list passed to the constructor, reversed in place, so the caller and the adapter
     * hold the same list object. Index 0 is the head that addMessageToHead writes to.
     */
    private ArrayList<Message> lstMessages;

    /**
     * When true, bubbles from other senders show an avatar.
     */
    private boolean isGroupChat;
    private ChatAdapterCallback chatAdapterCallback;
    private Context context;
    private BellchatEngine bellchatEngine;
    private static final int TEXT_MESSAGE_VIEW_TYPE = 0;
    private static final int IMAGE_MESSAGE_VIEW_TYPE = 1;
    private static final int VOICE_MESSAGE_VIEW_TYPE = 2;
    private static final int EVENT_MESSAGE_VIEW_TYPE = 3;
    /**
     * This value is not consecutive with the others. It also doubles as the fallback layout in
     * onCreateViewHolder.
     */
    private static final int FILE_MESSAGE_MESSAGE_VIEW_TYPE = 10;
    /**
     * Per-message row flags keyed by message id. An entry is created lazily by highlightRow and is
     * never removed, so ids that have been highlighted stay in the map.
     */
    private HashMap<String, RowSetting> messageIdRowSetting = new HashMap<>();
    /**
     * Shared playback state that the voice rows read on every bind. updateMediaPlaybackInfo
     * changes this object's fields in place instead of replacing the reference.
     */
    private MusicPlayerState musicPlayerState;

    /**
     * Reversing here changes the caller's list order. For example, a caller list [a, b, c] becomes
     * [c, b, a], so c is shown at position 0.
     */
    ChatAdapter(Context context, ArrayList<Message> lstMessages, boolean isGroupChat, MusicPlayerState musicPlayerState, ChatAdapterCallback chatAdapterCallback, BellchatEngine bellchatEngine) {

        this.context = context;
        this.bellchatEngine = bellchatEngine;
        Collections.reverse(lstMessages);
        this.lstMessages = lstMessages;

        this.isGroupChat = isGroupChat;
        this.chatAdapterCallback = chatAdapterCallback;

        this.musicPlayerState = musicPlayerState;
    }


    /**
     * Each view type gets its own inflated layout. The holders look views up by shared ids, so
     * every layout must hold the ids that its holder class finds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TEXT_MESSAGE_VIEW_TYPE:
                LayoutInflater inflater1 = LayoutInflater.from(parent.getContext());
                View view1 = inflater1.inflate(R.layout.item_text_message, parent, false);
                return new TextMessageViewHolder(view1);
            case IMAGE_MESSAGE_VIEW_TYPE:
                LayoutInflater inflater2 = LayoutInflater.from(parent.getContext());
                View view2 = inflater2.inflate(R.layout.item_image_message, parent, false);
                return new ImageMessageViewHolder(view2);
            case VOICE_MESSAGE_VIEW_TYPE:
                LayoutInflater inflater3 = LayoutInflater.from(parent.getContext());
                View view3 = inflater3.inflate(R.layout.item_voice_message, parent, false);
                return new VoiceMessageViewHolder(view3);
            case EVENT_MESSAGE_VIEW_TYPE:
                LayoutInflater inflater4 = LayoutInflater.from(parent.getContext());
                View view4 = inflater4.inflate(R.layout.item_command_message, parent, false);
                return new EventMessageViewHolder(view4);
            // Any unknown view type falls through to the file layout. As a result,
            // onCreateViewHolder never returns null.
            case FILE_MESSAGE_MESSAGE_VIEW_TYPE:
            default:
                LayoutInflater inflater5 = LayoutInflater.from(parent.getContext());
                View view5 = inflater5.inflate(R.layout.item_file_message, parent, false);
                return new FileMessageViewHolder(view5);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (lstMessages.get(position).getMessageType() == MessageType.TEXT.getValue())
            return TEXT_MESSAGE_VIEW_TYPE;
        else if (lstMessages.get(position).getMessageType() == MessageType.EVENT.getValue())
            return EVENT_MESSAGE_VIEW_TYPE;
        else {
            // Every message that is neither text nor event reaches this branch, so it must carry a
            // FileMessage with a MIME type.
            if (bellchatEngine.isMimeMatch(lstMessages.get(position).getFileMessage().getMimeType(), "image/*"))
                return IMAGE_MESSAGE_VIEW_TYPE;
            else if (bellchatEngine.isMimeMatch(lstMessages.get(position).getFileMessage().getMimeType(), "audio/amr"))
                return VOICE_MESSAGE_VIEW_TYPE;
            else
                return FILE_MESSAGE_MESSAGE_VIEW_TYPE;
        }
    }


    @Override
    public int getItemCount() {
        return lstMessages.size();
    }


    /**
     * The switch uses the holder's view type rather than recomputing it from the message. This
     * keeps the cast in each branch consistent with the holder class that onCreateViewHolder
     * built.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Message message = lstMessages.get(position);

        // There is no case for the image, voice or file fallback beyond these five constants. That
        // is fine, because getItemViewType only returns these values.
        switch (holder.getItemViewType()) {
            case TEXT_MESSAGE_VIEW_TYPE:
                fillTextMessageView((ChatAdapter.TextMessageViewHolder) holder, message, position);
                break;
            case IMAGE_MESSAGE_VIEW_TYPE:
                fillImageMessageView((ImageMessageViewHolder) holder, message, position);
                break;
            case VOICE_MESSAGE_VIEW_TYPE:
                fillVoiceMessageView((VoiceMessageViewHolder) holder, message, position);
                break;
            case FILE_MESSAGE_MESSAGE_VIEW_TYPE:
                fillFileMessageView((FileMessageViewHolder) holder, message, position);
                break;
            case EVENT_MESSAGE_VIEW_TYPE:
                // An event row reads the removal payload first and falls back to the add payload.
                // If a message carried both, only the removal text would be shown.
                if (message.getUserRemovedFromGroupEventMessage() != null)
                    fillUserRemovedFromGroupEventView((ChatAdapter.EventMessageViewHolder) holder, message);
                else if (message.getUserAddedToGroupEventMessage() != null)
                    fillUserAddToGroupEventView((ChatAdapter.EventMessageViewHolder) holder, message);
                break;
        }
    }

    /**
     * Writes a one-line group notice into the event row's single text view.
     */
    private void fillUserRemovedFromGroupEventView(EventMessageViewHolder holder, Message message) {
        UserRemovedFromGroupEventMessage userRemovedFromGroupEventMessage = message.getUserRemovedFromGroupEventMessage();

        // If the remover and the removed user have the same id, the event is treated as the user
        // leaving on their own, and only one name is passed. Otherwise the removed user's name
        // comes first and the remover's name second.
        if (userRemovedFromGroupEventMessage.getDeletedByUserId() == userRemovedFromGroupEventMessage.getDeletedUserId()) {
            holder.tvCommand.setText(context.getString(R.string.user_left_group
                    , userRemovedFromGroupEventMessage.getDeletedByUser().getName()));
        } else {
            holder.tvCommand.setText(context.getString(R.string.user_removed_by
                    , userRemovedFromGroupEventMessage.getDeletedUser().getName()
                    , userRemovedFromGroupEventMessage.getDeletedByUser().getName()));
        }

    }

    /**
     * The user_added_by string takes two arguments: the added user's name first and the adder's
     * name second.
     */
    private void fillUserAddToGroupEventView(EventMessageViewHolder holder, Message message) {
        UserAddedToGroupEventMessage userAddedToGroupEventMessage = message.getUserAddedToGroupEventMessage();
        // An event that came without the added user's profile has no local user (id 0).
        holder.tvCommand.setText(context.getString(R.string.user_added_by
                , userAddedToGroupEventMessage.getAddedUser() != null ? userAddedToGroupEventMessage.getAddedUser().getName() : ""
                , userAddedToGroupEventMessage.getAddedByUser().getName()));
    }

    /**
     * Text rows only differ by side. isEdited and the message text go to whichever status view and
     * text view belong to the visible bubble.
     */
    private void fillTextMessageView(TextMessageViewHolder holder, Message message, int position) {
        if (message.isSenderMyself()) {
            showMessageAtRight(holder, message, position);
            holder.messageStatusView.setIsEdited(message.getTextMessage().isEdited());
            holder.tvMessage.setText(message.getTextMessage().getMessageText());
        } else {
            showMessageAtLeft(holder, message, position);
            holder.messageStatusView2.setIsEdited(message.getTextMessage().isEdited());
            holder.tvMessage2.setText(message.getTextMessage().getMessageText());
        }
    }

    /**
     * The same progress mapping is applied to both sides. A progress of 0 shows the not-downloaded
     * icon, 100 shows the plain file icon, and any other value shows the wheel with a cancel icon.
     */
    private void fillFileMessageView(FileMessageViewHolder holder, Message message, int position) {
        if (message.isSenderMyself()) {
            showMessageAtRight(holder, message, position);

            holder.tvFileName.setText(message.getFileMessage().getFileName());
            // Java matches case labels by value, not by where they appear. So 100 still reaches
            // its own case even though default is written above it. For example, 45 falls to
            // default and 100 does not.
            switch (message.getFileMessage().getProgress()) {
                case 0:
                    holder.prg.setVisibility(View.GONE);
                    holder.tvFile.setText(R.string.icon_unloaded_file);
                    break;
                default:
                    holder.prg.setVisibility(View.VISIBLE);

                    // The wheel takes a fraction. A progress of 45 becomes 45 / 100f = 0.45, and
                    // the float cast keeps integer division from truncating the result to 0.
                    holder.prg.setInstantProgress(message.getFileMessage().getProgress() / (float) 100);

                    holder.tvFile.setText(R.string.icon_cancel_file);
                    break;
                case 100:
                    holder.prg.setVisibility(View.GONE);
                    holder.tvFile.setText(R.string.icon_file);
                    break;
            }

        } else {
            showMessageAtLeft(holder, message, position);
            holder.tvFileName2.setText(message.getFileMessage().getFileName());
            switch (message.getFileMessage().getProgress()) {
                case 0:
                    holder.prg2.setVisibility(View.GONE);
                    holder.tvFile2.setText(R.string.icon_unloaded_file);
                    break;
                default:
                    holder.prg2.setVisibility(View.VISIBLE);
                    holder.prg2.setInstantProgress(message.getFileMessage().getProgress() / (float) 100);
                    holder.tvFile2.setText(R.string.icon_cancel_file);
                    break;
                case 100:
                    holder.prg2.setVisibility(View.GONE);
                    holder.tvFile2.setText(R.string.icon_file);
                    break;
            }
        }
    }

    /**
     * Voice rows use the same 0 / in-progress / 100 mapping as file rows. The only difference is
     * that a completed voice file shows a play or pause icon based on the shared player state.
     */
    private void fillVoiceMessageView(VoiceMessageViewHolder holder, Message message, int position) {
        if (message.isSenderMyself()) {
            showMessageAtRight(holder, message, position);


            // The duration label and seek bar are refreshed on every bind, whatever the download
            // progress is.
            showMediaStatus(holder.indicator, holder.tvMediaDuration, message);
            switch (message.getFileMessage().getProgress()) {
                case 0:
                    holder.prg.setVisibility(View.GONE);
                    holder.tvFile.setText(R.string.icon_unloaded_file);
                    break;
                default:
                    holder.prg.setVisibility(View.VISIBLE);
                    holder.prg.setInstantProgress(message.getFileMessage().getProgress() / (float) 100);
                    holder.tvFile.setText(R.string.icon_cancel_file);
                    break;
                case 100:
                    holder.prg.setVisibility(View.GONE);
                    // Only a fully downloaded voice file gets a play or pause control.
                    showPlayPauseIcon(holder.tvFile, message);
                    break;
            }

        } else {
            showMessageAtLeft(holder, message, position);

            showMediaStatus(holder.indicator2, holder.tvMediaDuration2, message);
            switch (message.getFileMessage().getProgress()) {
                case 0:
                    holder.prg2.setVisibility(View.GONE);
                    holder.tvFile2.setText(R.string.icon_unloaded_file);
                    break;
                default:
                    holder.prg2.setVisibility(View.VISIBLE);
                    holder.prg2.setInstantProgress(message.getFileMessage().getProgress() / (float) 100);
                    holder.tvFile2.setText(R.string.icon_cancel_file);
                    break;
                case 100:
                    holder.prg2.setVisibility(View.GONE);
                    showPlayPauseIcon(holder.tvFile2, message);
                    break;
            }
        }
    }

    /**
     * Shows pause only when the shared player is PLAYING this exact message. STOPPED, PAUSED, or a
     * different media id all show the play icon.
     */
    private void showPlayPauseIcon(CustomTextView tvFile, Message message) {
        // The STOPPED test runs first, so the media id is compared only when the player is paused
        // or playing.
        if (musicPlayerState.getMediaStatus() == PlayerStatus.STOPPED || !musicPlayerState.getMediaId().equals(message.getMessageId())) {
            tvFile.setText(R.string.icon_play_media);
        } else {

            if (musicPlayerState.getMediaStatus() == PlayerStatus.PAUSED) {
                tvFile.setText(R.string.icon_play_media);
            } else if (musicPlayerState.getMediaStatus() == PlayerStatus.PLAYING) {
                tvFile.setText(R.string.icon_pause_media);
            }
        }
    }

    /**
     * An image comes from the local file when the path is non-empty and the engine reports that it
     * exists. Otherwise it is loaded from the download URL, with the stored thumbnail passed along
     * and R.drawable.blank as the placeholder.
     */
    private void fillImageMessageView(ImageMessageViewHolder holder, Message message, int position) {
        if (message.isSenderMyself()) {
            showMessageAtRight(holder, message, position);
            holder.prg.setVisibility(View.GONE);

            // A null or empty path is rejected before isFileExist is called, so the engine only
            // checks real paths.
            if (message.getFileMessage().getFilePath() != null && !message.getFileMessage().getFilePath().isEmpty() && bellchatEngine.isFileExist(message.getFileMessage().getFilePath()))
                bellchatEngine.show(holder.imgMessage, Uri.fromFile(new File(message.getFileMessage().getFilePath())), R.drawable.blank);
            else {

                // This branch also covers a stored path that no longer points to a file.
                bellchatEngine.show(holder.imgMessage, message.getFileMessage().getDownloadUrl(), R.drawable.blank, message.getFileMessage().getThumbnail());
            }

            // The same switch layout as the file rows: 0 and 100 hide the bar, and any other value
            // shows it.
            switch (message.getFileMessage().getProgress()) {
                case 0:
                    holder.prg.setVisibility(View.GONE);
                    break;
                default:
                    holder.prg.setVisibility(View.VISIBLE);
                    // Unlike the ProgressWheel, this ProgressBar takes the raw percentage. A
                    // progress of 45 is passed as 45, not 0.45.
                    holder.prg.setProgress(message.getFileMessage().getProgress());

                    break;
                case 100:
                    holder.prg.setVisibility(View.GONE);
                    break;
            }


        } else {
            showMessageAtLeft(holder, message, position);
            if (message.getFileMessage().getFilePath() != null && !message.getFileMessage().getFilePath().isEmpty() && bellchatEngine.isFileExist(message.getFileMessage().getFilePath()))
                bellchatEngine.show(holder.imgMessage2, Uri.fromFile(new File(message.getFileMessage().getFilePath())), R.drawable.blank);
            else {

                bellchatEngine.show(holder.imgMessage2, message.getFileMessage().getDownloadUrl(), R.drawable.blank, message.getFileMessage().getThumbnail());
            }


        }
    }

    /**
     * The steps for any bubble from another sender. Visibility is set first, then click handlers,
     * reply and forward info, and status. The highlight flash comes last, because it uses the
     * bubble's background after the row is fully set up.
     */
    private void showMessageAtLeft(final FatherViewHolder holder, final Message message, final int position) {

        makeLeftMessageBoubleVisible(holder);

        final ConstraintLayout messageBouble = holder.clMessage2;
        setBoubleClickListener(messageBouble, message, position);
        showReplyAndForwardInfo(holder.replyForwardView2, message, false);
        setMessageDetails(holder.messageStatusView2, message, false);

        // Calling this on every bind is what lets highlightRow's flag play once when the row is
        // next bound.
        showHighlightTransition(messageBouble, message.getMessageId());

    }


    /**
     * The same sequence as showMessageAtLeft, but on the unsuffixed views, with isMyMessage set to
     * true for the reply and status views.
     */
    private void showMessageAtRight(final FatherViewHolder holder, final Message message, final int position) {

        makeRightMessageBoubleVisible(holder);

        final ConstraintLayout messageBouble = holder.clMessage;
        setBoubleClickListener(messageBouble, message, position);
        showReplyAndForwardInfo(holder.replyForwardView, message, true);
        setMessageDetails(holder.messageStatusView, message, true);

        showHighlightTransition(messageBouble, message.getMessageId());
    }

    /**
     * Passes the creation date, the sending status decoded from its stored integer, and the side
     * to the status view.
     */
    private void setMessageDetails(MessageStatusView messageStatusView, Message message, boolean isMyMessage) {
        messageStatusView.setTime(message.getCreateDate());
        messageStatusView.setMessageStatus(SendingMessageStatus.getStatus(message.getSendingStatus()));
        messageStatusView.setIsMyMessage(isMyMessage);
    }

    /**
     * Both listeners are replaced on every bind, so a recycled bubble never keeps handlers for a
     * message it showed earlier. The position is the one captured at bind time.
     */
    private void setBoubleClickListener(final ConstraintLayout messageBouble, final Message message, final int position) {

        messageBouble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes the long press, so the click listener below does not
                // also fire for the same gesture.
                chatAdapterCallback.onItemLongClicked(message, messageBouble, position);
                return true;
            }
        });

        // Disables the system click sound for this bubble.
        messageBouble.setSoundEffectsEnabled(false);

        messageBouble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (message.getMessageType() == MessageType.TEXT.getValue())
                    chatAdapterCallback.onItemClicked(message);
                else {
                    if (bellchatEngine.isMimeMatch(message.getFileMessage().getMimeType(), "image/*"))
                        chatAdapterCallback.onImageMessageClicked(message.getMessageId());
                    else
                        chatAdapterCallback.onFileMessageClicked(message);
                }
            }
        });

    }

    /**
     * Reveals the left bubble and its tail and hides the right ones. These must be set on every
     * bind because a recycled row may have last shown the user's own message.
     */
    private void makeLeftMessageBoubleVisible(FatherViewHolder holder) {

        holder.clMessage2.setVisibility(View.VISIBLE);
        holder.tvTail2.setVisibility(View.VISIBLE);

        holder.clMessage.setVisibility(View.GONE);
        holder.tvTail.setVisibility(View.GONE);

        // In group chats the avatar is reset to the default drawable each time. Outside groups,
        // both the avatar and the sender name are hidden.
        if (isGroupChat) {
            holder.imgUser2.setVisibility(View.VISIBLE);
            holder.imgUser2.setImageResource(R.drawable.avatar);

        } else {
            holder.imgUser2.setVisibility(View.GONE);
            holder.tvName2.setVisibility(View.GONE);
        }

    }

    /**
     * Own messages never show an avatar, so the left-side avatar is hidden even though the left
     * bubble is already gone.
     */
    private void makeRightMessageBoubleVisible(FatherViewHolder holder) {

        holder.clMessage.setVisibility(View.VISIBLE);
        holder.clMessage2.setVisibility(View.GONE);

        holder.tvTail.setVisibility(View.VISIBLE);
        holder.tvTail2.setVisibility(View.GONE);

        holder.imgUser2.setVisibility(View.GONE);

    }


    /**
     * Sets reply and forward state independently, then hides the whole view only when the message
     * has neither. A message can show both at once.
     */
    private void showReplyAndForwardInfo(ReplyForwardView replyForwardView, final Message message, boolean isMyMessage) {

        replyForwardView.setIsMyMessage(isMyMessage);
        if (message.getRepliedMessage() == null) {
            replyForwardView.setIsReplyMessage(false);
        } else {
            replyForwardView.setIsReplyMessage(true);
            replyForwardView.setOnReplyClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyReplyClick(message.getRepliedMessage().getMessageId());
                }
            });
            // A replied message without a loaded sender shows an empty name rather than failing.
            replyForwardView.setRepliedMessageSenderName(message.getRepliedMessage().getSender() == null ? "" : message.getRepliedMessage().getSender().getName());
            if (message.getRepliedMessage().getMessageType() == MessageType.TEXT.getValue())
                replyForwardView.setRepliedMessageText(message.getRepliedMessage().getTextMessage().getMessageText());
            else
                replyForwardView.setRepliedMessageText(message.getRepliedMessage().getFileMessage().getFileName());
        }

        // The forwarded state is decided by the presence of originalSenderId, but the name and the
        // click both read getOriginalSender(). So a message with an id is expected to carry that
        // user object too.
        if (message.getOriginalSenderId() == null) {
            replyForwardView.setIsForwardedMessage(false);
        } else {
            replyForwardView.setIsForwardedMessage(true);
            replyForwardView.setOnOriginalSenderNameClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chatAdapterCallback.onUserAvatarClicked(message.getOriginalSender());
                }
            });
            replyForwardView.setOriginalSenderName(message.getOriginalSender().getName());
        }

        // The view stays visible if either a reply or a forward is present.
        if (message.getOriginalSenderId() == null && message.getRepliedMessage() == null) {
            replyForwardView.setVisibility(View.GONE);
        } else {
            replyForwardView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Formats the duration as zero-padded mm:ss and configures the seek bar. The bar is
     * interactive only when the shared player holds this message and is not stopped.
     */
    private void showMediaStatus(SeekBar indicator, CustomTextView tvMediaDuration, final Message message) {

        // A duration of 0 hides the label instead of showing 00:00.
        if (message.getFileMessage().getFileDuration() != 0) {
            long dlong = message.getFileMessage().getFileDuration();
            long minutes = TimeUnit.MILLISECONDS.toMinutes(dlong);
            // Seconds are taken as the remainder after whole minutes. For 125000 ms, minutes = 2
            // and seconds = 125 - 120 = 5, which is shown as "02:05". Minutes are not capped, so
            // 61 minutes shows as "61:00".
            long seconds = TimeUnit.MILLISECONDS.toSeconds(dlong) - (minutes * 60);
            tvMediaDuration.setVisibility(View.VISIBLE);
            tvMediaDuration.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        } else {
            tvMediaDuration.setVisibility(View.GONE);
        }

        // An inactive row gets a disabled bar with a hidden thumb and is reset to 0 of 100. This
        // clears any position left over from the row's previous use.
        if (musicPlayerState.getMediaStatus() == PlayerStatus.STOPPED || !musicPlayerState.getMediaId().equals(message.getMessageId())) {
            indicator.setClickable(false);
            indicator.setEnabled(false);
            // mutate() gives this bar its own thumb drawable state, so changing the alpha does not
            // affect other bars sharing the same drawable.
            indicator.getThumb().mutate().setAlpha(0);
            indicator.setMax(100);
            indicator.setProgress(0);
        } else {
            indicator.setClickable(true);
            indicator.setEnabled(true);
            indicator.getThumb().mutate().setAlpha(255);
            // The listener is replaced on each bind so that it always reports the message
            // currently bound to the row.
            indicator.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Only user-initiated changes are forwarded. The setProgress call below also
                    // triggers this listener with fromUser false, and that call is ignored.
                    if (b) chatAdapterCallback.onMediaSeekPositionChanged(message.getMessageId(), i);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            // For the active row the bar works in milliseconds. The max is the file duration and
            // the progress is the player's current position, so seek values passed to the callback
            // are in milliseconds too.
            indicator.setMax((int) message.getFileMessage().getFileDuration());
            indicator.setProgress(musicPlayerState.getCurrentMediaPositionInMilis());
        }

    }

    /**
     * Per-message flags kept outside Message. Only the highlight flag is read and written by the
     * adapter's methods, and isSelected is only set through the constructor.
     */
    class RowSetting {
        boolean isSelected;
        boolean isHighlighted;

        RowSetting(boolean isHighlighted, boolean isSelected) {
            this.isHighlighted = isHighlighted;
            this.isSelected = isSelected;
        }

        public boolean isHighlighted() {
            return isHighlighted;
        }

        void setHighlighted(boolean highlighted) {
            isHighlighted = highlighted;
        }

        public boolean isSelected() {
            return isSelected;
        }

    }

    /**
     * Inserts one message at position 0 and animates only that insertion.
     */
    public void addMessageToHead(Message message) {

        // A message whose type value is 3 is dropped without being added or notified.
        if(message.getMessageType()==3)return;
        lstMessages.add(0, message);
        notifyItemInserted(0);
    }

    /**
     * Keeps the incoming order and places the whole batch ahead of the existing rows. For example,
     * [x, y] added to [a, b] gives [x, y, a, b].
     */
    public void addMessageToHead(ArrayList<Message> messages) {

        ArrayList<Message> lstTempMessages=new ArrayList<>();

        for(Message message:messages){
            if(message.getMessageType()!=3)lstTempMessages.add(message);
        }
        lstMessages.addAll(0, lstTempMessages);
        notifyItemRangeInserted(0, lstTempMessages.size());
    }

    /**
     * Appends the filtered batch after the existing rows. The insert range starts at the old size:
     * three existing rows plus two kept messages notifies positions 3 and 4.
     */
    public void addMessageToTail(ArrayList<Message> messages) {


        ArrayList<Message> lstTempMessages=new ArrayList<>();

        for(Message message:messages){
            if(message.getMessageType()!=3)lstTempMessages.add(message);
        }

        // The size is read before addAll so that the notified range starts at the first new row.
        int oldItemCount = lstMessages.size();
        lstMessages.addAll(lstTempMessages);
        notifyItemRangeInserted(oldItemCount, lstTempMessages.size());
    }

    /**
     * Finds the first row with this id, stores the status as its integer value, and rebinds only
     * that row. An unknown id changes nothing.
     */
    public void updateMessageStatus(String messageId, SendingMessageStatus messageStatus) {
        for (int i = 0; i < lstMessages.size(); i++) {
            Message message = lstMessages.get(i);
            if (message.getMessageId().equals(messageId)) {
                message.setSendingStatus(messageStatus.getValue());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Stores progress only for non-image file messages and rebinds that row. For image messages
     * the loop stops at the match without changing anything.
     */
    public void updateFileProgress(String messageId, int progress) {

        for (int i = 0; i < lstMessages.size(); i++) {
            Message message = lstMessages.get(i);
            if (message.getMessageId().equals(messageId)) {
                // Image rows are skipped here, so their progress bar only changes when other code
                // sets the FileMessage's progress.
                if (!bellchatEngine.isMimeMatch(message.getFileMessage().getMimeType(), "image/*")) {

                    message.getFileMessage().setProgress(progress);
                    notifyItemChanged(i);
                }

                break;
            }
        }
    }

    /**
     * Removes the row with this id and stops at it. For rows scanned before the match, any reply
     * or forward link to that id is cleared and the row rebound, so it stops showing a quote of
     * the deleted message.
     */
    public void deleteThisMessage(String messageId) {
        for (int i = 0; i < lstMessages.size(); i++) {
            Message message = lstMessages.get(i);
            if (message.getMessageId().equals(messageId)) {
                lstMessages.remove(i);
                notifyItemRemoved(i);
                break;
            }
            // Both the replied object and its id are cleared, so showReplyAndForwardInfo sees no
            // reply on the next bind.
            if (message.getRepliedMessage() != null && message.getRepliedMessage().getMessageId().equals(messageId)) {
                message.setRepliedMessage(null);
                message.setRepliedMessageId(null);
                notifyItemChanged(i);

            }
            // The forwarded link is cleared the same way, as both the object and the id.
            if (message.getForwardedMessage() != null && message.getForwardedMessage().getMessageId().equals(messageId)) {
                message.setForwardedMessage(null);
                message.setForwardedMessageId(null);
                notifyItemChanged(i);

            }


        }


    }

    /**
     * Finds the replied message's position in the loaded list. If it is found, the caller gets the
     * index and id. If not, the caller is told the message is absent.
     */
    private void notifyReplyClick(String messageId) {

        for (int i = 0; i < lstMessages.size(); i++) {
            if (lstMessages.get(i).getMessageId().equals(messageId)) {
                chatAdapterCallback.onPresentReplyClicked(i, messageId);
                return;
            }
        }
        //the message is not present
        chatAdapterCallback.onAbsentReplyClicked(messageId);

    }

    /**
     * Marks the row for a one-time flash and rebinds it. The flash plays in
     * showHighlightTransition during that bind, which then clears the flag.
     */
    public void highlightRow(String messageId) {

        RowSetting rowSetting = messageIdRowSetting.get(messageId);
        // The first highlight for an id creates its entry. Later highlights reuse that entry.
        if (rowSetting == null)
            messageIdRowSetting.put(messageId, new RowSetting(true, false));
        else
            rowSetting.setHighlighted(true);

        // Without this rebind the flag would wait until the row next scrolled into view.
        findAndNotifyItem(messageId);

    }

    /**
     * Clears the flag without rebinding. The transition already started when this runs.
     */
    private void unHighlightRow(String messageId) {

        RowSetting rowSetting = messageIdRowSetting.get(messageId);
        if (rowSetting != null)
            rowSetting.setHighlighted(false);
    }


    /**
     * Redeclares the shared status and reply fields that FatherViewHolder also holds. Both sets
     * are filled by the same id lookups, so they point to the same views whichever declared type
     * code uses.
     */
    public class FileMessageViewHolder extends FatherViewHolder {

        CustomTextView tvFile;
        CustomTextView tvFile2;
        CustomTextView tvFileName;
        CustomTextView tvFileName2;
        ProgressWheel prg;
        ProgressWheel prg2;
        MessageStatusView messageStatusView;
        MessageStatusView messageStatusView2;
        ReplyForwardView replyForwardView;
        ReplyForwardView replyForwardView2;

        FileMessageViewHolder(View itemView) {
            super(itemView);
            tvFileName = itemView.findViewById(R.id.tvFileName);
            tvFileName2 = itemView.findViewById(R.id.tvFileName2);
            tvFile = itemView.findViewById(R.id.tvFile);
            tvFile2 = itemView.findViewById(R.id.tvFile2);
            prg = itemView.findViewById(R.id.prg);
            prg2 = itemView.findViewById(R.id.prg2);
            messageStatusView = itemView.findViewById(R.id.messageStatusView);
            messageStatusView2 = itemView.findViewById(R.id.messageStatusView2);
            replyForwardView = itemView.findViewById(R.id.replyForwardView);
            replyForwardView2 = itemView.findViewById(R.id.replyForwardView2);

            // Only the right-side wheel is switched to linear progress.
            prg.setLinearProgress(true);
        }
    }

    /**
     * Adds only the two text views. Status and reply views come from FatherViewHolder.
     */
    public class TextMessageViewHolder extends FatherViewHolder {

        CustomTextView tvMessage;
        CustomTextView tvMessage2;

        TextMessageViewHolder(View itemView) {
            super(itemView);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvMessage2 = itemView.findViewById(R.id.tvMessage2);
        }
    }

    /**
     * Has a single progress bar, which only the right-side fill code touches.
     */
    public class ImageMessageViewHolder extends FatherViewHolder {

        ImageView imgMessage;
        ImageView imgMessage2;
        ProgressBar prg;

        ImageMessageViewHolder(View itemView) {
            super(itemView);
            imgMessage = itemView.findViewById(R.id.imgMessage);
            imgMessage2 = itemView.findViewById(R.id.imgMessage2);
            prg = itemView.findViewById(R.id.prg);
        }
    }

    /**
     * The voice layout must provide both seek bars and duration labels, in addition to the
     * file-style icon and progress wheel for each side.
     */
    public class VoiceMessageViewHolder extends FatherViewHolder {
        SeekBar indicator;
        SeekBar indicator2;
        CustomTextView tvFile;
        CustomTextView tvFile2;
        CustomTextView tvMediaDuration;
        CustomTextView tvMediaDuration2;

        ProgressWheel prg;
        ProgressWheel prg2;
        MessageStatusView messageStatusView;
        MessageStatusView messageStatusView2;
        ReplyForwardView replyForwardView;
        ReplyForwardView replyForwardView2;

        VoiceMessageViewHolder(View itemView) {
            super(itemView);
            indicator = itemView.findViewById(R.id.indicator);
            indicator2 = itemView.findViewById(R.id.indicator2);
            tvFile = itemView.findViewById(R.id.tvFile);
            tvFile2 = itemView.findViewById(R.id.tvFile2);
            tvMediaDuration = itemView.findViewById(R.id.tvMediaDuration);
            tvMediaDuration2 = itemView.findViewById(R.id.tvMediaDuration2);
            prg = itemView.findViewById(R.id.prg);
            prg2 = itemView.findViewById(R.id.prg2);

            messageStatusView = itemView.findViewById(R.id.messageStatusView);
            messageStatusView2 = itemView.findViewById(R.id.messageStatusView2);
            replyForwardView = itemView.findViewById(R.id.replyForwardView);
            replyForwardView2 = itemView.findViewById(R.id.replyForwardView2);

            prg.setLinearProgress(true);

        }
    }

    /**
     * Event rows have no bubbles, so this holder extends RecyclerView.ViewHolder directly and is
     * never passed to the bubble methods.
     */
    public class EventMessageViewHolder extends RecyclerView.ViewHolder {
        private final CustomTextView tvCommand;


        EventMessageViewHolder(View itemView) {
            super(itemView);
            tvCommand = itemView.findViewById(R.id.tvCommand);

        }
    }

    /**
     * Holds the views every bubble layout shares: both bubbles, tails, the left avatar and name,
     * and the status and reply views. The bubble methods take this type so that one path can serve
     * text, image, voice and file rows.
     */
    public class FatherViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout clMessage;
        ConstraintLayout clMessage2;
        ImageView imgUser2;
        CustomTextView tvName2;
         MessageStatusView messageStatusView;
         MessageStatusView messageStatusView2;
         ReplyForwardView replyForwardView;
         ReplyForwardView replyForwardView2;
        View tvTail;
        View tvTail2;

        FatherViewHolder(View itemView) {
            super(itemView);
            clMessage = itemView.findViewById(R.id.clMessage);
            clMessage2 = itemView.findViewById(R.id.clMessage2);
            imgUser2 = itemView.findViewById(R.id.imgUser2);
            tvName2 = itemView.findViewById(R.id.tvName2);
            tvTail = itemView.findViewById(R.id.tvTail);
            tvTail2 = itemView.findViewById(R.id.tvTail2);

            messageStatusView = itemView.findViewById(R.id.messageStatusView);
            messageStatusView2 = itemView.findViewById(R.id.messageStatusView2);
            replyForwardView = itemView.findViewById(R.id.replyForwardView);
            replyForwardView2 = itemView.findViewById(R.id.replyForwardView2);

        }
    }

    /**
     * Rebinds the first row with this id. An id not in the list does nothing.
     */
    private void findAndNotifyItem(String messageId){
        for (int i = 0; i < lstMessages.size(); i++) {
            if (lstMessages.get(i).getMessageId().equals(messageId)) {
                notifyItemChanged(i);
                break;
            }
        }
    }
    /**
     * Runs a one-time flash on the bubble background, then clears the flag so later binds of the
     * same row do not repeat it.
     */
    private void showHighlightTransition(View cl, String messageId) {

        if (isThisRowHighlighted(messageId)) {
            // The bubble background must be a TransitionDrawable for this cast to succeed.
            TransitionDrawable currentTransition = (TransitionDrawable) cl.getBackground();
            currentTransition.startTransition(450);
            currentTransition.reverseTransition(900);
            // Clearing after starting means a rebind during the flash will not restart it.
            unHighlightRow(messageId);

        }
    }

    /**
     * Ids with no entry count as not highlighted.
     */
    private boolean isThisRowHighlighted(String messageId) {
        RowSetting rowSetting = messageIdRowSetting.get(messageId);
        return rowSetting != null && rowSetting.isHighlighted();
    }

    /**
     * Copies the new playback fields into the existing shared state object, then rebinds the
     * affected rows. If the media id changed, the row of the previous id is rebound too, so it
     * returns to its idle play icon and disabled bar.
     */
    public void updateMediaPlaybackInfo(MusicPlayerState musicPlaybackState) {

        // The old id is read before the fields are overwritten. Without this, the previously
        // playing row could not be found.
        String oldMediaId = this.musicPlayerState.getMediaId();

        this.musicPlayerState.setMediaId(musicPlaybackState.getMediaId());
        this.musicPlayerState.setCurrentMediaPositionInMilis(musicPlaybackState.getCurrentMediaPositionInMilis());
        this.musicPlayerState.setMediaStatus(musicPlaybackState.getMediaStatus());

        // When the id is unchanged, only one rebind is made, so a position update does not refresh
        // the same row twice.
        if (!musicPlaybackState.getMediaId().equals(oldMediaId)) {
            findAndNotifyItem(oldMediaId);
        }

        // The current row is always rebound, which moves its seek bar and icon to the new position
        // and status.
        findAndNotifyItem(musicPlaybackState.getMediaId());

    }

    /**
     * Replaces the row with the given message object and rebinds only that row. No row changes if
     * the id is absent.
     */
    public void editThisMessageText(String messageId, Message message) {
        for (int i = 0; i < lstMessages.size(); i++) {
            if (lstMessages.get(i).getMessageId().equals(messageId)) {
                lstMessages.set(i,message);
                lstMessages.get(i).getTextMessage().setMessageText(message.getTextMessage().getMessageText());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Because the list is shared with the constructor's caller, this also empties the caller's
     * list. A full data-set change is notified because every row is gone.
     */
    public void clearAllMessages() {

        lstMessages.clear();
        notifyDataSetChanged();

    }
}
