/*
 * Drives one chat screen: loads the chat and its messages on a background pool, pages the list
 * older and newer around two anchor message ids, sends text and seen messages, and forwards
 * engine, download and music player events for this chat to the ChatView. onInit stores chatId and
 * pageSize, then uses the stored chat or fetches chat info; only after that does init register
 * this object as a listener. onViewFinishing unregisters under the same lock and sets a flag, so
 * an init that finishes late cannot register again. A click that needs storage permission parks
 * its message until onPermissionGranted replays the action.
 */
package org.lanraro.bellchatsdk.ui.chat;

import android.app.Activity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.Chat;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.message.GetOldMessagesCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.DeleteMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.FileMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SeenMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SentMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.TextMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UploadProgressCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UserAddedToGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UserRemovedFromGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingSeenMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingTextMessage;
import org.lanraro.bellchatandroidengine.util.thread.BackgroundThreadPool;
import org.lanraro.bellchatsdk.ui.ConfirmDialogCallback;
import org.lanraro.bellchatsdk.util.AppLifeCycleMonitor;
import org.lanraro.bellchatsdk.util.FileMessageDownloadCallback;
import org.lanraro.bellchatsdk.util.FileMessageDownloadManager;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayer;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayerCallback;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayerState;

public class ChatPresenterImpl implements ChatPresenter,
        TextMessageCallback, SentMessageCallback,
        SeenMessageCallback, FileMessageCallback,
        UploadProgressCallback, FileMessageDownloadCallback,
        DeleteMessageCallback, MusicPlayerCallback, UserAddedToGroupCallback, UserRemovedFromGroupCallback {

    private ChatView view;
    private Chat chat;
    /**
     * Cleared when a page request in that direction returns nothing; while false, that request
     * returns early. onAbsentLastOfListRequested sets the older flag back to true, and
     * loadMessageAdjacent does the same for the newer flag.
     */
    private boolean isOlderMessageRemained = true;
    private boolean isNewerMessageRemained = true;
    private String chatId;
    /**
     * Anchor for older paging: the id of the oldest loaded message. It stays empty for a chat with
     * no messages, and older paging is then skipped.
     */
    private String topMessageId = "";
    /**
     * Anchor for newer paging: the id of the newest loaded message. It is only set by a newer page
     * or a reply jump, so after init, which shows just the last message, newer paging does
     * nothing.
     */
    private String bottomMessageId = "";
    private int pageSize;
    /**
     * True until the first older page arrives; that first request is sized to cover all unread
     * messages.
     */
    private boolean isFirstPage = true;
    private int unSeenMessagesCount;

    private FileMessageDownloadManager fileMessageDownloadManager;
    private AppLifeCycleMonitor appLifeCycleMonitor;
    /**
     * Only one message can wait at a time: a second request before the grant overwrites it.
     */
    private Message pendingMessageForPersmission = null;
    private MusicPlayer musicPlayer;
    private Activity activity;
    private BellchatEngine bellchatEngine;
    private int otherChatsNewMessages = 0;
    /**
     * Guards isViewFinished together with listener registration and removal.
     */
    private final Object callbackLock = new Object();
    private boolean isViewFinished = false;


    /**
     * Passed with the permission request and matched again in onPermissionGranted.
     */
    private final static int ON_FILEMESSAGE_CLICKED_WRITE_PERMISSION_REQUEST_CODE = 2002;
    private final static int ON_DOWNLOAD_IMAGE_WRITE_PERMISSION_REQUEST_CODE = 2003;

    public ChatPresenterImpl(ChatView view, FileMessageDownloadManager fileMessageDownloadManager, AppLifeCycleMonitor appLifeCycleMonitor, MusicPlayer musicPlayer, Activity activity, BellchatEngine bellchatEngine) {
        this.view = view;
        this.fileMessageDownloadManager = fileMessageDownloadManager;
        this.appLifeCycleMonitor = appLifeCycleMonitor;
        this.musicPlayer = musicPlayer;
        this.activity = activity;
        this.bellchatEngine = bellchatEngine;
    }

    @Override
    public void onInit(String chatId, boolean isMessageLoaded, int pageSize) {
        this.chatId = chatId;
        this.pageSize = pageSize;
        BackgroundThreadPool.getInstance().run(new Runnable() {
            @Override
            public void run() {
                Chat tempChat = bellchatEngine.get(chatId);
                if (tempChat != null && tempChat.getName() != null && !tempChat.getName().equals("")) {
                    chat = tempChat;
                    init();
                } else {
                    getChatInfo();
                }

            }
        });
    }

    /**
     * Seeds the list with only the last message and makes it the older-paging anchor, then counts
     * unread messages for the first older page.
     */
    private void init() {
        Message lastMessage = bellchatEngine.getLastMessage(chatId, false);
        if (lastMessage != null) {
            topMessageId = lastMessage.getMessageId();
        }
        unSeenMessagesCount = bellchatEngine.getUnreadMessages(chatId, false).size();

        view.updateChatInfo(chat);
        ArrayList<Message> messages = new ArrayList<>();
        if (lastMessage != null) {
            messages.add(lastMessage);
        }
        // True whenever the chat has a last message, because the list holds just that message;
        // false for an empty chat.
        boolean isLastMessage = (messages.size() > 0 ? messages.get(0).getMessageId().equals(lastMessage.getMessageId()) : false);
        view.initMessageList(chat.isGroupChat(), messages, isLastMessage);

        // Registration is skipped if onViewFinishing has already run, so a finished view never
        // receives events.
        synchronized (callbackLock) {
            if (isViewFinished) return;
            bellchatEngine.addTextMessageCallback(this);
            bellchatEngine.addSentMessageCallback(this);
            bellchatEngine.addSeenMessageCallback(this);
            bellchatEngine.addFileMessageCallback(this);
            bellchatEngine.addUploadProgressCallback(this);
            bellchatEngine.addDeleteMessageCallback(this);
            bellchatEngine.addUserAddToGroupCallback(this);
            bellchatEngine.addUserRemovedFromGroupCallback(this);
            fileMessageDownloadManager.addCallbacks(this);
            musicPlayer.addCallback(this);
        }
    }

    @Override
    public void onViewResumed() {
        appLifeCycleMonitor.addActivity();
        BackgroundThreadPool.getInstance().run(new Runnable() {
            @Override
            public void run() {
                startMessagingService();
                // Every unread message is reported seen on each resume, including ones skipped
                // earlier while the app was in background.
                ArrayList<Message> unseenMessages = bellchatEngine.getUnreadMessages(chatId, false);
                sendAllMessagesSeen(unseenMessages);
            }
        });

    }

    private void startMessagingService() {
        // Skips start when the engine is already connected; onViewPaused stops it again.
        if (bellchatEngine.isConnected()) {
            return;
        }
        bellchatEngine.start();
    }

    @Override
    public void onOlderPageOfMessagesRequested() {
        BackgroundThreadPool.getInstance().run(new Runnable() {
            @Override
            public void run() {
                // clients have to load at least one page first
                if (!isOlderMessageRemained) return;
                if (topMessageId.isEmpty()) return;
                if (isFirstPage) {
                    // first request loads enough pages to cover all unseen messages
                    int pageNumber = (int) (Math.floor(unSeenMessagesCount / pageSize) + 1);
                    getOlderMessages(pageSize * pageNumber);
                } else {
                    getOlderMessages(pageSize);
                }
            }
        });
    }

    @Override
    public void onNewerPageOfMessagesRequested() {
        BackgroundThreadPool.getInstance().run(new Runnable() {
            @Override
            public void run() {
                // when we have newer message we must already loaded at least one page
                if (!isNewerMessageRemained) return;
                // Empty until a newer page or loadMessageAdjacent has set an anchor.
                if (bottomMessageId.isEmpty()) return;
                getNewerMessages(pageSize);
            }
        });
    }

    @Override
    public void onAbsentReplyAroundMessagesRequested(String repliedMessageId) {
        BackgroundThreadPool.getInstance().run(new Runnable() {
            @Override
            public void run() {
                Message checkMessage = bellchatEngine.getMessage(repliedMessageId);
                // Only a message the engine can find is used as the centre of the new window;
                // otherwise nothing is loaded.
                if (checkMessage != null) {
                    loadMessageAdjacent(repliedMessageId);
                } else {
                    return;
                }
            }
        });
    }

    @Override
    public void onAbsentLastOfListRequested() {
        ArrayList<Message> messages = new ArrayList<>();
        Message lastMessage = bellchatEngine.getLastMessage(chatId, false);
        messages.add(lastMessage);
        topMessageId = lastMessage.getMessageId();
        bottomMessageId = "";
        isOlderMessageRemained = true;

        view.rePopulateChatList(messages, true);
    }

    /**
     * Synchronized so requests are dispatched one at a time. The two counts ask for quantity
     * messages on the older side of topMessageId and none on the newer side; getNewerMessages
     * swaps them.
     */
    private synchronized void getOlderMessages(int quantity) {
        bellchatEngine.getOldMessages(chatId, topMessageId, quantity, 0, new GetOldMessagesCallback() {
            @Override
            public void onServerUnreachable() {

            }

            @Override
            public void onClientValidationFailed() {

            }

            @Override
            public void onUserValidationFailed() {

            }

            @Override
            public void onMessageAndChatNotMatch() {

            }

            @Override
            public void onMessagesReceived(@NotNull ArrayList<Message> messages) {
                if (messages.size() == 0) {
                    isOlderMessageRemained = false;
                }
                if (messages.size() > 0) {
                    // Results come newest first, so the last element is the oldest and becomes the
                    // next anchor; the batch goes to the tail, the older end of the list.
                    topMessageId = messages.get(messages.size() - 1).getMessageId();
                    view.appendToMessageListTail(messages);
                }
                // Scrolls to the oldest unread message, counting from the newest. With no unread
                // messages the order passed is -1. The flag is cleared even when the page was
                // empty.
                if (isFirstPage) {
                    view.goToMessageWithOrder(unSeenMessagesCount - 1);
                    isFirstPage = false;
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    private synchronized void getNewerMessages(int quantity) {
        bellchatEngine.getOldMessages(chatId, bottomMessageId, 0, quantity, new GetOldMessagesCallback() {
            @Override
            public void onServerUnreachable() {

            }

            @Override
            public void onClientValidationFailed() {

            }

            @Override
            public void onUserValidationFailed() {

            }

            @Override
            public void onMessageAndChatNotMatch() {

            }

            @Override
            public void onMessagesReceived(@NotNull ArrayList<Message> messages) {
                if (messages.size() == 0) {
                    isNewerMessageRemained = false;
                } else {
                    // The first element is the newest of the batch and becomes the next newer
                    // anchor.
                    bottomMessageId = messages.get(0).getMessageId();
                    // Tells the view whether the list now reaches the chat's last message; this
                    // compares with Message.equals, not by id.
                    view.appendToMessageListHead(messages, messages.get(0).equals(bellchatEngine.getLastMessage(chatId, false)));
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    private void loadMessageAdjacent(String messageId) {
        // Asks for pageSize messages on each side of messageId and replaces the whole list with
        // that window.
        bellchatEngine.getOldMessages(chatId, messageId, pageSize, pageSize, new GetOldMessagesCallback() {
            @Override
            public void onServerUnreachable() {

            }

            @Override
            public void onClientValidationFailed() {

            }

            @Override
            public void onUserValidationFailed() {

            }

            @Override
            public void onMessageAndChatNotMatch() {

            }

            @Override
            public void onMessagesReceived(@NotNull ArrayList<Message> messages) {
                if (messages.size() > 0) {
                    // Both anchors come from the ends of the window, and newer paging is
                    // re-enabled because messages may exist past the window's newest end.
                    bottomMessageId = messages.get(0).getMessageId();
                    isNewerMessageRemained = true;
                    topMessageId = messages.get(messages.size() - 1).getMessageId();

                    Message lastMessage = bellchatEngine.getLastMessage(chatId, false);
                    boolean isLastMessage = lastMessage != null && bottomMessageId.equals(lastMessage.getMessageId());
                    view.rePopulateChatList(messages, isLastMessage);
                    // Scrolls to the target's index in the window; if the target is not in the
                    // result, no scroll happens.
                    for (int i = 0; i < messages.size(); i++) {
                        if (messages.get(i).getMessageId().equals(messageId)) {
                            view.goToMessageWithOrder(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });

    }

    @Override
    public void onSendTextMessageRequested(String message, String repliedMessageId, String editedMessageId) {
        BackgroundThreadPool.getInstance().run(new Runnable() {
            @Override
            public void run() {
                // Text that is empty or whitespace only is dropped without sending.
                if (message.trim().equals("")) {
                    return;
                }
                Message publishableMessage = bellchatEngine.sendTextMessage(new OutgoingTextMessage(chatId, message, repliedMessageId, editedMessageId));
                // The engine returns the message to show. New messages go to the newest end of the
                // list, while edits replace the original entry. These view calls run on the pool
                // thread.
                if (editedMessageId == null) {
                    view.appendToMessageListHead(publishableMessage);
                } else {
                    view.editThisMessage(editedMessageId, publishableMessage);
                }
                view.emptyMessageField("");
            }
        });
    }

    private void sendAllMessagesSeen(ArrayList<Message> unseenMessages) {
        for (Message message : unseenMessages) {
            sendSeenMessage(message.getMessageId());
        }
    }

    private void sendSeenMessage(String messageId) {
        // Seen messages are not sent while the app is in background; onViewResumed sends them
        // again for whatever is still unread.
        if (!appLifeCycleMonitor.isAppBackground()) {
            bellchatEngine.sendSeenMessage(new OutgoingSeenMessage(messageId));
        }
    }


    @Override
    public void onViewFinishing() {
        // Setting the flag under the lock stops a later init on the pool from registering
        // listeners again.
        synchronized (callbackLock) {
            isViewFinished = true;
            bellchatEngine.removeAllMyCallbacks(this);
            fileMessageDownloadManager.removeCallbacks(this);
            musicPlayer.removeCallback(this);
        }
    }

    @Override
    public void onViewStopped() {
        // Pairs with addActivity in onViewResumed.
        appLifeCycleMonitor.removeActivity();
    }

    @Override
    public void onViewPaused() {
        bellchatEngine.stop();
    }

    private void getChatInfo() {
        bellchatEngine.getChatInfo(chatId, new ChatInfoCallback() {
            @Override
            public void onChatInfoReceived(ChatInfoResponse chatInfoResponse) {
                // The engine stores the fetched chat and its users, then init runs on this
                // callback's thread.
                chat = bellchatEngine.updateChatAndItsUsers(chatInfoResponse, chatId);
                init();
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onServerUnreachable() {
                // Confirming the dialog calls getChatInfo again, so retries go on until they
                // succeed or the user declines.
                view.showChatInfoWifiConnectionError(new ConfirmDialogCallback() {
                    @Override
                    public void onActionConfirmed() {
                        getChatInfo();
                    }
                });
            }

            @Override
            public void onClientValidationFailed() {

            }

            @Override
            public void onUserValidationFailed() {

            }
        });
    }

    @Override
    public void onImageMessageClicked(String messageId) {
        // Only non-GIF image file messages of this chat go to the slider. The index of the clicked
        // message is passed in, for example 2 for the third image, or 0 if it is not found.
        ArrayList<Message> imageMessages = bellchatEngine.getUnGifImageMessages(bellchatEngine.getFileMessages(chatId));
        int selectedImagePosition = 0;
        for (int i = 0; i < imageMessages.size(); i++) {
            if (imageMessages.get(i).getMessageId().equals(messageId)) {
                selectedImagePosition = i;
                break;
            }
        }
        view.navigateToImageSliderView(imageMessages, selectedImagePosition);
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Replays the action that asked for permission, using the parked message; other codes are
        // ignored.
        switch (requestCode) {
            case ON_FILEMESSAGE_CLICKED_WRITE_PERMISSION_REQUEST_CODE:
                onFileMessageClicked(pendingMessageForPersmission);
                break;
            case ON_DOWNLOAD_IMAGE_WRITE_PERMISSION_REQUEST_CODE:
                onDownloadImageRequested(pendingMessageForPersmission);
                break;
        }
    }

    @Override
    public void onDownloadImageRequested(Message message) {
        if (bellchatEngine.isWriteExternalStoragePermissionGranted(activity)) {
            // Progress is reset to 0 and stored before the download, so progress shown for this
            // message starts from zero.
            pendingMessageForPersmission = null;
            message.getFileMessage().setProgress(0);
            bellchatEngine.updateFileMessage(message.getFileMessage());
            fileMessageDownloadManager.download(message);
        } else {
            pendingMessageForPersmission = message;
            bellchatEngine.requestWriteExternalStoragePermission(ON_DOWNLOAD_IMAGE_WRITE_PERMISSION_REQUEST_CODE, activity);
        }
    }

    @Override
    public void onFileMessageClicked(final Message message) {

        // Without permission the message is parked and code 2002 routes the grant back here.
        if (!bellchatEngine.isWriteExternalStoragePermissionGranted(activity)) {
            pendingMessageForPersmission = message;
            bellchatEngine.requestWriteExternalStoragePermission(ON_FILEMESSAGE_CLICKED_WRITE_PERMISSION_REQUEST_CODE, activity);
            return;
        }
        pendingMessageForPersmission = null;
        if (bellchatEngine.isFileExist(message.getFileMessage().getFilePath())) {
            // AMR audio plays in the music player. Clicking the loaded item toggles play and
            // pause, while another item replaces it.
            if (bellchatEngine.isMimeMatch(message.getFileMessage().getMimeType(), "audio/amr")) {
                if (!musicPlayer.getLoadedMusicInfo().getMediaId().equals(message.getMessageId())) {
                    musicPlayer.play(message.getFileMessage().getFilePath(), message.getMessageId());
                } else {
                    musicPlayer.togglePlaying();
                }
            } else {
                view.viewFile(message.getFileMessage().getFilePath());
            }
        } else {
            // While a download of the file is running, a click offers to cancel it, and confirming
            // also resets its stored progress to 0.
            if (fileMessageDownloadManager.isFileMessageAlreadyDownloading(message)) {
                view.showCancelDownloadConfirmView(new ConfirmDialogCallback() {
                    @Override
                    public void onActionConfirmed() {
                        message.getFileMessage().setProgress(0);
                        bellchatEngine.updateFileMessage(message.getFileMessage());
                        fileMessageDownloadManager.cancelDownload(message);
                    }
                });
            } else {
                // start a new download
                message.getFileMessage().setProgress(0);
                bellchatEngine.updateFileMessage(message.getFileMessage());
                // AMR downloads go to the engine cache under its sending-audios folder; other
                // files go to the download manager's default location.
                if (bellchatEngine.isMimeMatch(message.getFileMessage().getMimeType(), "audio/amr")) {
                    fileMessageDownloadManager.download(message, bellchatEngine.getCacheDirectory() + "/" + bellchatEngine.getSendingAudiosCacheFolderName());
                } else {
                    fileMessageDownloadManager.download(message);
                }
            }
        }
    }

    @Override
    public void onMediaSeekedToNewPosition(String mediaId, long newSeekPositionMili) {
        // Seeks only when the seek is for the media the player has loaded.
        if (musicPlayer.getLoadedMusicInfo().getMediaId().equals(mediaId)) {
            musicPlayer.seekToMiliSecond(newSeekPositionMili);
        }
    }

    @Override
    public void onUploadProgressUpdate(Message message, int progress) {
        // Engine and download events arrive for every chat, so each handler below first checks the
        // owning chat id.
        if (message.getChatId().equals(chatId)) {
            view.updateFileProgress(message.getMessageId(), progress);
        }
    }

    @Override
    public void onDownloadStarted(Message message) {

    }

    @Override
    public void onDownloadProgress(Message message, int progress) {
        if (message.getChatId().equals(chatId)) {
            view.updateFileProgress(message.getMessageId(), progress);
        }
    }

    @Override
    public void onDownloadFinished(Message message) {

    }

    @Override
    public void onDownloadPuased(Message message) {

    }

    @Override
    public void onDownloadResumed(Message message) {

    }

    @Override
    public void onMessageSent(String messageId, String chatIdOwner) {
        if (chatIdOwner.equals(chatId)) {
            view.updateThisMessageStatus(messageId, SendingMessageStatus.SENT);
            // The send sound plays only once the engine confirms the message was sent.
            view.playSendSound();
        }

    }

    @Override
    public void onMessageFailed(String messageId, String chatIdOwner) {
        if (chatIdOwner.equals(chatId)) {
            view.updateThisMessageStatus(messageId, SendingMessageStatus.FAILED);
        }
    }

    @Override
    public void onTextMessageReceived(Message message) {
        if (message.getChatId().equals(chatId)) {
            // An incoming message for the open chat is shown, reported seen right away (unless the
            // app is in background), and plays the received sound.
            view.appendToMessageListHead(message);
            sendSeenMessage(message.getMessageId());
            view.playReceivedSound();
        }
    }

    @Override
    public void onFileMessageReceived(Message message) {
        if (message.getChatId().equals(chatId)) {
            view.appendToMessageListHead(message);
            sendSeenMessage(message.getMessageId());
            view.playReceivedSound();
        }
    }

    @Override
    public void onTextMessageEdited(String messageId, Message editedMessage) {

        if (editedMessage.getChatId().equals(chatId)) {
            // The message with messageId is replaced by editedMessage.
            view.editThisMessage(messageId, editedMessage);
        }
    }

    @Override
    public void onMessageSeenReceived(String messageId, String chatIdOwner) {
        if (chatIdOwner.equals(chatId)) {
            view.updateThisMessageStatus(messageId, SendingMessageStatus.SEEN);
        }
    }

    @Override
    public void onMessageDeleted(String messageId, String chatIdOwner) {
        if (chatIdOwner.equals(chatId)) {
            view.deleteThisMessage(messageId);
        }
    }

    @Override
    public void onMusicPlayerStateChanged(MusicPlayerState musicPlayerState) {
        view.updateMediaPlaybackPosition(musicPlayerState);
    }

    @Override
    public void onUserAddedToGroup(Message message) {
        // Group membership changes come as messages, appended like new ones but with no seen
        // report or sound.
        if (message.getChatId().equals(chatId)) {
            view.appendToMessageListHead(message);
        }
    }

    @Override
    public void onUserRemovedFromGroup(Message message) {
        if (message.getChatId().equals(chatId)) {
            view.appendToMessageListHead(message);
        }
    }
}
