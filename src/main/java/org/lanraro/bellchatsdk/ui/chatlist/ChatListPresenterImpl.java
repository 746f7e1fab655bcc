package org.lanraro.bellchatsdk.ui.chatlist;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import junit.framework.Assert;

import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.Chat;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.ConnectionCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.FileMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.InvalidTokenCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SeenMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SentMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.TextMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UserAddedToGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UserRemovedFromGroupCallback;
import org.lanraro.bellchatsdk.R;
import org.lanraro.bellchatsdk.ui.ConfirmDialogCallback;
import org.lanraro.bellchatsdk.ui.chatlist.list.ChatListItem;
import org.lanraro.bellchatsdk.util.AppLifeCycleMonitor;

/**
 * Presenter for the chat list. It also registers itself as an engine listener, so incoming
 * messages and connection changes update the view.
 */
public class ChatListPresenterImpl implements ChatListPresenter, FileMessageCallback,
        InvalidTokenCallback, SeenMessageCallback, SentMessageCallback,
        TextMessageCallback, ConnectionCallback, UserAddedToGroupCallback,
        UserRemovedFromGroupCallback {

    private ChatListView view;
    private AppLifeCycleMonitor appLifeCycleMonitor;
    private Activity activity;
    private BellchatEngine bellchatEngine;

    public ChatListPresenterImpl(ChatListView view, AppLifeCycleMonitor appLifeCycleMonitor, Activity activity, BellchatEngine bellchatEngine) {
        this.view = view;
        this.appLifeCycleMonitor = appLifeCycleMonitor;
        this.activity = activity;
        this.bellchatEngine = bellchatEngine;
    }

    //Overridden methods from ChatListPresenter
    @Override
    public void onInit() {
        // Precondition: the client must already be registered with the engine before this screen
        // opens.
        Assert.assertTrue(bellchatEngine.isClientRegistered());

        // Fetch and cache the current user's profile only when it is missing. Failures are
        // ignored, and onInit tries again the next time it runs.
        if (bellchatEngine.getUser(bellchatEngine.getClientUserId()) == null) {
            bellchatEngine.getUserInfo(new UserInfoCallback() {
                @Override
                public void onUserInfoReceived(UserInfoResponse userInfoResponse) {
                    bellchatEngine.addUser(new User(
                            userInfoResponse.getUserId(),
                            userInfoResponse.getDisplayName(),
                            userInfoResponse.getAvatarUrl(),
                            bellchatEngine.getMobileNumber(),
                            userInfoResponse.getJobTitle())
                    );
                }

                @Override
                public void onServerUnreachable() {

                }

                @Override
                public void onError(String errorMessage) {

                }

                @Override
                public void onUserValidationFailed() {

                }

                @Override
                public void onClientValidationFailed() {

                }
            });
        }

        // Listeners are registered before start so the connection result of this start reaches
        // onConnected or onConnectionFailed.
        registerMessagingServiceCallbacks();
        startMessagingService();
    }

    private void registerMessagingServiceCallbacks() {
        bellchatEngine.addFileMessageCallback(this);
        bellchatEngine.addInvalidTokenCallback(this);
        bellchatEngine.addSeenMessageCallback(this);
        bellchatEngine.addSentMessageCallback(this);
        bellchatEngine.addTextMessageCallback(this);
        bellchatEngine.addConnectionCallback(this);
        bellchatEngine.addUserAddToGroupCallback(this);
        bellchatEngine.addUserRemovedFromGroupCallback(this);
    }

    private void startMessagingService() {
        // If already connected, the connecting indicator stays hidden and the engine is not
        // restarted.
        if (bellchatEngine.isConnected())
            return;
        view.showConnectingView();
        bellchatEngine.start();
    }

    @Override
    public void onViewResumed() {
        // Paired with removeActivity in stoppedActivity; this count decides when the engine stops.
        appLifeCycleMonitor.addActivity();
        startMessagingService();

        ArrayList<Chat> myChats = bellchatEngine.getAllChats();
        // Only chats with a known name are shown now. The others are fetched and added one at a
        // time as their info arrives.
        showChatListItems(getCompletedInfoChats(myChats));

        //Get Chats that has missing info
        ArrayList<Chat> missingInfoChats = getMissingInfoChats(myChats);
        for (Chat chat : missingInfoChats)
            getChatInfo(chat.getChatId());
    }

    private ArrayList<Chat> getCompletedInfoChats(ArrayList<Chat> myChats) {
        ArrayList<Chat> completedChats = new ArrayList<>();
        for (Chat chat : myChats) {
            if (isChatInfoExists(chat.getChatId()))
                completedChats.add(chat);
        }
        return completedChats;
    }

    private ArrayList<Chat> getMissingInfoChats(ArrayList<Chat> myChats) {
        ArrayList<Chat> missingChats = new ArrayList<>();
        for (Chat chat : myChats) {
            if (!isChatInfoExists(chat.getChatId()))
                missingChats.add(chat);
        }
        return missingChats;
    }

    private void showChatListItems(ArrayList<Chat> chats) {
        ArrayList<ChatListItem> chatItems = getChatListItems(chats);
        // Empty means no chat has a last message and no group chat exists.
        if (chatItems.size() == 0)
            view.showEmptyStateView();
        else {
            sortChatListItems(chatItems);
            view.showChatList(chatItems);
            view.hideEmptyStateView();
        }
    }

    private ArrayList<ChatListItem> getChatListItems(ArrayList<Chat> chats) {
        ArrayList<ChatListItem> chatItems = new ArrayList<>();
        for (Chat chat : chats) {
            Message lastMessage = bellchatEngine.getLastMessage(chat.getChatId(), false);
            ChatListItem chatItem = createChatListItem(lastMessage, chat);
            if (chatItem != null)
                chatItems.add(chatItem);
        }
        return chatItems;
    }

    private ChatListItem createChatListItem(Message lastMessage, Chat chat) {
        if (lastMessage != null) {
            boolean isOwnMessage = bellchatEngine.getClientUserId() == lastMessage.getSenderId();
            User sender = bellchatEngine.getUser(lastMessage.getSenderId());
            String fileText = activity.getString(R.string.file);
            String message = lastMessage.getTextMessage() != null ?
                    lastMessage.getTextMessage().getMessageText()
                    : fileText;

            return new ChatListItem(lastMessage.getChatId(), chat.getAvatarUrl(), chat.getName(),
                    message, sender == null ? "" : sender.getName(),
                    lastMessage.getCreateDate(),
                    SendingMessageStatus.getStatus(lastMessage.getSendingStatus()),
                    bellchatEngine
                            .getUnreadMessages(chat.getChatId(), false).size(),
                    chat.isGroupChat(),
                    isOwnMessage);
        } else {
            // Group chats appear even without messages, with an empty preview, no date and zero
            // unread. Private chats without a message return null and are left out.
            if (chat.isGroupChat())
                return new ChatListItem(chat.getChatId(), chat.getAvatarUrl(), chat.getName(),
                        "", "", null, SendingMessageStatus.NONE, 0, true, false);
            return null;
        }
    }

    private void sortChatListItems(ArrayList<ChatListItem> list) {
        // Newest last-message date first, and items without a date go to the end. Example: 10:00,
        // none, 12:00 sorts as 12:00, 10:00, none.
        Collections.sort(list, new Comparator<ChatListItem>() {
            @Override
            public int compare(ChatListItem o1, ChatListItem o2) {
                if (o1.getLastMessageDate() == null)
                    return o2.getLastMessageDate() == null ? 0 : 1;
                if (o2.getLastMessageDate() == null)
                    return -1;
                return o2.getLastMessageDate().compareTo(o1.getLastMessageDate());
            }
        });
    }

    //Overridden methods from ChatListPresenter
    @Override
    public void stoppedActivity() {
        // Checked before removeActivity: a count of 1 means this is the last started activity, so
        // the engine stops with it.
        if (appLifeCycleMonitor.activityStartCount() == 1) {
            bellchatEngine.stop();
        }
        appLifeCycleMonitor.removeActivity();

    }

    //Helper methods
    private boolean isChatInfoExists(String chatId) {
        Chat chat = bellchatEngine.get(chatId);
        // A chat with a null or empty name counts as missing info. addNewChat creates such
        // placeholders on purpose.
        return chat != null && chat.getName() != null && !chat.getName().equals("");
    }

    private void getChatInfo(final String chatId) {
        bellchatEngine.getChatInfo(chatId, new ChatInfoCallback() {
            @Override
            public void onChatInfoReceived(ChatInfoResponse chatInfoResponse) {
                // Store the fetched info first, then build the row from the stored chat and add it
                // as a new item.
                Chat chat = bellchatEngine.updateChatAndItsUsers(chatInfoResponse, chatId);
                Message lastMessage = bellchatEngine.getLastMessage(chat.getChatId(), false);
                ChatListItem item = createChatListItem(lastMessage, chat);
                view.addChatListItem(item);
            }

            @Override
            public void onServerUnreachable() {
                // Retry repeats this same request for the same chat. The connecting indicator is
                // hidden because this request has ended.
                view.showWifiConnectionError(new ConfirmDialogCallback() {
                    @Override
                    public void onActionConfirmed() {
                        getChatInfo(chatId);
                    }
                });

                view.hideConnectingView();
            }

            @Override
            public void onError(String errorMessage) {

            }

            @Override
            public void onUserValidationFailed() {

            }

            @Override
            public void onClientValidationFailed() {

            }
        });
    }

    @Override
    public void onMessageSent(String chatId, String messageId) {
        if (isLastMessage(messageId, chatId))
            view.updateMessageStatus(messageId, SendingMessageStatus.SENT);
    }

    @Override
    public void onMessageSeenReceived(String otherSideUserId, String lastSeenMessageId) {
        if (isLastMessage(lastSeenMessageId, otherSideUserId))
            view.updateMessageStatus(lastSeenMessageId, SendingMessageStatus.SEEN);
    }

    private boolean isLastMessage(String messageId, String chatId) {
        Message message = bellchatEngine.getLastMessage(messageId, false);
        return chatId.equals(message.getMessageId());
    }

    @Override
    public void onMessageFailed(String chatId, String messageId) {
        if (isLastMessage(messageId, chatId))
            view.updateMessageStatus(messageId, SendingMessageStatus.FAILED);
    }

    @Override
    public void onTextMessageReceived(Message textMessage) {
        updateListByNewMessage(textMessage);
    }

    @Override
    public void onFileMessageReceived(Message fileMessage) {
        updateListByNewMessage(fileMessage);
    }

    private void updateListByNewMessage(Message message) {
        view.hideEmptyStateView();

        Chat chat = bellchatEngine.get(message.getChatId());
        // Unknown chat: store a nameless placeholder and fetch its info, so the row is added only
        // when the info arrives. Later messages for this chat take the update branch.
        if (chat == null)
            addNewChat(message);
        else
            view.updateChatLastMessage(createChatListItem(message, chat));
    }

    @Override
    public void onTextMessageEdited(String chatId, Message textMessage) {
        if (isLastMessage(textMessage.getChatId(), textMessage.getMessageId())) {
            Chat chat = bellchatEngine.get(textMessage.getChatId());
            if (chat != null)
                view.updateChatLastMessage(createChatListItem(textMessage, chat));
        }
    }

    private void addNewChat(Message message) {
        // The empty name makes isChatInfoExists treat this chat as incomplete.
        Chat chat = new Chat(null, message.getChatId(), "", "", false);
        bellchatEngine.addChat(chat);
        getChatInfo(message.getChatId());
    }

    @Override
    public void onConnected() {
        view.hideConnectingView();
    }

    @Override
    public void onConnectionFailed() {
        view.showConnectingView();
    }

    @Override
    public void onInvalidTokenReceived() {

    }

    @Override
    public void onDisconnected() {
        view.showConnectingView();
    }

    @Override
    public void onViewDestroy() {
        // Removes every listener this presenter added, so the destroyed view receives no further
        // updates.
        bellchatEngine.removeAllMyCallbacks(this);
    }

    @Override
    public void onPermissionGranted(int requestCode) {

    }

    @Override
    public void onUserAddedToGroup(Message message) {
        // A membership change is handled like a new message in that chat.
        updateListByNewMessage(message);
    }

    @Override
    public void onUserRemovedFromGroup(Message message) {
        updateListByNewMessage(message);
    }
}
