package org.lanraro.bellchatsdk.ui.chatlist;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatsdk.ui.ConfirmDialogCallback;
import org.lanraro.bellchatsdk.ui.chatlist.list.ChatListItem;

/**
 * Display operations the presenter drives. Implementations must accept update calls made before
 * any list has been shown.
 */
public interface ChatListView {
    void updateMessageStatus(String messageId, SendingMessageStatus status);

    void showChatList(ArrayList<ChatListItem> models);

    void hideEmptyStateView();

    void showEmptyStateView();

    void showConnectingView();

    void hideConnectingView();

    void updateChatLastMessage(ChatListItem chatListItem);

    void addChatListItem(ChatListItem chatListItem);


    void goToChatPage(String name, boolean isGroup);

    void showWifiConnectionError(ConfirmDialogCallback dialogCallback);
}
