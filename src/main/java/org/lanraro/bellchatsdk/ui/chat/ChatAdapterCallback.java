/*
 * Listener for user actions on chat list items: plain, long and avatar clicks, a report that a
 * message was viewed, reply jumps, media seeking, and image and file taps.
 */
package org.lanraro.bellchatsdk.ui.chat;

import android.view.View;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;

public interface ChatAdapterCallback {
    void onItemClicked(Message message);

    void onItemLongClicked(Message message, View anchor, int position);

    void onUserAvatarClicked(User user);

    void onMessageWasViewed(String messageId);

    void onAbsentReplyClicked(String messageId);

    /**
     * A reply whose original is already in the list comes with its list position; an absent one
     * comes with the original's id only.
     */
    void onPresentReplyClicked(int position, String replyMessageId);

    void onMediaSeekPositionChanged(String mediaId, int newPosition);

    void onImageMessageClicked(String messageId);

    void onFileMessageClicked(Message message);
}
