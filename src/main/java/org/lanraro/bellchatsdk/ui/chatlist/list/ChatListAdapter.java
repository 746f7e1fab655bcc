package org.lanraro.bellchatsdk.ui.chatlist.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatsdk.R;
import org.lanraro.bellchatsdk.util.PersianDateHelper;
import org.lanraro.bellchatsdk.util.customeview.CustomTextView;
import org.lanraro.bellchatsdk.util.customeview.MessageStatusView;

/**
 * Rows of the chat list, one per chat id, newest first as the presenter sorted them. A row whose
 * chat gets a new last message moves to the top.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatViewHolder> {

    private Context context;
    private ArrayList<ChatListItem> items;
    private PersianDateHelper persianDateHelper;
    private ChatListCallback chatListCallback;
    private BellchatEngine bellchatEngine;

    public ChatListAdapter(Context context, ArrayList<ChatListItem> items, PersianDateHelper persianDateHelper,
                           ChatListCallback chatListCallback, BellchatEngine bellchatEngine) {
        this.context = context;
        this.items = items;
        // The presenter gives no row for a one-to-one chat without messages.
        this.items.removeAll(Collections.singleton(null));
        this.persianDateHelper = persianDateHelper;
        this.chatListCallback = chatListCallback;
        this.bellchatEngine = bellchatEngine;
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        ImageView imgAvatar;
        CustomTextView tvName;
        CustomTextView tvSenderName;
        CustomTextView tvMessage;
        CustomTextView tvTime;
        CustomTextView tvUnreadCount;
        MessageStatusView messageStatusView;

        ChatViewHolder(View itemView) {
            super(itemView);
            imgAvatar = itemView.findViewById(R.id.imgAvatar);
            tvName = itemView.findViewById(R.id.tvName);
            tvSenderName = itemView.findViewById(R.id.tvSenderName);
            tvMessage = itemView.findViewById(R.id.tvMessage);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvUnreadCount = itemView.findViewById(R.id.tvUnreadCount);
            messageStatusView = itemView.findViewById(R.id.messageStatusView);
        }
    }

    @NonNull
    @Override
    public ChatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_list, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatViewHolder holder, int position) {
        final ChatListItem item = items.get(position);
        holder.tvName.setText(item.getName());
        holder.tvMessage.setText(item.getMessageText());
        // The sender is named only in group chats, where several people write.
        if (item.isGroupChat() && !item.isOwnMessage() && item.getSenderName() != null && !item.getSenderName().isEmpty()) {
            holder.tvSenderName.setVisibility(View.VISIBLE);
            holder.tvSenderName.setText(item.getSenderName() + ":");
        } else {
            holder.tvSenderName.setVisibility(View.GONE);
        }
        holder.tvTime.setText(item.getLastMessageDate() == null ? "" : persianDateHelper.getDate(item.getLastMessageDate()));
        if (item.getUnreadCount() > 0) {
            holder.tvUnreadCount.setVisibility(View.VISIBLE);
            holder.tvUnreadCount.setText(String.valueOf(item.getUnreadCount()));
        } else {
            holder.tvUnreadCount.setVisibility(View.GONE);
        }
        // Delivery ticks belong to the client's own last message only.
        if (item.isOwnMessage()) {
            holder.messageStatusView.setVisibility(View.VISIBLE);
            holder.messageStatusView.setIsMyMessage(true);
            holder.messageStatusView.setMessageStatus(item.getSendingStatus());
        } else {
            holder.messageStatusView.setVisibility(View.GONE);
        }
        if (item.getAvatarUrl() != null && !item.getAvatarUrl().isEmpty())
            bellchatEngine.showRoundImage(holder.imgAvatar, item.getAvatarUrl(), R.drawable.avatar);
        else
            bellchatEngine.showRoundImage(holder.imgAvatar, R.drawable.avatar);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chatListCallback.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Sets the delivery status shown on the row of the given chat.
     */
    public void updateMessageStatus(String chatId, SendingMessageStatus status) {
        int position = indexOf(chatId);
        if (position < 0)
            return;
        items.get(position).setSendingStatus(status);
        notifyItemChanged(position);
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds a row at the top, or replaces the row of the same chat.
     */
    public void addItem(ChatListItem item) {
        if (item == null)
            return;
        updateLastMessage(item);
    }

    /**
     * Puts the chat's new preview at the top of the list.
     */
    public void updateLastMessage(ChatListItem item) {
        if (item == null)
            return;
        int position = indexOf(item.getChatId());
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
        items.add(0, item);
        notifyItemInserted(0);
    }

    private int indexOf(String chatId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getChatId().equals(chatId))
                return i;
        }
        return -1;
    }
}
