package org.lanraro.bellchatsdk.ui.chatlist.list;

public interface ChatListCallback {
    void onItemClick(ChatListItem chatItem);
}
