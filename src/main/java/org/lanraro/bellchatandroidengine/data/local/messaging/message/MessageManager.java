package org.lanraro.bellchatandroidengine.data.local.messaging.message;

import java.util.ArrayList;
import java.util.Date;

import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessage;

/**
 * Local store of messages and their text, file and event detail rows.
 */
public interface MessageManager {

    void add(Message message, TextMessage textMessage);

    void add(Message message, FileMessage fileMessage);

    void add(Message message, UserAddedToGroupEventMessage userAddedToGroupEventMessage);

    void add(Message message, UserRemovedFromGroupEventMessage userRemovedFromGroupEventMessage);

    void update(Message message);

    /**
     * Null when no message has this id.
     */
    Message get(String messageId);

    ArrayList<Message> getChatMessages(String chatId);

    ArrayList<Message> getLastMessages(String chatId, int offset, int limit);

    ArrayList<Message> getAroundMessages(String chatId, String messageId, int older, int newer);

    ArrayList<Message> getFileMessages(String chatId);

    void updateSendingStatus(String messageId, SendingMessageStatus status, Date date);

    void updateFileMessage(FileMessage fileMessage);

    void updateTextMessage(TextMessage textMessage);

    Message getLastMessage(String chatId, boolean remaining);

    Message getFirstMessage(String chatId);

    ArrayList<Message> getUnreadMessages(String chatId, boolean remaining);

    void deleteMessage(Message message);

    void deleteMessage(String messageId);

    void deleteAll();
}
