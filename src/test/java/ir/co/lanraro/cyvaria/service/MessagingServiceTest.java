package ir.co.lanraro.cyvaria.service;

import static ir.co.lanraro.cyvaria.ProgramDriver.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import app.charge.core.SwipeWebPageFragment;
import ir.co.lanraro.cyvaria.ProgramDriver;
import ir.co.lanraro.cyvaria.ui.main.ActMain;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.cyvaria.app.R;
import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.FileMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoMaster;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManagerImpl;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageType;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SyncStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDalImpl;
import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManagerImpl;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.incoming.IncomingUserAddedToGroupMessage;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.IncomingMessagePersisterImpl;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver.CommandResolverCallback;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.commandresolver.CommandResolverImpl;
import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;
import org.lanraro.bellchatandroidengine.util.com.golshadi.majid.core.DownloadManagerPro;
import org.lanraro.bellchatandroidengine.util.file.FileIoHelper;
import org.lanraro.bellchatandroidengine.util.file.FileIoHelperImpl;
import org.lanraro.bellchatandroidengine.util.file.MimeTypeHelperImpl;
import org.lanraro.bellchatsdk.util.FileMessageDownloadManagerImpl;
import org.lanraro.cyvaria.bill.main.BillMainFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

/** A pushed message through the program's MessagingService shows a notification whose tap opens the node it names;
 *  its delivery status reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private static final BackendStandIn backend = new BackendStandIn();

    @BeforeClass public static void startBackend() throws Exception { System.setProperty("cyvaria.baseUrl", backend.start()); }
    @AfterClass public static void stopBackend() { backend.stop(); }

    private static boolean delivered(int id) {
        return backend.notificationEvents.stream().anyMatch(e -> e.get("notificationId").getAsInt() == id && e.get("status").getAsInt() == 6);
    }

    @Test
    public void pushedMessageShowsANotificationThatOpensItsNode() {
        ProgramDriver.startSignedIn(backend, "989120000002");
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "Offer");
        data.putString("shortDesc", "Pay your bills");
        data.putString("notification_id", "77");
        data.putString("notificationType", "3");                                  // opens a node of the main page
        data.putString("nodeId", "11");                                            // the stand-in's bill tile
        service.onMessageReceived(new RemoteMessage(data));
        await(() -> delivered(77));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(77);
        assertEquals("Offer", shadowOf(shown).getContentTitle().toString());
        assertTrue(delivered(77));                                                  // its delivery status (6) reached the server

        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();               // the user taps the notification
        ActMain main = Robolectric.buildActivity(ActMain.class, opens).setup().get();
        await(() -> ProgramDriver.screen(main) instanceof BillMainFragment);
        assertTrue(ProgramDriver.screen(main) instanceof BillMainFragment);
    }

    @Test
    public void aMessageWithAnAddressOpensItsPageInTheProgram() {
        ProgramDriver.startSignedIn(backend, "989120000004");
        Bundle data = new Bundle();
        data.putString("title", "News");
        data.putString("notification_id", "78");
        data.putString("notificationType", "2");                                  // the page's address is in the message
        data.putString("getUrlAddress", backend.baseUrl() + "page/news");
        data.putString("browserType", "0");                                       // shown inside the program
        data.putString("pageTitleBarColor", "#3F51B5");
        data.putString("pageTitleTextColor", "#FFFFFF");
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ActMain main = Robolectric.buildActivity(ActMain.class, shadowOf(shadowOf(manager).getNotification(78).contentIntent).getSavedIntent()).setup().get();
        await(() -> backend.notificationEvents.stream().anyMatch(e -> e.get("status").getAsInt() == 5));   // marked read
        assertTrue(ProgramDriver.screen(main) instanceof SwipeWebPageFragment);
    }

    /** The support screen's chat engine: a group event message can be stored again after earlier ones are deleted. */
    @Test
    public void chatEventMessagesAreStoredAgainAfterEarlierOnesAreDeleted() {
        DaoSession session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), null);
        MessageManagerImpl messages = new MessageManagerImpl(session.getMessageDao(), session.getTextMessageDao(),
                session.getFileMessageDao(), session.getUserAddedToGroupEventMessageDao(), session.getUserRemovedFromGroupEventMessageDao());
        messages.add(eventMessage("m1"), new UserAddedToGroupEventMessage(null, 1, 2));
        messages.deleteMessage("m1");
        messages.add(eventMessage("m2"), new UserAddedToGroupEventMessage(null, 1, 3));   // takes the freed row id
        messages.deleteAll();
        messages.add(eventMessage("m3"), new UserAddedToGroupEventMessage(null, 1, 4));
        assertEquals(4L, session.getUserAddedToGroupEventMessageDao().load(messages.get("m3").getId()).getAddedUserId());
        session.getDatabase().close();
    }

    /** The chat engine stores a group join event whose added user came without a profile. */
    @Test
    public void aJoinEventWithoutTheAddedUsersProfileIsStored() {
        DaoSession session = DaoMaster.newDevSession(RuntimeEnvironment.getApplication(), null);
        MessageManagerImpl messages = new MessageManagerImpl(session.getMessageDao(), session.getTextMessageDao(),
                session.getFileMessageDao(), session.getUserAddedToGroupEventMessageDao(), session.getUserRemovedFromGroupEventMessageDao());
        new IncomingMessagePersisterImpl(messages, new ClientManagerImpl(null), new UserDalImpl(session.getUserDao(), session.getChatDao()),
                new MimeTypeHelperImpl()).createEventMessageFromIncomingMessage(new Gson().fromJson(
                "{\"addedByUserId\":1,\"messageId\":\"m1\",\"chatId\":\"c1\"}", IncomingUserAddedToGroupMessage.class));
        assertEquals(1, session.getUserAddedToGroupEventMessageDao().load(messages.get("m1").getId()).getAddedByUserId());
        session.getDatabase().close();
    }

    /** A voice or video file the engine cannot read gives a zero duration instead of failing the send or download. */
    @Test
    public void anUnreadableMediaFileHasNoDuration() {
        assertEquals(0L, new FileIoHelperImpl(new MimeTypeHelperImpl()).getMediaDuration("/nowhere/voice.mp3", "voice.mp3"));
    }

    /** The chat engine downloads a stored file it cannot copy into the asked folder, instead of taking the copy as done. */
    @Test
    public void aStoredFileThatCannotBeCopiedIsDownloaded() throws Exception {
        File stored = File.createTempFile("voice", ".amr");
        stored.deleteOnExit();
        FileIoHelperImpl files = new FileIoHelperImpl(new MimeTypeHelperImpl());
        List<String> tasks = new ArrayList<>();
        BellchatEngine engine = proxy(BellchatEngine.class, (p, method, args) -> method.getName().equals("isFileExist") || method.getName().equals("copy")
                ? FileIoHelper.class.getMethod(method.getName(), method.getParameterTypes()).invoke(files, args) : null);
        DownloadManagerPro downloads = proxy(DownloadManagerPro.class, (p, method, args) -> {
            if (!method.getName().equals("addTask")) return null;
            tasks.add(args[2] + "/" + args[0]);
            return 1;
        });
        Message message = new Message();
        message.setMessageId("m9");
        message.setFileMessage(new FileMessage(9L, "voice.amr", null, "/files/9", stored.getPath(), "audio/amr", 0, 0, 0, null));
        FileMessageDownloadManagerImpl.getInstance("/downloads", downloads, proxy(SettingManager.class, (p, method, args) -> "http://chat"), engine)
                .download(message, "/nowhere/audios");
        assertEquals(List.of("/nowhere/audios/m9.amr"), tasks);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Message eventMessage(String messageId) {
        return new Message(null, messageId, "c1", 1, MessageType.EVENT.getValue(), new Date(), false,
                SendingMessageStatus.RECEIVED.getValue(), null, null, null, SyncStatus.COMPLETE.getValue());
    }

    /** The support screen's chat engine drops a pushed chat payload that names no command. */
    @Test
    public void aChatPayloadWithoutACommandIsDropped() {
        List<String> calls = new ArrayList<>();
        CommandResolverCallback callback = (CommandResolverCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CommandResolverCallback.class}, (proxy, method, args) -> { calls.add(method.getName()); return null; });
        new CommandResolverImpl().resolve("", callback);
        new CommandResolverImpl().resolve("{\"parameters\":\"{}\"}", callback);
        assertTrue(calls.isEmpty());
    }
}
