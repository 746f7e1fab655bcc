/*
 * Implements the engine facade an app calls for registration, contacts, chats, messages, images,
 * permissions and settings, mostly by forwarding each call to a collaborator passed into the
 * constructor. Methods that talk to the server read the current token, client user id or mobile
 * number from the client manager at call time, so their results depend on what an earlier
 * registration stored there. Messaging events reach the app through callbacks added to the
 * messaging service, and the same service does the sending. Two group calls wrap the server
 * callback so local chat storage changes before the caller hears of success. The four-argument
 * register stores the returned credentials and seeds local chats and their last messages before
 * reporting success.
 */
package org.lanraro.bellchatandroidengine;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.Chat;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.chatuser.ChatUserDal;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.FileMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SyncStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueueManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDal;
import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager;
import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;
import org.lanraro.bellchatandroidengine.data.remote.http.auth.AuthorizeDto;
import org.lanraro.bellchatandroidengine.data.remote.http.auth.AuthorizeRepository;
import org.lanraro.bellchatandroidengine.data.remote.http.auth.DeviceInfo;
import org.lanraro.bellchatandroidengine.data.remote.http.auth.ResponseDto;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.CreateChatCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.AddUserToGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GetGroupInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupChatInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupUserInfo;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.RemoveUserFromGroupCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.createindividualchat.CreateIndividualChatInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.message.GetOldMessagesCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.message.OldMessagesInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.push.PushTokenRegisterCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.push.RegisterPushTokenRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.push.RegisterTokenInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.registration.RegisterClientRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation.VerifyClientCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation.VerifyClientInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.registrationconfirmation.VerifyClientRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.ContactResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.UpdateContactInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.UpdateContactsCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.updatecontacts.UpdateContactsRequest;
import org.lanraro.bellchatandroidengine.data.remote.http.user.updateuser.UpdateUserCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.user.updateuser.UpdateUserInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoInteractor;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingCommand;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingDeleteMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingEditMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingFileMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingSeenMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingTextMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserAddedToGroupMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserRemovedFromGroupMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.IncomingMessagePersister;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.MessagingService;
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
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver.CommandResolver;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver.CommandResolverCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.AcknowledgeMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingFileMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingForwardMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingSeenMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingTextMessage;
import org.lanraro.bellchatandroidengine.util.cachemanager.CacheManager;
import org.lanraro.bellchatandroidengine.util.clientcontact.ClientContactHelper;
import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.core.DownloadManagerPro;
import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProvider;
import org.lanraro.bellchatandroidengine.util.file.FileIoHelper;
import org.lanraro.bellchatandroidengine.util.file.MimeTypeHelper;
import org.lanraro.bellchatandroidengine.util.imagedownloader.ImageDownloader;
import org.lanraro.bellchatandroidengine.util.imageutil.ImageUtil;
import org.lanraro.bellchatandroidengine.util.permission.PermissionHelper;

/**
 * Package-private, so instances are created only from inside this package; every collaborator
 * comes through the constructor except the download manager and cache manager, which are fetched
 * from the IocContainer singleton on each request.
 */
class BellchatEngineImpl implements BellchatEngine {
    private ConfigProvider configProvider;

    private SettingManager settingManager;

    private RegisterClientInteractor registerClientInteractor;

    private ClientManager clientManager;

    private PermissionHelper permissionHelper;

    private VerifyClientInteractor verifyClientInteractor;

    private ClientContactHelper clientContactHelper;

    private UpdateContactInteractor updateContactInteractor;

    private ChatManager chatManager;

    private MessageManager messageManager;

    private MessagingService messagingService;

    private OldMessagesInteractor oldMessagesInteractor;

    private ImageUtil imageUtil;

    private ChatInfoInteractor chatInfoInteractor;

    private FileIoHelper fileIoHelper;

    private MimeTypeHelper mimeTypeHelper;

    private ImageDownloader imageDownloader;

    /**
     * Read only by deleteAllMessages, which empties it along with the other local stores.
     */
    private MessageQueueManager messageQueueManager;

    /**
     * Final like chatUserDal; userDal backs getUser, addUser and deleteAllMessages, while
     * chatUserDal is touched only by deleteAllMessages.
     */
    private final UserDal userDal;

    private final ChatUserDal chatUserDal;

    private UserInfoInteractor userInfoInteractor;

    private UpdateUserInteractor updateUserInteractor;

    private CreateIndividualChatInteractor createIndividualChatInteractor;

    private GroupChatInteractor groupChatInteractor;

    /**
     * Used only by the four-argument register, which sends an app id and phone number instead of
     * the full registration request.
     */
    private AuthorizeRepository authorizeRepository;

    private RegisterTokenInteractor registerTokenInteractor;

    /**
     * Used only inside the four-argument register, to split each chat's last-message command into
     * typed callbacks.
     */
    private CommandResolver commandResolver;

    /**
     * Used in the same flow to write the resolved last messages into local storage.
     */
    private IncomingMessagePersister incomingMessagePersister;

    /**
     * Only stores the references; no argument is checked, so a null collaborator shows up only
     * when a method that uses it is first called.
     */
    BellchatEngineImpl(ConfigProvider configProvider, SettingManager settingManager,
                       RegisterClientInteractor registerClientInteractor, ClientManager clientManager, PermissionHelper permissionHelper,
                       VerifyClientInteractor verifyClientInteractor, ClientContactHelper clientContactHelper,
                       UpdateContactInteractor updateContactInteractor, ChatManager chatManager, MessageManager messageManager, MessagingService messagingService,
                       OldMessagesInteractor oldMessagesInteractor, ImageUtil imageUtil,
                       ChatInfoInteractor chatInfoInteractor, FileIoHelper fileIoHelper, MimeTypeHelper mimeTypeHelper,
                       ImageDownloader imageDownloader,
                       MessageQueueManager messageQueueManager, UserDal userDal, ChatUserDal chatUserDal, UserInfoInteractor userInfoInteractor,
                       UpdateUserInteractor updateUserInteractor,
                       CreateIndividualChatInteractor createIndividualChatInteractor, GroupChatInteractor groupChatInteractor,
                       AuthorizeRepository authorizeRepository, RegisterTokenInteractor registerTokenInteractor,
                       CommandResolver commandResolver,
                       IncomingMessagePersister incomingMessagePersister) {
        this.configProvider = configProvider;
        this.settingManager = settingManager;
        this.registerClientInteractor = registerClientInteractor;
        this.clientManager = clientManager;
        this.permissionHelper = permissionHelper;
        this.verifyClientInteractor = verifyClientInteractor;
        this.clientContactHelper = clientContactHelper;
        this.updateContactInteractor = updateContactInteractor;
        this.chatManager = chatManager;
        this.messageManager = messageManager;
        this.messagingService = messagingService;
        this.oldMessagesInteractor = oldMessagesInteractor;
        this.imageUtil = imageUtil;
        this.chatInfoInteractor = chatInfoInteractor;
        this.fileIoHelper = fileIoHelper;
        this.mimeTypeHelper = mimeTypeHelper;
        this.imageDownloader = imageDownloader;
        this.messageQueueManager = messageQueueManager;
        this.userDal = userDal;
        this.chatUserDal = chatUserDal;
        this.userInfoInteractor = userInfoInteractor;
        this.updateUserInteractor = updateUserInteractor;
        this.createIndividualChatInteractor = createIndividualChatInteractor;
        this.groupChatInteractor = groupChatInteractor;
        this.authorizeRepository = authorizeRepository;
        this.registerTokenInteractor = registerTokenInteractor;
        this.commandResolver = commandResolver;
        this.incomingMessagePersister = incomingMessagePersister;
    }

    @Override
    public void register(String phoneNumber, String serverAddress, RegisterClientCallback registerClientCallback) {
        // Combines the phone number with device details from the config provider; the version code
        // and build type id are the same values getVersionCode and getBuildTypeId return.
        RegisterClientRequest registerClientRequest = new RegisterClientRequest(phoneNumber,configProvider.getDeviceModelName(),
                configProvider.getDeviceBrandName(), configProvider.getOSVersion(),
                configProvider.getGooglePlayServicesVersion(), configProvider.getAndroidDeviceID(),
                configProvider.getVersionCode(), configProvider.getBuildTypeId());
        // 60000 ms is a 60-second messaging timeout; it is saved before the request goes out, so
        // it persists even if registration then fails.
        settingManager.setMessagingTimeOutInMilis(60000L);
        // Saving the address before the request means it stays stored whatever the outcome, and it
        // is what the one-argument register and getHttpDomainUrl return afterwards.
        settingManager.setHttpDomainUrl(serverAddress);
        // The outcome goes only to the caller's callback; this method keeps no state about it.
        registerClientInteractor.register(registerClientRequest,registerClientCallback);
    }

    @Override
    public String getMobileNumber() {
        return clientManager.getMobileNumber();
    }

    @Override
    public boolean isContactPermissionGranted(Activity activity) {
        return permissionHelper.isContactPermissionGranted(activity);
    }

    @Override
    public boolean isReceiveSMSPermissionGranted(Activity activity) {
        return permissionHelper.isReceiveSMSPermissionGranted(activity);
    }

    @Override
    public void requestContactAndSmsPermission(Activity activity) {
         permissionHelper.requestContactAndSmsPermission(activity);
    }

    @Override
    public void register(RegisterClientCallback registerClientCallback) {
        // Repeats registration using the stored number and stored server URL, which also rewrites
        // the URL with its own value and resets the timeout to 60000 ms.
        register(clientManager.getMobileNumber(),settingManager.getHttpDomainUrl(), registerClientCallback);
    }

    @Override
    public void verify(String verificationCode, VerifyClientCallback verifyClientCallback) {
        // Integer.valueOf parses the code as a decimal int, so "0042" becomes 42; an empty,
        // non-numeric or out-of-range string throws NumberFormatException before any request is
        // built.
        int code = Integer.valueOf(verificationCode);
        String androidDeviceId = configProvider.getAndroidDeviceID();
        String mobileNumber =clientManager.getMobileNumber();
        // The request pairs the stored token and mobile number with this device's id, so
        // verification covers both the registered number and the current device.
        VerifyClientRequest verifyClientRequest = new VerifyClientRequest(clientManager.getToken(),
                mobileNumber,code,androidDeviceId);
        verifyClientInteractor.verify(verifyClientRequest,verifyClientCallback);
    }

    @Override
    public void updateClientContacts(UpdateContactsCallback updateContactsCallback) {
        // Contacts are read fresh on every call, so the request carries the address book as it is
        // right now.
        ArrayList<String> phoneNumbers = clientContactHelper.getPhoneNumbers();
        UpdateContactsRequest updateContactsRequest =
                new UpdateContactsRequest(clientManager.getToken(),phoneNumbers);
        // Same request and interactor as updateContacts; the two methods differ only in whether
        // they call clientContactHelper directly.
        updateContactInteractor.updateContacts(updateContactsRequest, updateContactsCallback);
    }

    @Override
    public void logout() {
        // Delegates only to the client manager; chats, messages and users in local storage are
        // left in place, and deleteAllMessages is the call that clears them.
        clientManager.logout();
    }

    @Override
    public Chat get(String chatId){
        return chatManager.get(chatId);
    }

    @Override
    public Chat updateChatAndItsUsers(ChatInfoResponse chatInfoResponse, String chatId) {
        return chatManager.updateChatAndItsUsers(chatInfoResponse, chatId);
    }

    @Override
    public Message getLastMessage(String chatId, boolean includeMyMessages){
        return messageManager.getLastMessage(chatId, includeMyMessages);
    }

    @Override
    public Message getLastMessage(String chatId) {
        // Defaults to including the client's own messages when choosing the last one.
        return getLastMessage(chatId,true);
    }

    @Override
    public ArrayList<Message> getUnreadMessages(String chatId, boolean includeMyMessages) {
        return messageManager.getUnreadMessages(chatId, includeMyMessages);
    }

    @Override
    public ArrayList<Message> getUnreadMessages(String chatId) {
        // Defaults to including the client's own messages, matching the one-argument
        // getLastMessage.
        return getUnreadMessages(chatId,true);
    }

    @Override
    public void addTextMessageCallback(TextMessageCallback textMessageCallback) {
        // Callbacks are added to the messaging service, not replaced; removeAllMyCallbacks is the
        // way to detach a listener.
        messagingService.addTextMessageCallback(textMessageCallback);
    }

    @Override
    public void addSentMessageCallback(SentMessageCallback sentMessageCallback) {
        messagingService.addSentMessageCallback(sentMessageCallback);
    }

    @Override
    public void addSeenMessageCallback(SeenMessageCallback seenMessageCallback) {
        messagingService.addSeenMessageCallback(seenMessageCallback);
    }

    @Override
    public void addFileMessageCallback(FileMessageCallback fileMessageCallback) {
        messagingService.addFileMessageCallback(fileMessageCallback);
    }

    @Override
    public void addUploadProgressCallback(UploadProgressCallback uploadProgressCallback) {
        messagingService.addUploadProgressCallback(uploadProgressCallback);
    }

    @Override
    public void addDeleteMessageCallback(DeleteMessageCallback deleteMessageCallback) {
        messagingService.addDeleteMessageCallback(deleteMessageCallback);
    }

    @Override
    public void addUserAddToGroupCallback(UserAddedToGroupCallback userAddedToGroupCallback) {
        messagingService.addUserAddToGroupCallback(userAddedToGroupCallback);
    }

    @Override
    public void addUserRemovedFromGroupCallback(UserRemovedFromGroupCallback userRemovedFromGroupCallback) {
        messagingService.addUserRemovedFromGroupCallback(userRemovedFromGroupCallback);
    }

    @Override
    public boolean isConnected() {
        return messagingService.isConnected();
    }

    @Override
    public void start() {
        // Starting and stopping the messaging connection is left entirely to the service;
        // isConnected reports its current state.
        messagingService.start();
    }

    @Override
    public void getOldMessages(String chatId, String messageId, int pageSize, int pageNumber, GetOldMessagesCallback getOldMessagesCallback) {
        // Paging arguments are passed through unchanged, with messageId given alongside the page
        // size and number.
        oldMessagesInteractor.getOldMessages(chatId,messageId,pageSize,pageNumber,getOldMessagesCallback);
    }

    @Override
    public boolean isVoiceRecordingPermissionGranted(Activity activity) {
        return permissionHelper.isVoiceRecordingPermissionGranted(activity);
    }

    @Override
    public void requestVoiceRecordingPermission(Activity activity) {
        permissionHelper.requestVoiceRecordingPermission(activity);
    }

    @Override
    public Message sendTextMessage(OutgoingTextMessage outgoingTextMessage){
        // Returns the Message the service creates for the outgoing text; the server round trip is
        // reported through the sent-message callbacks.
        return messagingService.sendTextMessage(outgoingTextMessage);
    }

    @Override
    public Message sendFileMessage(OutgoingFileMessage fileMessage) {
        return messagingService.sendFileMessage(fileMessage);
    }

    @Override
    public boolean isImage(String filePath) {
        return imageUtil.isImage(filePath);
    }

    @Override
    public String compressImage(String path) {
        return imageUtil.compressImage(path);
    }

    @Override
    public void deleteMessage(Message message) {
        messageManager.deleteMessage(message);
    }

    @Override
    public void sendSeenMessage(OutgoingSeenMessage outgoingSeenMessage) {
        // Looks up the local copy of the message being marked as seen, using its id.
        Message msg = messageManager.get(outgoingSeenMessage.getSeenMessageId());
        // Seen receipts go out only for messages stored locally and written by someone else; an
        // unknown id or the client's own message is dropped without error or callback.
        if (msg != null && !msg.isSenderMyself()) {
            messagingService.sendSeenMessage(outgoingSeenMessage);
        }
    }

    @Override
    public boolean isCameraPermissionGranted(Activity activity) {
        return permissionHelper.isCameraPermissionGranted(activity);
    }

    @Override
    public boolean isWriteExternalStoragePermissionGranted(Activity activity) {
        return permissionHelper.isWriteExternalStoragePermissionGranted(activity);
    }

    @Override
    public void requestCameraAndWriteExternalStoragePermissions(int permission, Activity activity) {
        permissionHelper.requestCameraAndWriteExternalStoragePermissions(permission,activity);
    }

    @Override
    public void requestWriteExternalStoragePermission(int permission, Activity activity) {
        permissionHelper.requestWriteExternalStoragePermission(permission,activity);
    }

    @Override
    public void removeAllMyCallbacks(MessageServiceCallback messageServiceCallback) {
        // Takes a single callback object and removes it from whatever callback lists the service
        // holds it in.
        messagingService.removeAllMyCallbacks(messageServiceCallback);
    }

    @Override
    public void getChatInfo(String chatId, ChatInfoCallback chatInfoCallback) {
        // Token is read at call time, so a token replaced after registration is picked up on the
        // next request.
        String token = clientManager.getToken();
        chatInfoInteractor.getChatInfo(token,chatId,chatInfoCallback);
    }

    @Override
    public void updateFileMessage(FileMessage fileMessage) {
        messageManager.updateFileMessage(fileMessage);
    }

    @Override
    public void cancelFileMessage(String clientMessageId) {
        // Cancellation is by the client-side message id, the one the local Message holds before
        // the server assigns its own.
        messagingService.cancelFileMessage(clientMessageId);
    }

    @Override
    public boolean isFileExist(String filePath) {
        return fileIoHelper.isFileExist(filePath);
    }

    @Override
    public boolean isMimeMatch(String filePath, String acceptableMimeType) {
        return mimeTypeHelper.isMimeMatch(filePath,acceptableMimeType);
    }

    @Override
    public String getSendingAudiosCacheFolderName(){
        return configProvider.getSendingAudiosCacheFolderName();
    }

    @Override
    public String getCacheDirectory() {

        return configProvider.getCacheDirectory();
    }

    @Override
    public ArrayList<User> getChatUsers(Chat chat) {
        return chatManager.getChatUsers(chat);
    }

    @Override
    public long getClientUserId() {
        return clientManager.getClientUserId();
    }

    @Override
    public Message forwardMessage(OutgoingForwardMessage outgoingForwardMessage) {
        return messagingService.forwardMessage(outgoingForwardMessage);
    }

    @Override
    public ArrayList<Message> getFileMessages(String chatId) {
        return messageManager.getFileMessages(chatId);
    }

    @Override
    public ArrayList<Message> getUnGifImageMessages(ArrayList<Message> messages) {
        // Filtering is left to the image utility; the returned list is a separate return value
        // from the list passed in.
        return imageUtil.getUnGifImageMessages(messages);
    }
    /**
     * Overloads of show differ only in taking a Uri or a String url, and in the cacheKey variant,
     * which lets the caller pick the cache entry.
     */
    @Override
    public void show(ImageView imageView, Uri url, int placeHolderResourceId){
        imageDownloader.show(imageView, url, placeHolderResourceId);
    }

    @Override
    public void show(ImageView imageView, String url, int placeHolderResourceId) {
        imageDownloader.show(imageView, url, placeHolderResourceId);
    }

    @Override
    public void show(ImageView imageView, String url, int placeHolderResourceId, String cacheKey) {
        imageDownloader.show(imageView, url, placeHolderResourceId, cacheKey);
    }

    @Override
    public void showRoundImage(ImageView imageView, String url, int placeHolderResourceId) {
        imageDownloader.showRoundImage(imageView, url, placeHolderResourceId);
    }

    @Override
    public void deleteAllMessages() {
        // Despite the name, clears five local stores: chats, messages, the message queue, users
        // and chat-user links.
        chatManager.deleteAll();
        messageManager.deleteAll();
        messageQueueManager.deleteAll();
        userDal.deleteAll();
        chatUserDal.deleteAll();
    }

    @Override
    public String getHttpDomainUrl() {
        return settingManager.getHttpDomainUrl();
    }

    @Override
    public void setHttpDomainUrl(String url) {
        settingManager.setHttpDomainUrl(url);
    }

    @Override
    public int getMessagingPortNumber() {
        return settingManager.getMessagingPortNumber();
    }

    @Override
    public void setMessagingPortNumber(Integer messagingPortNumber) {
        // The boxed Integer is forwarded as is to the setting manager's setMessagigPortNumber.
        settingManager.setMessagigPortNumber(messagingPortNumber);
    }

    @Override
    public void setMessagingDomainUrl(String messagingDomainUrl) {
        settingManager.setMessagingDomainUrl(messagingDomainUrl);
    }

    @Override
    public boolean isClientRegistered() {
        return clientManager.isClientRegistered();
    }

    @Override
    public boolean isClientVerified() {
        return clientManager.isClientVerified();
    }

    @Override
    public User getUser(long userId) {
        return userDal.get(userId);
    }

    @Override
    public void addUser(User user) {
        userDal.add(user);
    }

    @Override
    public void getUserInfo(UserInfoCallback userInfoCallback) {
        // Sends the token together with the client's own user id, so the info returned is for the
        // registered client.
        userInfoInteractor.getUserInfo(clientManager.getToken(),clientManager.getClientUserId(),userInfoCallback);
    }

    @Override
    public void addInvalidTokenCallback(InvalidTokenCallback invalidTokenCallback) {
        messagingService.addInvalidTokenCallback(invalidTokenCallback);
    }

    @Override
    public void addConnectionCallback(ConnectionCallback connectionCallback) {
        messagingService.addConnectionCallback(connectionCallback);
    }

    @Override
    public ArrayList<Chat> getAllChats() {
        return chatManager.getAll();
    }

    @Override
    public void stop() {
        messagingService.stop();
    }

    @Override
    public void addChat(Chat chat) {
        chatManager.add(chat);
    }

    @Override
    public void showRoundImage(ImageView imageView, int placeHolderResourceId) {
        imageDownloader.showRoundImage(imageView,placeHolderResourceId);
    }

    @Override
    public void showRoundImage(ImageView imageView, Uri url) {
        imageDownloader.showRoundImage(imageView,url);
    }

    @Override
    public Chat getIndividualChatWith(long userId) {
        // Lookup is local through getInvidualChatWith; no server call is made, and createChat is
        // the call that creates the chat remotely.
        return chatManager.getInvidualChatWith(userId);
    }

    @Override
    public void createChat(int userId, CreateChatCallback createChatCallback) {
        // Takes an int user id while getIndividualChatWith takes a long.
        createIndividualChatInteractor.createChat(clientManager.getToken(),userId,createChatCallback);
    }

    @Override
    public boolean isCallPhonePermissionGranted(Activity activity) {
        return permissionHelper.isCallPhonePermissionGranted(activity);
    }

    @Override
    public void requestCallPhonePermission(int permission, Activity activity) {
        permissionHelper.requestCallPhonePermission(permission,activity);
    }

    @Override
    public void updateUser(String name, UpdateUserCallback updateUserCallback) {
        updateUserInteractor.updateUser(clientManager.getToken(),name,updateUserCallback);
    }

    @Override
    public void requestContactPermission(int permission, Activity activity) {
        permissionHelper.requestContactPermission(permission,activity);
    }

    @Override
    public ArrayList<String> getPhoneNumbers() {
        return clientContactHelper.getPhoneNumbers();
    }

    @Override
    public void updateContacts(UpdateContactsCallback updateContactsCallback) {
        // Builds the same request as updateClientContacts, reaching the contacts through
        // getPhoneNumbers.
        ArrayList<String> phoneNumbers = getPhoneNumbers();
        UpdateContactsRequest updateContactsRequest = new UpdateContactsRequest(clientManager.getToken(),phoneNumbers);
        updateContactInteractor.updateContacts(updateContactsRequest,updateContactsCallback);
    }

    @Override
    public int getVersionCode() {
        return configProvider.getVersionCode();
    }

    @Override
    public int getBuildTypeId() {
        return configProvider.getBuildTypeId();
    }

    @Override
    public String getToken() {
        return clientManager.getToken();
    }

    @Override
    public void getGroupInfo(String chatId, GetGroupInfoCallback groupInfoCallback) {
        // Wraps the caller's callback so a successful response also updates local storage; chatId
        // is effectively final, which the anonymous class needs in order to capture it.
        groupChatInteractor.getGroupInfo(clientManager.getToken(),chatId,new GetGroupInfoCallback() {
            @Override
            public void onGotGroupInfo(GroupInfoResponse groupInfoResponse) {
                // Local chat and user rows are updated before the caller is told, so code in the
                // caller's onGotGroupInfo that reads chatManager already sees the new group state.
                chatManager.updateChatAndItsUsers(groupInfoResponse, chatId);
                groupInfoCallback.onGotGroupInfo(groupInfoResponse);
            }

            @Override
            public void onError(String error) {
                // Errors and validation or reachability failures are forwarded unchanged and leave
                // local storage alone.
                groupInfoCallback.onError(error);
            }

            @Override
            public void onUserValidationFailed() {
                groupInfoCallback.onUserValidationFailed();
            }

            @Override
            public void onClientValidationFailed() {
                groupInfoCallback.onClientValidationFailed();
            }

            @Override
            public void onServerUnreachable() {
                groupInfoCallback.onServerUnreachable();
            }
        });
    }

    @Override
    public void addUserToGroup(String groupChatId, ArrayList<GroupUserInfo> groupUserInfos, AddUserToGroupCallback addUserToGroupCallback) {
        // Token comes from the client manager; the user list and callback go through untouched and
        // local storage is not changed here.
        groupChatInteractor.addUserToGroup(clientManager.getToken(),groupChatId,groupUserInfos,addUserToGroupCallback);
    }

    @Override
    public void removeUserFromGroup(String chatId, int userId, RemoveUserFromGroupCallback removeUserFromGroupCallback) {
        // Removes another member without changing the local chat; leftGroup is the variant that
        // also deletes the chat locally.
        groupChatInteractor.removeUserFromGroup(clientManager.getToken(), chatId, userId, removeUserFromGroupCallback);
    }

    @Override
    public void leftGroup(final String chatId, final RemoveUserFromGroupCallback removeUserFromGroupCallback) {
        // The long client user id is cast to int to fit the interactor, so a value above
        // 2147483647 wraps, for example 2147483648 becomes -2147483648.
        groupChatInteractor.removeUserFromGroup(clientManager.getToken(), chatId, (int) getClientUserId(), new RemoveUserFromGroupCallback() {
            @Override
            public void onUsrRemovedFromGroup() {
                // The local chat is deleted only on confirmed removal and before the caller is
                // notified; onUserAlreadyRemoved and every failure path keep it.
                chatManager.delete(chatManager.get(chatId));
                removeUserFromGroupCallback.onUsrRemovedFromGroup();
            }

            @Override
            public void onUserAlreadyRemoved() {
                removeUserFromGroupCallback.onUserAlreadyRemoved();
            }

            @Override
            public void onError(String error) {
                removeUserFromGroupCallback.onError(error);
            }

            @Override
            public void onUserValidationFailed() {
                removeUserFromGroupCallback.onUserValidationFailed();
            }

            @Override
            public void onClientValidationFailed() {
                removeUserFromGroupCallback.onClientValidationFailed();
            }

            @Override
            public void onServerUnreachable() {
                removeUserFromGroupCallback.onServerUnreachable();
            }
        });
    }

    @Override
    public ArrayList<User> createUserList(List<ContactResponse> contactResponses) {
        // Turns the server's contact responses into User objects; nothing is stored here, addUser
        // is the separate call for that.
        return clientContactHelper.createUserList(contactResponses);
    }

    @Override
    public void createGroupChat(   ArrayList<GroupUserInfo> contacts,
                                   String title, String username, CreateChatCallback createGroupChatCallback) {
        // Group creation takes the member list, title and username in that order, with the token
        // placed first.
        groupChatInteractor.createGroupChat(clientManager.getToken(),contacts,title,username,createGroupChatCallback);
    }

    @Override
    public SettingManager getSettingManager() {
        // Returns the same setting manager instance the engine uses, so changes made through it
        // affect every method here.
        return settingManager;
    }

    @Override
    public ConfigProvider getConfigProvider() {
        // Returns the shared config provider, which the register methods also read device details
        // from.
        return configProvider;
    }

    @Override
    public boolean copy(String filePath, String recordedPath) {
        // The boolean result from the file helper is returned directly.
        return fileIoHelper.copy(filePath,recordedPath);
    }

    @Override
    public long getMediaDuration(String filePath,String mimeType) {
        return fileIoHelper.getMediaDuration(filePath, mimeType);
    }

    @Override
    public void setNewFcmToken(String token) {
        // Only stores the token locally; registerPushToken is what sends a token to the server.
        settingManager.setNewFcmToken(token);
    }

    @Override
    public DownloadManagerPro getDownloadManagerPro(Activity activity) {
        // Fetched from the IocContainer singleton on each call, with the activity passed in.
        IocContainer iocContainer = IocContainer.getInstance();
        return iocContainer.getDownloadManagerProImpl(activity);
    }

    @Override
    public CacheManager getCacheManager() {
        IocContainer iocContainer = IocContainer.getInstance();
        return iocContainer.getCacheManager();
    }

    @Override
    public Message getMessage(String messageId) {
        return messageManager.get(messageId);
    }

    @Override
    public String getAndroidDeviceID() {
        return configProvider.getAndroidDeviceID();
    }

    @Override
    public int getLastNotificationId() {
        return settingManager.getLastNotificationId();
    }

    @Override
    public void setLastNotificationId(int id) {
        settingManager.setLastNotificationId(id);
    }

    @Override
    public void register(String serverAddress,String appId,String phoneNumber, Callback<Boolean> callback) {
        // Carries the same device fields as the other register's request, but without the phone
        // number, which goes into AuthorizeDto instead.
        DeviceInfo deviceInfo = new DeviceInfo(configProvider.getDeviceModelName(),configProvider.getDeviceBrandName(),
                configProvider.getOSVersion(),configProvider.getGooglePlayServicesVersion(),
                configProvider.getAndroidDeviceID(),configProvider.getVersionCode(),configProvider.getBuildTypeId());
        AuthorizeDto authorizeDto = new AuthorizeDto(appId,phoneNumber,deviceInfo);
        // Kotlin's Function2 is implemented from Java as an anonymous class; its invoke receives
        // the success flag and the response body.
        authorizeRepository.register(serverAddress, authorizeDto, new Function2<Boolean, ResponseDto, Unit>() {
            @Override
            public Unit invoke(Boolean isSuccessful, ResponseDto responseDto) {
                if(isSuccessful){
                    // The HTTP address saved is the one the server returns, not the serverAddress
                    // argument, which is used only for this request.
                    settingManager.setHttpDomainUrl(responseDto.getServerAddress());
                    // User id, token, mobile number, timeout and API key are all written before
                    // any chat is processed and before the caller is notified.
                    clientManager.setClientUserId(responseDto.getUserId());
                    clientManager.setToken(responseDto.getUserToken());
                    clientManager.setMobileNumber(phoneNumber);
                    settingManager.setMessagingTimeOutInMilis(60000L);
                    configProvider.setApiKey(responseDto.getApiKey());
                    //call incoming msg persister
                    List<ChatInfoResponse> chatInfoResponses = responseDto.getChats();
                    // A null chat list skips seeding entirely but still ends with a true result.
                    if(chatInfoResponses != null) {
                        for (ChatInfoResponse chatInfoResponse : chatInfoResponses) {
                            // Goes through this class's updateChatAndItsUsers, so each chat and
                            // its members are stored before its last message is handled.
                            updateChatAndItsUsers(chatInfoResponse, chatInfoResponse.getChatId());
                            // A chat can come without a last message; then only the chat and its
                            // users are stored.
                            IncomingCommand incomingCommand = chatInfoResponse.getLastMessage();
                            if (incomingCommand != null) {
                                // The resolver calls back the method matching the command's type;
                                // only file, text and user-added events write anything here.
                                commandResolver.resolve(incomingCommand, new CommandResolverCallback() {
                                    @Override
                                    public void onFileMessageReceived(@NotNull IncomingFileMessage fileMessage) {
                                        // Deduplicates by server message id: if the message is
                                        // already stored it is left as is, so running register
                                        // again does not create copies.
                                        Message message = messageManager.get(fileMessage.getMessageId());
                                        if (message != null) {
                                            //message already stored
                                            return;
                                        }
                                        // Stored with SyncStatus.COMPLETE because the message
                                        // comes from the server rather than from an outgoing send.
                                        incomingMessagePersister
                                                .createFileMessageFromIncomingMessage(fileMessage, SyncStatus.COMPLETE);
                                    }

                                    @Override
                                    public void onTextMessageReceived(@NotNull IncomingTextMessage textMessage) {
                                        Message message = messageManager.get(textMessage.getMessageId());
                                        if (message != null) {
                                            //message already stored
                                            return;
                                        }
                                        // Same check-then-create pattern as file messages, also
                                        // marked COMPLETE.
                                        incomingMessagePersister.createTextMessageFromIncomingMessage(textMessage, SyncStatus.COMPLETE);
                                    }

                                    @Override
                                    public void onEditMessageReceived(@NotNull IncomingEditMessage textMessage) {

                                    }

                                    @Override
                                    public void onAcknowledgeReceived(@NotNull AcknowledgeMessage acknowledgeMessage) {

                                    }

                                    @Override
                                    public void onDeleteMessageReceived(@NotNull IncomingDeleteMessage deleteMessage) {

                                    }

                                    @Override
                                    public void onSeenMessageReceived(@NotNull IncomingSeenMessage seenMessage) {

                                    }

                                    @Override
                                    public void onInvalidTokenReceived() {

                                    }

                                    @Override
                                    public void onUserAddedToGroupMessage(@NotNull IncomingUserAddedToGroupMessage addedToGroupMessage) {
                                        // Group-join events are deduplicated by message id like
                                        // text and file messages.
                                        Message message = messageManager.get(addedToGroupMessage.getMessageId());
                                        if (message != null) {
                                            //message already stored
                                            return;
                                        }
                                        // Stored as an event message; this persister call takes no
                                        // sync status.
                                        incomingMessagePersister
                                                .createEventMessageFromIncomingMessage(addedToGroupMessage);
                                    }

                                    @Override
                                    public void onUserRemovedFromGroupMessage(@NotNull IncomingUserRemovedFromGroupMessage removedFromGroupMessage) {

                                    }
                                });
                            }
                        }
                    }
                    // Success is reported only after every chat in the list has been handled.
                    callback.callback(true);
                }else{
                    // On failure nothing is saved, not even the serverAddress argument, so
                    // settings keep their earlier values.
                    callback.callback(false);
                }

                // Kotlin's Function2 must return Unit, so the singleton instance is returned on
                // both paths.
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void registerPushToken(String deviceId,String firebaseToken, PushTokenRegisterCallback callback) {
        // The lambda adapts the interactor's result to the caller's callback, returning null as
        // the value of the Kotlin-typed function.
        registerTokenInteractor.register(new RegisterPushTokenRequest(deviceId, firebaseToken), registered -> {
            // The registration result is forwarded as is, without being stored locally.
            callback.onRegistered(registered);
            return null;
        });
    }
}
