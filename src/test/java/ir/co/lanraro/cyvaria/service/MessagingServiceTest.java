package ir.co.lanraro.cyvaria.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.charge.core.SettingManager;
import app.fcm.model.FcmMessage;
import com.google.firebase.messaging.RemoteMessage;
import ir.co.lanraro.cyvaria.common.RootApp;
import ir.co.lanraro.cyvaria.ui.main.ActMain;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendStandIn;

/** A push message through the program's MessagingService: a notification that opens ActMain, its delivery status and a new token reach the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    private static final BackendStandIn backend = new BackendStandIn();

    @BeforeClass
    public static void startBackend() throws Exception {
        System.setProperty("cyvaria.baseUrl", backend.start());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void pushedMessageShowsNotificationAndReportsDelivery() {
        String token = backend.signUp("989120000002");
        SettingManager session = ((RootApp) RuntimeEnvironment.getApplication()).getSettingManager();
        session.setRefreshToken(token);
        session.setAccessToken(token);
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("title", "Offer");
        data.putString("shortDesc", "Half price today");
        data.putString("notification_id", "77");
        service.onMessageReceived(new RemoteMessage(data));
        service.onNewToken("token-2");
        for (int i = 0; i < 100 && (backend.notificationEvents.isEmpty() || backend.fcmTokens.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { break; }
        }

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(77);
        assertEquals("Offer", shadowOf(shown).getContentTitle().toString());
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ActMain.class.getName(), opens.getComponent().getClassName());
        assertEquals(77, ((FcmMessage) opens.getSerializableExtra("NotificationMessage")).getMessageId());
        assertEquals(77, backend.notificationEvents.get(0).get("notificationId").getAsInt());
        assertTrue(backend.fcmTokens.contains("token-2"));
    }
}
