/*
 * Declares the single facade an app uses to drive the chat engine: its lifecycle, connection and
 * registration state, server settings, image display helpers, Android permission checks and
 * requests, listeners for incoming messaging events, and local lookups of chats, users and
 * messages. Server requests return void and hand their outcome to a callback argument, while local
 * lookups and the send methods return their value directly. Each listener kind is added through
 * its own method, and the only removal method is removeAllMyCallbacks, which takes a
 * MessageServiceCallback.
 */
package org.lanraro.bellchatandroidengine;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.bellchatandroidengine.data.local.messaging.chat.Chat;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.FileMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.CreateChatCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.AddUserToGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GetGroupInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupUserInfo;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.RemoveUserFromGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.message.GetOldMessagesCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.push.PushTokenRegisterCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation.VerifyClientCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.ContactResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.UpdateContactsCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.user.updateuser.UpdateUserCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.ConnectionCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.DeleteMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.FileMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.InvalidTokenCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.MessageServiceCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SeenMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SentMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.TextMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UploadProgressCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UserAddedToGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.UserRemovedFromGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingFileMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingForwardMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingSeenMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingTextMessage;
import org.lanraro.bellchatandroidengine.util.cachemanager.CacheManager;
import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.core.DownloadManagerPro;
import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProvider;

public interface BellchatEngine {

    // prepares the engine for use
    void start();

    // releases the engine when it is no longer used
    void stop();

    boolean isConnected();

    boolean isClientVerified();

    boolean isClientRegistered();

    void setNewFcmToken(String fcmToken);

    ArrayList<String> getPhoneNumbers();
    DownloadManagerPro getDownloadManagerPro(Activity oldActivity);
    int getLastNotificationId();
    void setLastNotificationId(int lastNotificationId);

    int getVersionCode();
    int getBuildTypeId();

    boolean isFileExist(String path);
    String getAndroidDeviceID();
    void setMessagingDomainUrl(String messagingDomainUrl);
    void setHttpDomainUrl(String httpDomainUrl);
    String getMobileNumber();
    /**
     * Takes a boxed Integer, so a caller may pass null, while getMessagingPortNumber returns a
     * primitive int; keep that difference in mind when changing either side.
     */
    void setMessagingPortNumber(Integer messagingPortNumber);
    long getMediaDuration(String path, String mediaType);

    String getHttpDomainUrl();
    String getToken();
    long getClientUserId();
    int getMessagingPortNumber();
    ConfigProvider getConfigProvider();

    //image processing
    boolean isImage(String extension);
    String compressImage(String path);
    /**
     * The show and showRoundImage overloads differ in how the image is given: as a String, as a
     * Uri, or not at all, since showRoundImage(ImageView, int) takes only the placeholder; the
     * second show also takes a String placeholder2.
     */
    void show(ImageView imageView, String image, int placeholder);
    void show(ImageView imageView, String image, int placeholder, String placeholder2);
    void show(ImageView imageView, Uri uri, int placeholder);
    void showRoundImage(ImageView imageView, String image, int placeholder);
    void showRoundImage(ImageView imageView, Uri uri);
    void showRoundImage(ImageView imageView, int placeholder);

    // messaging permission
    boolean isContactPermissionGranted(Activity activity);
    boolean isReceiveSMSPermissionGranted(Activity activity);
    boolean isWriteExternalStoragePermissionGranted(Activity activity);
    boolean isCameraPermissionGranted(Activity activity);
    boolean isVoiceRecordingPermissionGranted(Activity activity);
    boolean isCallPhonePermissionGranted(Activity activity);

    /**
     * Only some request methods take a requestCode; for requestContactAndSmsPermission and
     * requestVoiceRecordingPermission the implementation picks the code, so callers cannot choose
     * it when matching results in Activity.onRequestPermissionsResult.
     */
    void requestWriteExternalStoragePermission(int requestCode, Activity activity);
    void requestContactPermission(int requestCode, Activity activity);
    void requestContactAndSmsPermission(Activity activity);
    void requestVoiceRecordingPermission(Activity activity);
    void requestCameraAndWriteExternalStoragePermissions(int requestCode, Activity activity);
    void requestCallPhonePermission(int requestCode, Activity activity);

    /**
     * Each listener kind has its own add method, including addUserRemovedFromGroupCallback further
     * down; no method removes a single listener of one kind.
     */
    void addConnectionCallback(ConnectionCallback connectionCallback);
    void addSeenMessageCallback(SeenMessageCallback seenMessageCallback);
    void addSentMessageCallback(SentMessageCallback sentMessageCallback);
    void addTextMessageCallback(TextMessageCallback textMessageCallback);
    void addFileMessageCallback(FileMessageCallback fileMessageCallback);
    void addDeleteMessageCallback(DeleteMessageCallback deleteMessageCallback);
    void addUserAddToGroupCallback(UserAddedToGroupCallback userAddedToGroupCallback);
    void addUploadProgressCallback(UploadProgressCallback uploadProgressCallback);
    void addInvalidTokenCallback(InvalidTokenCallback invalidTokenCallback);

    void removeAllMyCallbacks(MessageServiceCallback callback);

    /*
        Registers the client with the server; the result is delivered through the given callback.
     */
    void register(RegisterClientCallback responseCallback);
    /**
     * This overload takes serverAddress before mobileNumber and reports through a generic
     * Callback<Boolean>, while the next overload takes phoneNumber before serverAddress; all are
     * Strings, so swapping the order still compiles.
     */
    void register(String serverAddress,String appId, String mobileNumber, Callback<Boolean> responseCallback);

    /**
     * Takes the server address together with the number at registration time.
     */
    void register(String phoneNumber,String serverAddress, RegisterClientCallback responseCallback);


    /*
       Verifies a pending registration with the token sent by the server.
     */
    void verify(String verifyToken, VerifyClientCallback verifyClientCallback);

    /*
       Logs the client out.
     */
    void logout();



    //----------------------------------------userSync
    void updateContacts(UpdateContactsCallback updateContactsCallback);

    /**
     * Shares UpdateContactsCallback with updateContacts just above, so a single handler can serve
     * either call.
     */
    void updateClientContacts(UpdateContactsCallback updateContactsCallback);

    /**
     * Its result is handed back to the caller as a list; addUser is the separate method that takes
     * a single User.
     */
    ArrayList<User> createUserList(List<ContactResponse> contacts);

    //----------------------------------------user
    void addUser(User user);

    //----------------------------------------chat
    Chat updateChatAndItsUsers(ChatInfoResponse serverResponse, String chatId);

    /**
     * Looks a chat up by its String id; addChat below is the matching method that takes a Chat.
     */
    Chat get(String chatId);

    void addChat(Chat chat);

    ArrayList<Chat> getAllChats();

    //----------------------------------------Message
    void getOldMessages(String chatId, String lastMessageId, int limit, int page, GetOldMessagesCallback getOldMessagesCallback);

    /**
     * Works on a list the caller passes in rather than looking messages up by chat id.
     */
    ArrayList<Message> getUnGifImageMessages(ArrayList<Message> messages);

    Message getMessage(String mqttMessageId);

    void updateFileMessage(FileMessage fileMessage);

    /**
     * The destination id is an int, while getUser, getIndividualChatWith and getClientUserId use
     * long ids; a long id above Integer.MAX_VALUE must be narrowed to call this, and the narrowing
     * wraps, for example 2147483648L becomes -2147483648.
     */
    void createChat(int destinationUserId, CreateChatCallback createChatCallback);

    User getUser(long userId);

    void getChatInfo(String chatId, ChatInfoCallback chatInfoCallback);

    /**
     * This one-argument overload and getLastMessage each have a twin further down that adds a
     * boolean onlyMessages flag.
     */
    ArrayList<Message> getUnreadMessages(String chatId);

    ArrayList<Message> getFileMessages(String chatId);

    Message getLastMessage(String chatId);

    void getUserInfo(UserInfoCallback userInfoCallback);

    void updateUser(String name, UpdateUserCallback updateUserCallback);

    void registerPushToken(String deviceId, String pushToken, PushTokenRegisterCallback pushTokenRegisterCallback);

    /**
     * Reports through the same CreateChatCallback type as createChat, so one handler can serve
     * both one-to-one and group creation.
     */
    void createGroupChat(ArrayList<GroupUserInfo> userGroupList, String chatTitle, String imagePath, CreateChatCallback createChatCallback);

    void getGroupInfo(String mqttMessageId, GetGroupInfoCallback getGroupInfoCallback);

    void addUserToGroup(String chatId, ArrayList<GroupUserInfo> userList, AddUserToGroupCallback addUserToGroupCallback);

    ArrayList<User> getChatUsers(Chat currenctChat);

    void deleteAllMessages();

    String getSendingAudiosCacheFolderName();

    String getCacheDirectory();

    boolean isMimeMatch(String splashFilePath, String mime);

    /**
     * Unlike the void server requests, the text, forward and file send methods return a Message at
     * once, while sendSeenMessage returns nothing.
     */
    Message sendTextMessage(OutgoingTextMessage outgoingTextMessage);

    Message forwardMessage(OutgoingForwardMessage outgoingForwardMessage);

    void sendSeenMessage(OutgoingSeenMessage outgoingSeenMessage);

    /**
     * Keyed by the file path rather than by a message id, so the caller must pass the same path it
     * used when sending.
     */
    void cancelFileMessage(String filePath);


    Message sendFileMessage(OutgoingFileMessage outgoingFileMessage);

    void addUserRemovedFromGroupCallback(UserRemovedFromGroupCallback userRemovedFromGroupCallback);

    /**
     * Takes an int user id, as createChat does; leftGroup below takes no user id and shares
     * RemoveUserFromGroupCallback, so one handler can serve both.
     */
    void removeUserFromGroup(String chatId, int userId, RemoveUserFromGroupCallback removeUserFromGroupCallback);

    void leftGroup(String chatId, RemoveUserFromGroupCallback removeUserFromGroupCallback);

    Chat getIndividualChatWith(long userId);

    void deleteMessage(Message message);

    /**
     * Takes a server message id and a local path, and returns a boolean instead of reporting
     * through a callback.
     */
    boolean copy(String serverMessageId, String localPath);

    CacheManager getCacheManager();

    SettingManager getSettingManager();

    ArrayList<Message> getUnreadMessages(String chatId, boolean onlyMessages);

    Message getLastMessage(String chatId, boolean onlyMessages);

}
