/*
 * Turns each incoming GCM data message into a system notification that opens ActMain, and reports
 * delivery back through the status interactor. onMessageReceived parses the bundle with
 * GcmMessageParser and hands the GcmMessage to showNotification. showNotification builds the
 * intent and the notification and, for eligible messages, makes the DELIVERED status call. The
 * settings manager, status interactor and config provider all come from DependencyContainer.
 */
package com.pririnex.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.core.app.NotificationCompat

import com.google.android.gms.gcm.GcmListenerService
import com.pririnex.mobileapp.R
import com.pririnex.ui.main.ActMain

import java.util.Random

import org.lanraro.sdk.notification.GcmMessage
import org.lanraro.sdk.notification.GcmMessageParser
import org.lanraro.sdk.notification.NotificationStatus

class MyGcmListenerService : GcmListenerService() {

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     * For Set of keys use data.keySet().
     */
    override fun onMessageReceived(from: String?, data: Bundle?) {
        // A null bundle is ignored, and no notification is shown.
        if (data != null)
            showNotification(GcmMessageParser().getNotificationMessage(data))
    }

    private fun showNotification(message: GcmMessage) {
        val intent = Intent(this, ActMain::class.java)
        intent.putExtra("NotificationMessage", message)
        // CLEAR_TOP closes any activities above an existing ActMain instead of stacking another
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The message Id serves as both the PendingIntent request code and the notification id, so
        // a repeated Id replaces the earlier notification. Without an Id, a random number is used.
        // FLAG_ONE_SHOT lets the pending intent fire only once.
        val id = message.Id ?: Random().nextInt()
        val pendingIntent = PendingIntent.getActivity(
                this,
                id,
                intent,
                PendingIntent.FLAG_ONE_SHOT)

        val builder = NotificationCompat.Builder(this)
                .setContentTitle(message.Title)
                .setSmallIcon(R.drawable.notification_icon_samll)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.notification_icon_large))
                .setContentText(message.ShortDescription)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The notification is posted before the delivery status is sent, so a failed status call
        // cannot stop it from being shown.
        notificationManager.notify(id, builder.build())

        val appSettingManager = DependencyContainer.getInstance().appSettingManager
        val gcmToken = appSettingManager.gcmToken

        // Only messages with an id and without a chat id report DELIVERED back, using the stored GCM token.
        if (message.Id != null && message.chatId.isNullOrEmpty())
            DependencyContainer.getInstance().gcmStatusInteractor.setStatus(
                    message.Id!!,
                    gcmToken,
                    NotificationStatus.DELIVERED,
                    DependencyContainer.getInstance().configProvider.getDomainUrl()
            )

    }
}
