/*
 * Receives push messages, shows each one as a system notification and reports its delivery through
 * the notification repository. The dependencies are injected in onCreate from the app's main
 * component, so they are null until that has run. Each delivery report is an Rx subscription kept
 * in a list, so onDestroy can dispose any that are still pending.
 */
package ir.co.lanraro.cyvaria.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.co.lanraro.cyvaria.common.RootApp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import app.main.feature.repository.notification.NotificationRepository;
import app.notification.AndroidNotificationHelper;
import app.notification.NotificationFactory;

public final class MessagingService extends FirebaseMessagingService {

    @Inject
    public NotificationRepository notificationRepository;

    @Inject
    public AndroidNotificationHelper notificationHelper;

    @Inject
    public NotificationFactory fcmNotificationParser;

    private final List<Disposable> pendingSubscriptions;

    public MessagingService() {
        super();
        pendingSubscriptions = new ArrayList<>();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RootApp.Companion.getMainComponent().injectService(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels delivery reports that have not finished yet; for reports that already
        // completed it has no effect.
        for (Disposable subscription : pendingSubscriptions) {
            subscription.dispose();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        super.onMessageReceived(message);
        // The message is converted twice: once for display and once for its id. Any exception from
        // conversion, display or subscribing is only printed, so the remaining steps are skipped
        // without crashing the service.
        try {
            notificationHelper.showNotification(fcmNotificationParser.convert(message));
            pendingSubscriptions.add(notificationRepository.sendDeliveryStatus(fcmNotificationParser.convert(message).getMessageId()).subscribe(SuccessConsumer.INSTANCE, ErrorConsumer.INSTANCE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
