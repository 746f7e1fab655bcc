/*
 * Screen operations called by the presenter. "Head" is the newest end of the message list, where
 * new, sent and newer-page messages go; "tail" is the oldest end, where older pages go. Methods
 * that take a ConfirmDialogCallback show a prompt whose confirmation lets the presenter retry a
 * fetch or cancel a download. The presenter calls some of these methods from background threads.
 */
package org.lanraro.bellchatsdk.ui.chat;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.data.local.messaging.chat.Chat;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatsdk.ui.ConfirmDialogCallback;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayerState;

public interface ChatView {

    void updateChatInfo(Chat chat);

    /**
     * Called once after the chat loads; messages holds at most the chat's last message.
     */
    void initMessageList(boolean isGroupChat, ArrayList<Message> messages, boolean isLastMessage);

    /**
     * Replaces the whole list, for a reply jump window or a reset to the last message.
     */
    void rePopulateChatList(ArrayList<Message> messages, boolean isLastMessage);

    void appendToMessageListHead(ArrayList<Message> messages, boolean isLastMessage);

    void appendToMessageListHead(Message message);

    void appendToMessageListTail(ArrayList<Message> messages);

    void updateThisMessageStatus(String messageId, SendingMessageStatus sendStatus);

    void updateFileProgress(String messageId, int progress);

    /**
     * order is an index in list order, newest first; the presenter may pass -1 when there are no
     * unread messages.
     */
    void goToMessageWithOrder(int order);

    void editThisMessage(String originalMessageId, Message editedMessage);

    void deleteThisMessage(String messageId);

    void playSendSound();

    void playReceivedSound();

    /**
     * The presenter clears the input by passing an empty string.
     */
    void emptyMessageField(String oldMessage);

    void showError(String errorMessage);

    void showChatInfoWifiConnectionError(ConfirmDialogCallback callback);

    void navigateToImageSliderView(ArrayList<Message> imageMessages, int selectedImagePosition);

    void showRetryMessageConfirmView(ConfirmDialogCallback callback);

    void showCancelDownloadConfirmView(ConfirmDialogCallback callback);

    void viewFile(String fileName);

    void updateMediaPlaybackPosition(MusicPlayerState musicPlayerState);


}
