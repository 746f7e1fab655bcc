package app.main.feature.repository.notification;

import app.payment.request.NotificationRefreshTokenRequest;
import app.payment.request.NotificationSeenRequest;
import app.charge.core.SettingManager;
import app.services.RemoteServiceProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class NotificationRepositoryImpl
extends NotificationRepository {
    private final RemoteServiceProvider remoteServiceProvider;
    private final SettingManager settingManager;

    public NotificationRepositoryImpl(RemoteServiceProvider remoteServiceProvider, SettingManager settingManager) {
        this.remoteServiceProvider = remoteServiceProvider;
        this.settingManager = settingManager;
    }

    /**
     * The two status calls differ only in the code passed (6 here, 5 for read); both attach the
     * stored push token.
     */
    @Override
    public Observable<Response<Void>> sendDeliveryStatus(int notificationId) {
        return this.applySchedulers(this.remoteServiceProvider.getNotificationService().sendNotificationStatus(new NotificationSeenRequest(notificationId, 6, this.settingManager.getPushToken())));
    }

    @Override
    public Observable<Response<Void>> markAsRead(int notificationId) {
        return this.applySchedulers(this.remoteServiceProvider.getNotificationService().sendNotificationStatus(new NotificationSeenRequest(notificationId, 5, this.settingManager.getPushToken())));
    }

    @Override
    public void sendFcmToken(String token, Function1<? super Boolean, Unit> onSent) {
        // Only send when the token differs from the stored one
        if (!Intrinsics.areEqual(this.settingManager.getPushToken(), token)) {
            // The request carries both the new token and the one stored now. The stored token is
            // replaced only after the server accepts. If the token equals the stored one, nothing
            // is sent and onSent is never called.
            this.applySchedulers(this.remoteServiceProvider.getNotificationService().sendRefreshTokenRequest(new NotificationRefreshTokenRequest(token, this.settingManager.getPushToken()))).subscribe(new Consumer<Response<Void>>(){

                @Override
                public final void accept(Response<Void> response) {
                    // Only HTTP 200 counts. Any other code does not store the token and reports
                    // false to onSent.
                    if (response.code() == 200) {
                        NotificationRepositoryImpl.this.settingManager.setPushToken(token);
                        onSent.invoke(Boolean.TRUE);
                    } else {
                        onSent.invoke(Boolean.FALSE);
                    }
                }
            }, new TokenErrorConsumer<Throwable>(onSent));
        }
    }

}
