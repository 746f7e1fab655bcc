/*
 * Declares the notification calls a concrete repository must supply: delivery and read reports
 * keyed by notification id, returning body-less HTTP responses, plus push-token upload with a
 * Boolean callback.
 */
package app.main.feature.repository.notification;

import app.base.result.BaseRepository;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public abstract class NotificationRepository extends BaseRepository {
    public abstract Observable<Response<Void>> sendDeliveryStatus(int notificationId);

    public abstract Observable<Response<Void>> markAsRead(int notificationId);

    public abstract void sendFcmToken(String token, Function1<? super Boolean, Unit> onSent);
}
