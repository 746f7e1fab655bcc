/*
 * Contract between the chat screen and its presenter, as implemented by ChatPresenterImpl:
 * lifecycle hooks, paging in both directions, sending text, permission results and taps on images,
 * files and media. onInit must come first, because the other requests rely on the chat id and page
 * size it stores.
 */
package org.lanraro.bellchatsdk.ui.chat;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;

public interface ChatPresenter {

    void onInit(String chatId, boolean shouldLoad, int pageSize);

    void onViewResumed();

    void onOlderPageOfMessagesRequested();

    void onNewerPageOfMessagesRequested();

    void onAbsentReplyAroundMessagesRequested(String repliedMessageId);

    /**
     * A null editedMessageId sends a new message; otherwise the sent text replaces the message
     * with that id.
     */
    void onSendTextMessageRequested(String msg, String repliedMessageId, String editedMessageId);

    void onAbsentLastOfListRequested();

    void onViewFinishing();

    void onViewStopped();

    void onViewPaused();

    void onDownloadImageRequested(Message foundedMessage);

    void onImageMessageClicked(String messageId);

    /**
     * requestCode is the code the presenter passed when it asked for the permission; it picks
     * which parked action is replayed.
     */
    void onPermissionGranted(int requestCode);

    void onFileMessageClicked(Message message);

    void onMediaSeekedToNewPosition(String mediaId, long newSeekPositionMili);
}
