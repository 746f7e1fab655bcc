/*
 * Keeps one MQTT chat session and moves messages both ways between the broker and local storage.
 * Outgoing text, forward, seen and delete actions become persistent queue entries (command plus
 * serialized parameters) and local records, and sendTopMessage publishes those entries one at a
 * time whenever the session is up. Server acknowledgements later delete, fail or requeue the
 * entries and update sending status. Incoming payloads pass through CommandResolver to per-kind
 * handlers that persist them and notify weakly held listeners. Connection state lives in the
 * isConnected and isConnecting flags, and file messages use an HTTP upload instead of the queue.
 */
package org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging;

import android.os.Handler;
import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.jetbrains.annotations.NotNull;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.FileMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageType;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SyncStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.TextMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueue;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueueManager;
import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager;
import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;
import org.lanraro.bellchatandroidengine.data.remote.http.mqttInfo.MqttUrlCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.mqttInfo.MqttUrlInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.sendfile.SendFileCallback;
import org.lanraro.bellchatandroidengine.data.remote.http.sendfile.SendFileInteractor;
import org.lanraro.bellchatandroidengine.data.remote.http.sendfile.SendFileInteractorImpl;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingDeleteMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingEditMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingFileMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingSeenMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingTextMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserAddedToGroupMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserRemovedFromGroupMessage;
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
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.ConnectionInputData;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.ConnectionStatusCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.SendMessageCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.SubscriptionStatusCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.AcknowledgeMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingDeleteMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingFileMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingForwardMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingSeenMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.mqtt.outgoing.OutgoingTextMessage;
import org.lanraro.bellchatandroidengine.util.InternetConnectionCallback;
import org.lanraro.bellchatandroidengine.util.Logger;
import org.lanraro.bellchatandroidengine.util.NetworkStateMonitor;
import org.lanraro.bellchatandroidengine.util.configprovider.ConfigProvider;
import org.lanraro.bellchatandroidengine.util.file.FileIoHelper;
import org.lanraro.bellchatandroidengine.util.file.MimeTypeHelper;
import org.lanraro.bellchatandroidengine.util.messageidgenerator.MessageIdGenerator;

public class MessagingServiceImpl implements MessagingService {
    /**
     * MQTT quality-of-service level 2 (exactly-once delivery), used for both the subscription and
     * every publish below.
     */
    private static final int QOS = 2;
    /**
     * These command names travel in the command field of each OutgoingMessage and are also kept on
     * queue entries, where handleAcknowledgeMessage compares them to decide what an acknowledge
     * means.
     */
    private static final String SEND_FORWARD_MESSAGE_COMMAND = "Chat/ForwardMessage";
    private static final String SEND_MESSAGE_COMMAND = "Chat/SendTextMessage";
    private static final String SEND_SEEN_MESSAGE_COMMAND = "Chat/SeenMessage";
    private static final String SEND_DELETE_MESSAGE_COMMAND = "Chat/DeleteMessage";
    /**
     * ClientReady is never stored in the queue; sendReadyMessage publishes it directly after each
     * successful subscription, with empty parameters.
     */
    private static final String SEND_READY_MESSAGE_COMMAND = "Chat/ClientReady";
    /**
     * Singleton holder filled by the first getInstance call; later calls get this same object
     * regardless of their arguments.
     */
    private static MessagingServiceImpl instance;
    /**
     * Network listener registered once in the constructor. When the network comes back start is
     * called, which does nothing if a session already exists or is being set up; on loss the
     * session is torn down and connection listeners hear onDisconnected.
     */
    private final InternetConnectionCallback internetConenctionCallback = new InternetConnectionCallback() {
        @Override
        public void onConnected() {
            start();
        }

        @Override
        public void onDisconnected() {
            stop();
            notifyOnDisconnected();
        }
    };
    private MqttClientHelper mqttClientHelper;
    private CommandResolver commandResolver;
    /**
     * Becomes true only after the subscription succeeds, not when the socket connects;
     * sendTopMessage relies on it to decide whether publishing is possible at all.
     */
    private boolean isConnected = false;
    /**
     * Guards start against launching a second attempt while one is running; every failure path
     * that schedules a retry clears it first so the retry can pass the guard.
     */
    private boolean isConnecting = false;
    private ClientManager clientManager;
    private ConfigProvider configProvider;
    private MessageQueueManager messageQueueManager;
    private MessageManager messageManager;
    private IncomingMessagePersister incomingMessagePersister;
    private MessageIdGenerator messageIdGenerator;
    private SettingManager settingManager;
    private SendFileInteractor sendFileInteractor;
    private NetworkStateMonitor networkStateMonitor;
    /**
     * tryCount counts delayed retries made against the stored broker address; once it reaches
     * retryUrlConnectionCount the address is fetched again and that limit doubles. Example: 5
     * retries 5 s apart, then a fresh address, then 10 retries, then 20, until a subscription
     * succeeds and resets both to 0 and 5.
     */
    private int tryCount = 0;
    private int retryUrlConnectionCount = 5;
    private MqttUrlInteractor mqttUrlInteractor;
    private final MimeTypeHelper mimeTypeHelper;
    private FileIoHelper fileIoHelper;
    /**
     * Maps a file message id to the handle of its running upload; an entry exists only while that
     * upload is running, and cancelFileMessage looks handles up here.
     */
    HashMap<String, SendFileInteractorImpl.UploadCancelHandler> messageIdCancelHandler = new HashMap<>();
    /**
     * Set while a ClientReady publish is outstanding so that a quick reconnect does not send it
     * twice at once.
     */
    private boolean isClientReadyBeingSent = false;
    /**
     * Re-entry guard for sendTopMessage, held only while one queue entry is being picked and
     * handed to the MQTT helper.
     */
    private boolean isQueueProcessing = false;

    // region lists
    private ArrayList<WeakReference<TextMessageCallback>> lstTextMessageCallbacks;
    /**
     * Each listener list holds WeakReferences so registering does not keep a screen or other
     * listener alive; cleared references are skipped when notifying and pruned by removeReference.
     */
    private ArrayList<WeakReference<FileMessageCallback>> lstFileMessageCallback;
    private ArrayList<WeakReference<SeenMessageCallback>> lstSeenMessageCallback;
    private ArrayList<WeakReference<DeleteMessageCallback>> lstDeleteMessageCallback;
    private ArrayList<WeakReference<InvalidTokenCallback>> lstInvalidTokenCallbacks;
    private ArrayList<WeakReference<UploadProgressCallback>> lstUploadProgressCallbacks;
    private ArrayList<WeakReference<ConnectionCallback>> lstConnectionCallback;
    private ArrayList<WeakReference<SentMessageCallback>> lstSentMessageCallback;
    private ArrayList<WeakReference<UserAddedToGroupCallback>> lstUserAddedToGroupCallback;
    private ArrayList<WeakReference<UserRemovedFromGroupCallback>> lstUserRemovedFromGroupCallback;
    // endregion

    private MessagingServiceImpl(MqttClientHelper mqttClientHelper, CommandResolver commandResolver,
                                 ClientManager clientManager, ConfigProvider configProvider,
                                 MessageIdGenerator messageIdGenerator, SettingManager settingManager,
                                 MessageQueueManager messageQueueManager, MessageManager messageManager,
                                 SendFileInteractor sendFileInteractor, NetworkStateMonitor networkStateMonitor,
                                 MqttUrlInteractor mqttUrlInteractor, IncomingMessagePersister incomingMessagePersister,
                                 MimeTypeHelper mimeTypeHelper, FileIoHelper fileIoHelper) {
        // Collaborators are injected rather than created here, so one set of managers is shared by
        // every caller of the singleton.
        this.mqttClientHelper = mqttClientHelper;
        this.commandResolver = commandResolver;
        this.clientManager = clientManager;
        this.configProvider = configProvider;
        this.messageIdGenerator = messageIdGenerator;
        this.settingManager = settingManager;
        this.messageQueueManager = messageQueueManager;
        this.messageManager = messageManager;
        this.incomingMessagePersister = incomingMessagePersister;
        this.sendFileInteractor = sendFileInteractor;
        this.networkStateMonitor = networkStateMonitor;
        this.mqttUrlInteractor = mqttUrlInteractor;
        this.mimeTypeHelper = mimeTypeHelper;
        this.fileIoHelper = fileIoHelper;
        // The lists are created before the network listener is registered, so any callback from
        // the monitor that ends in a notify finds them ready.
        lstTextMessageCallbacks = new ArrayList<>();
        lstFileMessageCallback = new ArrayList<>();
        lstSeenMessageCallback = new ArrayList<>();
        lstDeleteMessageCallback = new ArrayList<>();
        lstInvalidTokenCallbacks = new ArrayList<>();
        lstUploadProgressCallbacks = new ArrayList<>();
        lstConnectionCallback = new ArrayList<>();
        lstSentMessageCallback = new ArrayList<>();
        lstUserAddedToGroupCallback = new ArrayList<>();
        lstUserRemovedFromGroupCallback = new ArrayList<>();
        // Registered once, since the constructor only runs for the first getInstance call.
        this.networkStateMonitor.addCallback(internetConenctionCallback);
    }

    public static MessagingServiceImpl getInstance(MqttClientHelper mqttClientHelper,
                                                   CommandResolver commandResolver,
                                                   ClientManager clientManager,
                                                   ConfigProvider configProvider,
                                                   MessageIdGenerator messageIdGenerator,
                                                   SettingManager settingManager,
                                                   MessageQueueManager messageQueueManager,
                                                   MessageManager messageManager,
                                                   SendFileInteractor sendFileInteractor,
                                                   NetworkStateMonitor networkStateMonitor,
                                                   MqttUrlInteractor mqttUrlInteractor,
                                                   IncomingMessagePersister incomingMessagePersister,
                                                   MimeTypeHelper mimeTypeHelper,
                                                   FileIoHelper fileIoHelper) {
        // Lazy creation without synchronization; the first caller's arguments define the instance
        // and all later arguments are ignored.
        if (instance == null) {
            instance = new MessagingServiceImpl(mqttClientHelper, commandResolver, clientManager,
                    configProvider, messageIdGenerator, settingManager, messageQueueManager,
                    messageManager, sendFileInteractor, networkStateMonitor,
                    mqttUrlInteractor, incomingMessagePersister, mimeTypeHelper, fileIoHelper);
        }
        return instance;
    }

    @Override
    public void start() {
        // Returning early here makes repeated network-up events and delayed retries harmless while
        // a session is already live or in progress.
        if (isConnected || isConnecting) {
            return;
        }
        this.isConnecting = true;
        // An empty stored messaging URL means the broker address must first be fetched over HTTP,
        // which needs the HTTP domain; without it start logs, clears isConnecting so a later call
        // can try again, and gives up.
        if (settingManager.getMessagingDomainUrl().equals("")) {
            if (settingManager.getHttpDomainUrl().isEmpty()) {
                Logger.e("ERROR: trying to start the messaging service before specifying the http URL");
                isConnecting = false;
                return;
            }
            // The token both authorises the address lookup and later serves as the subscription
            // and publish target.
            getMessagingServerAddressAndConnect(clientManager.getToken());
        } else {
            // A stored address is reused directly; it is replaced only when the retry limit in
            // checkConnectionAndRetry is reached.
            connectToMqttServer();
        }
    }

    /**
     * Runs after every failed address lookup, connect or subscribe. Without network it only resets
     * tryCount and stops, leaving the next attempt to the network listener's onConnected.
     */
    private void checkConnectionAndRetry() {
        if (!networkStateMonitor.isConnectedToNetwork()) {
            tryCount = 0;
            return;
        }
        // Trace with the limit at 5: failures one to five each post a retry and raise tryCount to
        // 1..5; the sixth failure sees 5, resets tryCount, doubles the limit to 10 and fetches a
        // new address at once.
        if (tryCount < retryUrlConnectionCount) {
            // retry retryUrlConnectionCount times and then try to get new messaging server address again
            // after that the number of retries is doubled
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    start();
                }
            }, 5000);
            tryCount++;
        } else {
            tryCount = 0;
            retryUrlConnectionCount *= 2;
            // The lookup ends either in connectToMqttServer or, on failure, back in this method
            // with the larger limit.
            getMessagingServerAddressAndConnect(clientManager.getToken());
        }
    }

    /**
     * Reads host, port and credentials fresh on each call, so an address stored by
     * getMessagingServerAddressAndConnect is picked up immediately.
     */
    private void connectToMqttServer() {
        ConnectionInputData connectionInput = new ConnectionInputData(
                settingManager.getMessagingDomainUrl(),
                settingManager.getMessagingPortNumber(),
                clientManager.getMobileNumber(),
                configProvider.getApiKey(),
                clientManager.getToken(),
                10
        );

        // The MqttCallback serves the whole session (loss, arrivals, deliveries); the
        // ConnectionStatusCallback reports only this one connect attempt.
        mqttClientHelper.connect(connectionInput, new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                // cause may be null; the try keeps a failure while building the log text from
                // skipping the notification and reconnect below.
                try {
                    Logger.i("connection lost !! " + cause.toString());
                } catch (Throwable t) {
                    //ignored
                }
                notifyOnDisconnected();
                if (isConnected) { //isConnected is checked to prevent duplicate background thread to run at the same time
                    isConnected = false;
                    isConnecting = false;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            start();
                        }
                    }, 5000);
                }
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // The raw payload text is decoded by the resolver, which reports the result
                // through the matching method below; each one only forwards to a handler of this
                // class.
                commandResolver.resolve(message.toString(), new CommandResolverCallback() {
                    @Override
                    public void onUserRemovedFromGroupMessage(@NotNull IncomingUserRemovedFromGroupMessage userRemovedFromGroup) {
                        handleUserRemovedMessage(userRemovedFromGroup);
                    }

                    @Override
                    public void onUserAddedToGroupMessage(@NotNull IncomingUserAddedToGroupMessage userAdded) {
                        handleUserAddMessage(userAdded);
                    }

                    @Override
                    public void onTextMessageReceived(@NonNull IncomingTextMessage textMessage) {
                        handleTextMessage(textMessage);
                    }

                    @Override
                    public void onFileMessageReceived(@NonNull IncomingFileMessage fileMessage) {
                        handleFileMessage(fileMessage);
                    }

                    @Override
                    public void onEditMessageReceived(@NotNull IncomingEditMessage editedMessage) {
                        handleEditMessage(editedMessage);
                    }

                    @Override
                    public void onDeleteMessageReceived(@NotNull IncomingDeleteMessage deletedMessage) {
                        handleDeleteMessage(deletedMessage);
                    }

                    @Override
                    public void onSeenMessageReceived(@NonNull IncomingSeenMessage seenMessage) {
                        handleSeenMessage(seenMessage);
                    }

                    @Override
                    public void onInvalidTokenReceived() {
                        // An invalid token is only reported to listeners; the session itself is
                        // left running.
                        notifyOnInvalidToken();
                    }

                    @Override
                    public void onAcknowledgeReceived(@NonNull AcknowledgeMessage acknowledgeMessage) {
                        handleAcknowledgeMessage(acknowledgeMessage);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                // Only logs; queue progress is driven by the sendMessageOnMqtt callbacks and by
                // server acknowledges, not by this event.
                Logger.i("delivery completed !! token: " + token);
            }
        }, new ConnectionStatusCallback() {
            @Override
            public void onConnected() {
                Logger.i("connected !!");
                Logger.i("subscribing !!");
                // A successful connect is not yet counted as connected; the session counts as
                // usable only after this subscription succeeds.
                mqttClientHelper.subscribe(clientManager.getToken(), QOS, new SubscriptionStatusCallback() {
                    @Override
                    public void onSubscribed() {
                        Logger.i("subscribed !!");
                        // Flags are set before sendReadyMessage and sendTopMessage because
                        // sendTopMessage returns at once while isConnected is false, which would
                        // leave queued messages unsent.
                        isConnected = true;
                        isConnecting = false;
                        // A good session restores the retry schedule to its initial 5 attempts per
                        // address.
                        tryCount = 0;
                        retryUrlConnectionCount = 5;
                        // ClientReady goes first, then the queue is drained, then listeners hear
                        // onConnected.
                        sendReadyMessage();
                        sendTopMessage();
                        notifyOnConnected();
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (throwable != null)
                            Logger.i("subscribe failed !! " + throwable.getMessage() + " " + throwable.toString());
                        else
                            Logger.i("subscribe failed with null exception !! ");
                        // A failed subscription is handled like a failed connect: isConnecting is
                        // cleared so the scheduled start can run, listeners hear
                        // onConnectionFailed, and the retry schedule advances.
                        isConnecting = false;
                        notifyOnConnectionFailed();
                        checkConnectionAndRetry();
                    }
                });
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable != null)
                    Logger.i("connection failed !! " + throwable.getMessage() + " " + throwable.toString());
                else
                    Logger.i("connection failed with null exception !! ");
                // isConnecting must be cleared before checkConnectionAndRetry, or the delayed
                // start would return at its first check.
                isConnecting = false;
                notifyOnConnectionFailed();
                checkConnectionAndRetry();
            }
        });
    }

    /**
     * Asks the HTTP service for the broker address; on success it is stored and a connect follows,
     * and failures feed the same retry schedule.
     */
    private void getMessagingServerAddressAndConnect(String secretToken) {
        mqttUrlInteractor.getMqttUrl(secretToken, new MqttUrlCallback() {
            @Override
            public void onMqttUrlReceived(String mqttUrl) {
                // The address is split at its last colon into host and port, e.g. "host:1883"
                // gives "host" and 1883; using the last colon keeps any earlier colons inside the
                // host part.
                settingManager.setMessagingDomainUrl(mqttUrl.substring(0, mqttUrl.lastIndexOf(":")));
                settingManager.setMessagigPortNumber(Integer.parseInt(mqttUrl.substring(mqttUrl.lastIndexOf(":") + 1)));
                connectToMqttServer();
            }

            @Override
            public void onServerUnreachable() {
                // Unreachable server and generic errors both clear isConnecting and advance the
                // retry schedule.
                isConnecting = false;
                checkConnectionAndRetry();
            }

            // Validation failures report an invalid token to listeners and schedule no retry.
            @Override
            public void onUserValidationFailed() {
                notifyOnInvalidToken();
            }

            @Override
            public void onClientValidationFailed() {
                notifyOnInvalidToken();
            }

            @Override
            public void onError(String error) {
                Logger.i("cant get messaging service URL : " + error);
                isConnecting = false;
                checkConnectionAndRetry();
            }
        });
    }

    /**
     * Membership events are skipped when their id is already stored, so a redelivered event
     * notifies listeners only once; otherwise the persister builds the event message passed on.
     */
    private void handleUserAddMessage(IncomingUserAddedToGroupMessage addedToGroupMessage) {
        if (messageManager.get(addedToGroupMessage.getMessageId()) != null) //message already added
            return;
        notifyOnUserAddedToGroupMessage(incomingMessagePersister.createEventMessageFromIncomingMessage(addedToGroupMessage));
    }

    private void handleUserRemovedMessage(IncomingUserRemovedFromGroupMessage removedFromGroupMessage) {
        if (messageManager.get(removedFromGroupMessage.getMessageId()) != null) //message already added
            return;
        notifyOnUserRemovedFromGroupMessage(incomingMessagePersister.createEventMessageFromIncomingMessage(removedFromGroupMessage));
    }

    /**
     * Edits apply only to a known message that has a text part; the new text and edited flag are
     * written to both the message and text records before listeners hear of it, and repeating an
     * edit writes the same text again.
     */
    private void handleEditMessage(@NotNull IncomingEditMessage editedMessage) {
        Message message = messageManager.get(editedMessage.getOriginalMessageId());
        if (message == null) //there is no related message to edit
            return;
        TextMessage newTextMessage = message.getTextMessage();
        if (newTextMessage == null) //related message has no text to edit
            return;
        newTextMessage.setMessageText(editedMessage.getNewMessageText());
        newTextMessage.setIsEdited(true);

        message.setTextMessage(newTextMessage);
        messageManager.update(message);
        messageManager.updateTextMessage(newTextMessage);
        notifyOnTextMessageEdited(editedMessage.getOriginalMessageId(), message);
    }

    /**
     * A text message already stored under its id is dropped; new ones are built by the persister
     * with sync status COMPLETE and passed to text listeners.
     */
    private void handleTextMessage(IncomingTextMessage textMessage) {
        if (messageManager.get(textMessage.getMessageId()) != null) //message already added
            return;
        notifyOnTextMessageReceived(incomingMessagePersister.createTextMessageFromIncomingMessage(textMessage, SyncStatus.COMPLETE));
    }

    /**
     * Same duplicate check as text messages, then file listeners receive the built message.
     */
    private void handleFileMessage(IncomingFileMessage fileMessage) {
        if (messageManager.get(fileMessage.getMessageId()) != null) //message already added
            return;
        notifyOnFileMessageReceived(incomingMessagePersister.createFileMessageFromIncomingMessage(fileMessage, SyncStatus.COMPLETE));
    }

    /**
     * Matches a server acknowledge to the queue entry with the same id; send and forward use the
     * entry id as the message id, so both records are found by one id. Acknowledges with no queue
     * entry, such as one for ClientReady, are ignored.
     */
    private void handleAcknowledgeMessage(AcknowledgeMessage acknowledge) {
        MessageQueue messageQueue = messageQueueManager.getMessageById(acknowledge.getMessageId());
        if (messageQueue == null)
            return;
        // On success the entry is removed; for sends and forwards a message still in SENDING moves
        // to SENT with the server's received date, while a message already further along, such as
        // SEEN, keeps its status.
        if (acknowledge.isSuccessful()) {
            messageQueueManager.deleteById(acknowledge.getMessageId());
            if (messageQueue.getCommand().equals(SEND_MESSAGE_COMMAND) || messageQueue.getCommand().equals(SEND_FORWARD_MESSAGE_COMMAND)) {
                Message message = messageManager.get(acknowledge.getMessageId());
                if (message != null && message.getSendingStatus() == SendingMessageStatus.SENDING.getValue()) {
                    messageManager.updateSendingStatus(acknowledge.getMessageId(),SendingMessageStatus.SENT, acknowledge.getReceivedDate());
                    notifyOnMessageSent(acknowledge.getMessageId(), message.getChatId());
                }
            } else if (messageQueue.getCommand().equals(SEND_SEEN_MESSAGE_COMMAND)) {
            }else if (messageQueue.getCommand().equals(SEND_DELETE_MESSAGE_COMMAND)) {
            }
        }
        //If acknowledge failed
        else {
            // On failure a send still in SENDING is dropped from the queue and marked FAILED with
            // no automatic resend; otherwise its entry goes back to UNDONE with a fresh time so it
            // will be published again.
            if (messageQueue.getCommand().equals(SEND_MESSAGE_COMMAND) || messageQueue.getCommand().equals(SEND_FORWARD_MESSAGE_COMMAND)) {
                Message message = messageManager.get(acknowledge.getMessageId());
                if (message != null && message.getSendingStatus() == SendingMessageStatus.SENDING.getValue()) {
                    messageQueueManager.deleteById(acknowledge.getMessageId());
                    messageManager.updateSendingStatus(acknowledge.getMessageId(),SendingMessageStatus.FAILED, acknowledge.getReceivedDate());
                    notifyOnMessageSendingFailed(acknowledge.getMessageId(), message.getChatId());
                } else {
                    messageQueue.setStatus(MessageQueueStatus.UNDONE.getValue());
                    messageQueue.setTimeInMilis(System.currentTimeMillis());
                    messageQueueManager.update(messageQueue);
                }
            } else if (messageQueue.getCommand().equals(SEND_SEEN_MESSAGE_COMMAND)||messageQueue.getCommand().equals(SEND_DELETE_MESSAGE_COMMAND)) {
                messageQueue.setStatus(MessageQueueStatus.UNDONE.getValue());
                messageQueue.setTimeInMilis(System.currentTimeMillis());
                messageQueueManager.update(messageQueue);
                sendTopMessage();
            }
        }
    }

    /**
     * Unknown messages and messages already marked SEEN are ignored, so seen listeners fire once
     * per message.
     */
    private void handleSeenMessage(IncomingSeenMessage seenMessage)
    {
        Message message=messageManager.get(seenMessage.getMessageId());
        if (message == null) //there is no related message to mark as seen
            return;
        if (message.getSendingStatus() == SendingMessageStatus.SEEN.getValue()) //message already seen
            return;
        messageManager.updateSendingStatus(seenMessage.getMessageId(),SendingMessageStatus.SEEN,null);
        notifyOnMessageWasSeen(seenMessage,message.getChatId());
    }

    /**
     * The chat id is read from the object fetched before deletion, so listeners still get it after
     * the stored record is removed.
     */
    private void handleDeleteMessage(IncomingDeleteMessage deletedMessage)
    {
        Message message=messageManager.get(deletedMessage.getDeletedMessageId());
        if (message == null) //message already deleted
            return;
        messageManager.deleteMessage(message);
        notifyOnMessageWasDeleted(deletedMessage,message.getChatId());
    }

    /**
     * The queue entry is created first and its generated id becomes the new message's id, which is
     * how handleAcknowledgeMessage later finds both. Sending does not require a live session; the
     * entry waits in the queue until sendTopMessage can publish it.
     */
    @Override
    public Message sendTextMessage(final OutgoingTextMessage outgoingMessage) {
        final MessageQueue messageQueue = new MessageQueue(messageIdGenerator.generateMessageId(),
                    SEND_MESSAGE_COMMAND,
                    outgoingMessage.toString(),
                    MessageQueueStatus.UNDONE.getValue(),
                    System.currentTimeMillis());
        messageQueueManager.add(messageQueue);
        Message resultMessage;
        // For an edit the queued payload carries the change; locally a clone of the original gets
        // the new text and edited flag and is saved, and that original message, keeping its own
        // id, is returned instead of a new one.
        if(outgoingMessage.getEditedMessageId()!=null)
        {
            Message editedMessage = messageManager.get(outgoingMessage.getEditedMessageId());
            resultMessage=editedMessage.clone();
            TextMessage newTextMessage = editedMessage.getTextMessage().clone();
            newTextMessage.setMessageText(outgoingMessage.getMessageText());
            newTextMessage.setIsEdited(true);
            resultMessage.setTextMessage(newTextMessage);
            messageManager.update(resultMessage);
            messageManager.updateTextMessage(newTextMessage);
        }
        else {
            // A new message starts in SENDING; a replied message id is translated to the local row
            // id of that message before storing.
            resultMessage = new Message(null, messageQueue.getMessageId(), outgoingMessage.getChatId(),
                    clientManager.getClientUserId(), MessageType.TEXT.getValue(), Calendar.getInstance().getTime(),
                    true, SendingMessageStatus.SENDING.getValue(), outgoingMessage.getRepliedMessageId() == null ? null : messageManager.get(outgoingMessage.getRepliedMessageId()).getId(), null, null,SyncStatus.COMPLETE.getValue());
            messageManager.add(resultMessage, new TextMessage(null, outgoingMessage.getMessageText(),false));
        }
        // Pumps the queue so the entry goes out at once when connected.
        sendTopMessage();
        return resultMessage;
    }

    /**
     * File messages skip the queue: the record is stored in SENDING with progress 0 and an empty
     * download URL, then an HTTP upload runs and its callbacks set the final state.
     */
    @Override
    public Message sendFileMessage(final OutgoingFileMessage outgoing) {
        final Message message = new Message(null, messageIdGenerator.generateMessageId(), outgoing.getChatId(),
                clientManager.getClientUserId(), MessageType.FILE.getValue(), Calendar.getInstance().getTime(),
                true, SendingMessageStatus.SENDING.getValue(), outgoing.getRepliedMessageId() == null ? null : messageManager.get(outgoing.getRepliedMessageId()).getId(), null, null,SyncStatus.COMPLETE.getValue());
        // The file name is the text after the last '/', e.g. "/x/y/photo.jpg" gives "photo.jpg"; a
        // path without '/' is used whole because lastIndexOf returns -1 and the substring starts
        // at 0.
        final String fileName = outgoing.getFilePath().substring(outgoing.getFilePath().lastIndexOf('/') + 1);
        final long fileSize = fileIoHelper.getFileSizeInBytes(outgoing.getFilePath());
        final long mediaDuration = fileIoHelper.getMediaDuration(outgoing.getFilePath(), fileName);

        // The MIME type is derived from the file name, while size and media duration are read from
        // the file before the upload starts.
        final FileMessage fileMessage = new FileMessage(null, fileName, outgoing.getCaption(), "", outgoing.getFilePath(), mimeTypeHelper.getMimeType(fileName), fileSize, mediaDuration, 0,"");
        messageManager.add(message, fileMessage);

        // The upload handle returned here is stored by message id at the end of this method so
        // cancelFileMessage can reach it.
        final SendFileInteractorImpl.UploadCancelHandler handler = sendFileInteractor.sendFileMessage(clientManager.getToken(), message.getMessageId(), outgoing.getChatId(), outgoing.getCaption(), outgoing.getFilePath(), outgoing.getRepliedMessageId(), new SendFileCallback() {
            @Override
            public void onFileSent(String downloadUrl) {
                messageIdCancelHandler.remove(message.getMessageId());
                messageManager.updateSendingStatus(message.getMessageId(),SendingMessageStatus.SENT,null);
                fileMessage.setProgress(100);
                fileMessage.setDownloadUrl(downloadUrl);
                messageManager.updateFileMessage(fileMessage);
                notifyOnMessageSent(message.getMessageId(), message.getChatId());
            }

            @Override
            public void onProgressUpdate(int percentage) {
                // Every progress step is written to storage and passed to upload listeners, so a
                // reopened screen sees the latest percentage.
                fileMessage.setProgress(percentage);
                messageManager.updateFileMessage(fileMessage);
                notifyOnUploadProgress(percentage, message);
                Logger.i("percentage: " + percentage);
            }

            @Override
            public void onUploadCanceled() {
                callFailedCallback();
            }

            @Override
            public void onError(String error) {
                callFailedCallback();
            }

            @Override
            public void onUserValidationFailed() {
                callFailedCallback();
            }

            @Override
            public void onClientValidationFailed() {
                callFailedCallback();
            }

            @Override
            public void onServerUnreachable() {
                callFailedCallback();
            }

            // Cancel, error, unreachable server and both validation failures all end the same way:
            // handle removed, status FAILED, progress reset to 0, and sent-message listeners told
            // of the failure.
            private void callFailedCallback() {
                messageIdCancelHandler.remove(message.getMessageId());
                messageManager.updateSendingStatus(message.getMessageId(),SendingMessageStatus.FAILED,null);
                fileMessage.setProgress(0);
                messageManager.updateFileMessage(fileMessage);
                notifyOnMessageSendingFailed(message.getMessageId(), message.getChatId());
            }
        });
        messageIdCancelHandler.put(message.getMessageId(), handler);
        return message;
    }

    @Override
    public void cancelFileMessage(String messageId) {
        // Ids with no running upload are ignored.
        if (messageIdCancelHandler.containsKey(messageId))
            messageIdCancelHandler.get(messageId).cancel();
    }

    /**
     * Forwards are flattened: when the chosen message is itself a forward, the payload and the
     * copied content point to its source, so forwarding a forward never nests.
     */
    @Override
    public Message forwardMessage(OutgoingForwardMessage outgoingForwardMessage) {
        Message internalMessage = messageManager.get(outgoingForwardMessage.getOriginalMessageId());
        if (internalMessage.getForwardedMessage() != null) {
            // The payload id is rewritten before toString below serializes it into the queue
            // entry, so the server receives the source message id.
            outgoingForwardMessage.setOriginalMessageId(internalMessage.getForwardedMessage().getMessageId());
            internalMessage = internalMessage.getForwardedMessage();
        }

        // As with text sends, the entry id becomes the new local message id so the acknowledge can
        // find it.
        final MessageQueue messageQueue = new MessageQueue(messageIdGenerator.generateMessageId(),
                SEND_FORWARD_MESSAGE_COMMAND,
                outgoingForwardMessage.toString(),
                MessageQueueStatus.UNDONE.getValue(),
                System.currentTimeMillis());
        messageQueueManager.add(messageQueue);

        // The new message is stored in the target chat in SENDING, carrying the source message's
        // local id and sender id.
        Message forwardedMessage = new Message(null, messageQueue.getMessageId(), outgoingForwardMessage.getTargetChatId(),
                clientManager.getClientUserId(), internalMessage.getMessageType(),
                Calendar.getInstance().getTime(), true, SendingMessageStatus.SENDING.getValue(),
                null, internalMessage.getId(), Long.valueOf(internalMessage.getSenderId()),SyncStatus.COMPLETE.getValue());

        // Anything not text is treated as a file; the copy reuses the source's download URL and
        // path, so no new upload happens.
        if (internalMessage.getMessageType() == MessageType.TEXT.getValue()) {
            messageManager.add(forwardedMessage,
                    new TextMessage(null, internalMessage.getTextMessage().getMessageText(),false));
        } else {
            messageManager.add(forwardedMessage,
                    new FileMessage(null,
                            internalMessage.getFileMessage().getFileName(),
                            internalMessage.getFileMessage().getCaption(),
                            internalMessage.getFileMessage().getDownloadUrl(),
                            internalMessage.getFileMessage().getFilePath(),
                            internalMessage.getFileMessage().getMimeType(),
                            internalMessage.getFileMessage().getFileSize(),
                            internalMessage.getFileMessage().getFileDuration(),
                            internalMessage.getFileMessage().getProgress(),
                            ""));
        }
        sendTopMessage();
        return forwardedMessage;
    }

    @Override
    public void sendSeenMessage(final OutgoingSeenMessage message) {
        // Runs on a new thread; sendTopMessage is synchronized, so concurrent workers and MQTT
        // callbacks take turns publishing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final MessageQueue messageQueue = new MessageQueue(messageIdGenerator.generateMessageId(),
                        SEND_SEEN_MESSAGE_COMMAND,
                        message.toString(),
                        MessageQueueStatus.UNDONE.getValue(),
                        System.currentTimeMillis());
                messageQueueManager.add(messageQueue);
                // The local message is marked SEEN at once, before the server acknowledges the
                // seen command.
                messageManager.updateSendingStatus(message.getSeenMessageId(),SendingMessageStatus.SEEN,null);
                sendTopMessage();
            }
        }).start();
    }

    @Override
    public void deleteMessage(final OutgoingDeleteMessage deletingMessage) {
        // Work runs on a new thread. A message still in SENDING has its queue entry (same id)
        // removed and is deleted locally only; a FAILED one is deleted locally only; any other
        // status also queues a delete command for the server.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message message=messageManager.get(deletingMessage.getDeletedMessageId());
                if(message.getSendingStatus() == SendingMessageStatus.SENDING.getValue()){
                    messageQueueManager.deleteById(deletingMessage.getDeletedMessageId());
                    messageManager.deleteMessage(message);
                }else if(message.getSendingStatus() == SendingMessageStatus.FAILED.getValue())
                    messageManager.deleteMessage(message);
                else {
                    final MessageQueue messageQueue = new MessageQueue(messageIdGenerator.generateMessageId(),
                            SEND_DELETE_MESSAGE_COMMAND,
                            deletingMessage.toString(),
                            MessageQueueStatus.UNDONE.getValue(),
                            System.currentTimeMillis());
                    messageQueueManager.add(messageQueue);
                    messageManager.deleteMessage(message);
                    sendTopMessage();
                }

            }
        }).start();

    }

    /**
     * ClientReady bypasses the queue: the MessageQueue object only carries id and command to
     * sendMessageOnMqtt and is never stored, and a failure is only logged with no resend.
     */
    private void sendReadyMessage() {
        if (isClientReadyBeingSent)
            return;
        isClientReadyBeingSent = true;
        MessageQueue readyMessage = new MessageQueue(messageIdGenerator.generateMessageId(), SEND_READY_MESSAGE_COMMAND, "", MessageQueueStatus.UNDONE.getValue(), System.currentTimeMillis());
        sendMessageOnMqtt(readyMessage, new SendMessageCallback() {
            @Override
            public void onMessageSent() {
                isClientReadyBeingSent = false;
                Logger.i("Client ready message sent !!");
            }

            @Override
            public void onFailed(Throwable throwable) {
                isClientReadyBeingSent = false;
                if (throwable != null)
                    Logger.i("Client ready message Failed !!" + throwable.toString());
                else
                    Logger.i("Client ready message Failed With Null exception !!");
            }
        });
    }

    /**
     * Publishes at most one entry per call and continues through the send callbacks. The first
     * UNDONE entry is preferred; otherwise an entry from getFirstDelayed with the messaging
     * timeout is resent, which is how an entry left in Processing can go out again.
     */
    private synchronized void sendTopMessage() {
        if (isQueueProcessing)
            return;
        isQueueProcessing = true;
        // While offline nothing is sent; the entries stay stored and the subscribe callback calls
        // this again.
        if (!isConnected) {
            isQueueProcessing = false;
            return;
        }

        MessageQueue messageQueue = messageQueueManager.getFirstUndone();
        if (messageQueue == null)
            messageQueue = messageQueueManager.getFirstDelayed(settingManager.getMessagingTimeOutInMilis());
        if (messageQueue == null) {
            isQueueProcessing = false;
            return;
        }
        // The entry is marked Processing with the current time before publishing, so it is not
        // picked as UNDONE again; that time is what the delayed lookup measures against.
        messageQueue.setStatus(MessageQueueStatus.Processing.getValue());
        messageQueue.setTimeInMilis(System.currentTimeMillis());
        messageQueueManager.update(messageQueue);
        final MessageQueue queuedMessage = messageQueue;
        // A successful publish leaves the entry in Processing until an acknowledge removes or
        // resets it, and moves straight on to the next entry.
        sendMessageOnMqtt(messageQueue, new SendMessageCallback() {
            @Override
            public void onMessageSent() {
                sendTopMessage();
            }

            @Override
            public void onFailed(Throwable throwable) {
                if (throwable != null)
                    Logger.i("message failed !! " + throwable.getMessage() + " " + throwable.toString());
                else
                    Logger.i("message failed with null exception !! ");
                // A failed publish puts the entry back to UNDONE with a fresh time, and the next
                // call can pick it again.
                queuedMessage.setStatus(MessageQueueStatus.UNDONE.getValue());
                queuedMessage.setTimeInMilis(System.currentTimeMillis());
                messageQueueManager.update(queuedMessage);
                sendTopMessage();
            }
        });
        // Cleared after the hand-off so the next call, from a callback or a new send, can pick
        // another entry.
        isQueueProcessing = false;
    }

    private void sendMessageOnMqtt(MessageQueue messageQueue, SendMessageCallback callback) {
        // Wraps the entry in an envelope of token, id, command and parameters; its toString is the
        // payload, published on the token topic with QoS 2.
        OutgoingMessage outgoingMessage = new OutgoingMessage(clientManager.getToken(), messageQueue.getMessageId(), messageQueue.getCommand(), messageQueue.getParameters());
        Logger.i("message sending : " + outgoingMessage.toString());
        mqttClientHelper.sendMessage(clientManager.getToken(), QOS, outgoingMessage.toString(), callback);
    }

    @Override
    public void stop() {
        // Only the session and its flags are reset; queued entries, retry counters and any retry
        // already posted to a Handler stay as they are.
        mqttClientHelper.disconnect();
        isConnected = false;
        isConnecting = false;
    }

    @Override
    public boolean isConnected() {
        return isConnected;
    }

    /**
     * Notification helpers skip cleared references and call listeners on whatever thread raised
     * the event.
     */
    private void notifyOnConnected() {
        for (WeakReference<ConnectionCallback> callbacks : lstConnectionCallback)
            if (callbacks.get() != null)
                callbacks.get().onConnected();
    }

    private void notifyOnConnectionFailed() {
        for (WeakReference<ConnectionCallback> callbacks : lstConnectionCallback)
            if (callbacks.get() != null)
                callbacks.get().onConnectionFailed();
    }

    private void notifyOnDisconnected() {
        for (WeakReference<ConnectionCallback> callbacks : lstConnectionCallback)
            if (callbacks.get() != null)
                callbacks.get().onDisconnected();
    }

    private void notifyOnMessageSent(String messageId, String chatId) {
        for (WeakReference<SentMessageCallback> callbacks : lstSentMessageCallback)
            if (callbacks.get() != null)
                callbacks.get().onMessageSent(messageId, chatId);
    }

    private void notifyOnMessageSendingFailed(String messageId, String chatId) {
        for (WeakReference<SentMessageCallback> callbacks : lstSentMessageCallback) {
            if (callbacks.get() != null)
                callbacks.get().onMessageFailed(messageId, chatId);
        }
    }

    private void notifyOnFileMessageReceived(Message message) {
        for (WeakReference<FileMessageCallback> callbacks : lstFileMessageCallback) {
            if (callbacks.get() != null)
                callbacks.get().onFileMessageReceived(message);
        }
    }

    private void notifyOnTextMessageReceived(Message message) {
        for (WeakReference<TextMessageCallback> callbacks : lstTextMessageCallbacks) {
            if (callbacks.get() != null)
                callbacks.get().onTextMessageReceived(message);
        }
    }

    private void notifyOnTextMessageEdited(String originalMessageId, Message message) {
        for (WeakReference<TextMessageCallback> callbacks : lstTextMessageCallbacks) {
            if (callbacks.get() != null)
                callbacks.get().onTextMessageEdited(originalMessageId,message);
        }
    }

    private void notifyOnInvalidToken() {
        for (WeakReference<InvalidTokenCallback> callbacks : lstInvalidTokenCallbacks) {
            if (callbacks.get() != null)
                callbacks.get().onInvalidTokenReceived();
        }
    }

    /**
     * Seen listeners receive the id from the incoming seen message together with the chat id of
     * the local message.
     */
    private void notifyOnMessageWasSeen(IncomingSeenMessage message,String chatId) {
        for (WeakReference<SeenMessageCallback> callbacks : lstSeenMessageCallback) {
            if (callbacks.get() != null)
                callbacks.get().onMessageSeenReceived(message.getMessageId(),chatId);
        }
    }

    private void notifyOnMessageWasDeleted(IncomingDeleteMessage message, String chatId) {
        for (WeakReference<DeleteMessageCallback> callbacks : lstDeleteMessageCallback) {
            if (callbacks.get() != null) {
                callbacks.get().onMessageDeleted(message.getDeletedMessageId(), chatId);
            }
        }
    }

    /**
     * Listeners receive the arguments in the reverse order: message first, then percentage.
     */
    private void notifyOnUploadProgress(int percentage, Message message) {
        for (WeakReference<UploadProgressCallback> callbacks : lstUploadProgressCallbacks) {
            if (callbacks.get() != null)
                callbacks.get().onUploadProgressUpdate(message, percentage);
        }
    }

    private void notifyOnUserAddedToGroupMessage(Message message) {
        for (WeakReference<UserAddedToGroupCallback> callbacks : lstUserAddedToGroupCallback) {
            if (callbacks.get() != null) {
                callbacks.get().onUserAddedToGroup(message);
            }
        }
    }

    private void notifyOnUserRemovedFromGroupMessage(Message message) {
        for (WeakReference<UserRemovedFromGroupCallback> callbacks : lstUserRemovedFromGroupCallback) {
            if (callbacks.get() != null) {
                callbacks.get().onUserRemovedFromGroup(message);
            }
        }
    }

    // region Callback Management
    @Override
    public void addTextMessageCallback(TextMessageCallback callback) {
        // Adding does not check for duplicates, so a listener registered twice is notified twice
        // until it is removed.
        lstTextMessageCallbacks.add(new WeakReference<>(callback));
    }

    @Override
    public void addSeenMessageCallback(SeenMessageCallback callback) {
        lstSeenMessageCallback.add(new WeakReference<>(callback));
    }

    @Override
    public void addDeleteMessageCallback(DeleteMessageCallback callback) {
        lstDeleteMessageCallback.add(new WeakReference<>(callback));
    }

    @Override
    public void addSentMessageCallback(SentMessageCallback callback) {
        lstSentMessageCallback.add(new WeakReference<>(callback));
    }

    @Override
    public void addInvalidTokenCallback(InvalidTokenCallback callback) {
        lstInvalidTokenCallbacks.add(new WeakReference<>(callback));
    }

    @Override
    public void addFileMessageCallback(FileMessageCallback callback) {
        lstFileMessageCallback.add(new WeakReference<>(callback));
    }

    @Override
    public void addConnectionCallback(ConnectionCallback callback) {
        lstConnectionCallback.add(new WeakReference<>(callback));
    }

    @Override
    public void addUploadProgressCallback(UploadProgressCallback callback) {
        lstUploadProgressCallbacks.add(new WeakReference<>(callback));
    }

    @Override
    public void addUserAddToGroupCallback(UserAddedToGroupCallback callback) {
        lstUserAddedToGroupCallback.add(new WeakReference<>(callback));
    }

    @Override
    public void addUserRemovedFromGroupCallback(UserRemovedFromGroupCallback callback) {
        lstUserRemovedFromGroupCallback.add(new WeakReference<>(callback));
    }

    @Override
    public void removeTextMessageCallback(TextMessageCallback callback) {
        removeReference(lstTextMessageCallbacks, callback);
    }

    @Override
    public void removeSeenMessageCallback(SeenMessageCallback callback) {
        removeReference(lstSeenMessageCallback, callback);
    }

    @Override
    public void removeDeleteMessageCallback(DeleteMessageCallback callback) {
        removeReference(lstDeleteMessageCallback, callback);
    }

    @Override
    public void removeSentMessageCallback(SentMessageCallback callback) {
        removeReference(lstSentMessageCallback, callback);
    }

    @Override
    public void removeInvalidTokenCallback(InvalidTokenCallback callback) {
        removeReference(lstInvalidTokenCallbacks, callback);
    }

    @Override
    public void removeFileMessageCallback(FileMessageCallback callback) {
        removeReference(lstFileMessageCallback, callback);
    }

    @Override
    public void removeConnectionCallback(ConnectionCallback callback) {
        removeReference(lstConnectionCallback, callback);
    }

    // removes the given callback and any cleared references
    private static <T> void removeReference(List<WeakReference<T>> list, T callback) {
        Iterator<WeakReference<T>> iterator = list.iterator();
        while (iterator.hasNext()) {
            WeakReference<T> weakReference = iterator.next();
            // Compares by identity, not equals, and keeps scanning after a match, so duplicate
            // registrations of one object are all removed along with any cleared references.
            if (weakReference.get() == null || weakReference.get() == callback) {
                iterator.remove();
            }
        }
    }

    @Override
    public void removeUploadProgressCallback(UploadProgressCallback callback) {
        removeReference(lstUploadProgressCallbacks, callback);
    }

    @Override
    public void removeAddUserToGroupCallback(UserAddedToGroupCallback callback) {
        removeReference(lstUserAddedToGroupCallback, callback);
    }

    @Override
    public void removeUserRemovedFromGroupCallback(UserRemovedFromGroupCallback callback) {
        removeReference(lstUserRemovedFromGroupCallback, callback);
    }

    /**
     * Independent checks rather than else-if, so one object implementing several listener
     * interfaces is removed from every list it can be in.
     */
    @Override
    public void removeAllMyCallbacks(MessageServiceCallback messageServiceCallback) {
        if (messageServiceCallback instanceof TextMessageCallback)
            removeTextMessageCallback((TextMessageCallback) messageServiceCallback);
        if (messageServiceCallback instanceof SeenMessageCallback)
            removeSeenMessageCallback((SeenMessageCallback) messageServiceCallback);
        if (messageServiceCallback instanceof DeleteMessageCallback)
            removeDeleteMessageCallback((DeleteMessageCallback) messageServiceCallback);
        if (messageServiceCallback instanceof FileMessageCallback)
            removeFileMessageCallback((FileMessageCallback) messageServiceCallback);
        if (messageServiceCallback instanceof InvalidTokenCallback)
            removeInvalidTokenCallback((InvalidTokenCallback) messageServiceCallback);
        if (messageServiceCallback instanceof ConnectionCallback)
            removeConnectionCallback((ConnectionCallback) messageServiceCallback);
        if (messageServiceCallback instanceof SentMessageCallback)
            removeSentMessageCallback((SentMessageCallback) messageServiceCallback);
        if (messageServiceCallback instanceof UploadProgressCallback)
            removeUploadProgressCallback((UploadProgressCallback) messageServiceCallback);
        if (messageServiceCallback instanceof UserAddedToGroupCallback)
            removeAddUserToGroupCallback((UserAddedToGroupCallback) messageServiceCallback);
        if (messageServiceCallback instanceof UserRemovedFromGroupCallback)
            removeUserRemovedFromGroupCallback((UserRemovedFromGroupCallback) messageServiceCallback);
    }
    // endregion
}
