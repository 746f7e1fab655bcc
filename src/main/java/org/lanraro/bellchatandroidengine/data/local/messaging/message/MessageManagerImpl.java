/*
 * Stores chat messages in a greenDAO-backed SQLite store, where each message is a Message row plus
 * one detail row (text, file, user-added or user-removed event) in its own table, keyed by the
 * Message row's key. The add overloads write the Message first and reuse its generated key for the
 * detail row, and deleteMessage removes that same key from the detail tables. Most read methods
 * filter the Message table by chat, drop rows whose sync status is
 * UNCOMPLETE_REPLIED_OR_FORWARDED, and order by creation date; getChatMessages orders by the
 * messageId column instead.
 */
package org.lanraro.bellchatandroidengine.data.local.messaging.message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessageDao;

/**
 * All state lives in the five DAOs supplied by the caller; the class keeps nothing else between
 * calls.
 */
public class MessageManagerImpl implements MessageManager {

    private MessageDao messageDao;
    private TextMessageDao textMessageDao;
    private FileMessageDao fileMessageDao;
    private UserAddedToGroupEventMessageDao userAddedDao;
    private UserRemovedFromGroupEventMessageDao userRemovedDao;

    public MessageManagerImpl(MessageDao messageDao, TextMessageDao textMessageDao,
                              FileMessageDao fileMessageDao,UserAddedToGroupEventMessageDao userAddedDao,
                              UserRemovedFromGroupEventMessageDao userRemovedDao) {
        this.messageDao=messageDao;
        this.textMessageDao=textMessageDao;
        this.fileMessageDao=fileMessageDao;
        this.userAddedDao=userAddedDao;
        this.userRemovedDao=userRemovedDao;

    }

    @Override
    public void add(Message message, TextMessage textMessage){
        // insert returns the new row's key. It has to be read before the detail insert because the
        // detail row is stored under the same key, which is how deleteMessage finds it later.
        long id =messageDao.insert(message);
        textMessage.setId(id);
        textMessageDao.insert(textMessage);
    }

    @Override
    public void add(Message message, FileMessage fileMessage){
        // Same pattern as the text overload: the file detail row takes the Message row's key.
        long id =messageDao.insert(message);
        fileMessage.setId(id);
        fileMessageDao.insert(fileMessage);
    }

    @Override
    public void add(Message message, UserAddedToGroupEventMessage userAddedToGroupEventMessage) {
        long id =messageDao.insert(message);
        userAddedToGroupEventMessage.setId(id);
        userAddedDao.insert(userAddedToGroupEventMessage);
    }

    @Override
    public void add(Message message, UserRemovedFromGroupEventMessage userRemovedFromGroupEventMessage) {
        long id =messageDao.insert(message);
        userRemovedFromGroupEventMessage.setId(id);
        userRemovedDao.insert(userRemovedFromGroupEventMessage);
    }



    @Override
    public void update( Message message) {
        // Writes only the Message row by its key; detail rows change through updateFileMessage or
        // updateTextMessage.
        messageDao.update(message);
    }

    @Override
    public Message get(String messageId) {
        // unique() returns null when no row matches, and limit(1) keeps it from failing when
        // several rows share the messageId.
        return messageDao.queryBuilder().where(MessageDao.Properties.MessageId.eq(messageId)).limit(1).unique();
    }

    @Override
    public ArrayList<Message> getChatMessages(String chatId) {

        // Sorted by messageId rather than by creation date, unlike the other list queries here.
        return (ArrayList<Message>)messageDao.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),MessageDao.Properties.SyncStatus.notEq(SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.getValue())).orderAsc(MessageDao.Properties.MessageId).list();
    }

    @Override
    public ArrayList<Message> getLastMessages(String chatId, int offset, int limit) {
        // Newest first, for paging back through history: offset 20 with limit 20 returns the 21st
        // to 40th newest messages.
        return (ArrayList<Message>) messageDao.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),MessageDao.Properties.SyncStatus.notEq(SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.getValue())).orderDesc(MessageDao.Properties.CreateDate).offset(offset).limit(limit).list();
    }

    @Override
    public ArrayList<Message> getAroundMessages(String chatId, String messageId, int older, int newer) {
        // The anchor is looked up by messageId alone, so it is returned even if it belongs to
        // another chat or has the excluded sync status.
        Message message=get(messageId);

        if (message==null)
        return new ArrayList<>();

        Date date=message.getCreateDate();
        final List<Message> newerMessages;
        final List<Message> olderMessages = new ArrayList<>();
        newerMessages = new ArrayList<>();

        // A count of zero skips that query. The date comparisons are strict, so other messages
        // with exactly the anchor's creation date appear on neither side.
        if (newer != 0) {
            // Ascending order with gt picks the newer messages closest to the anchor. For example,
            // with the anchor at time 10, newer=2 and rows at 11, 12 and 13, this gives 11, 12.
            newerMessages.addAll(messageDao.queryBuilder()
                    .orderAsc(MessageDao.Properties.CreateDate)
                    .where(
                            MessageDao.Properties.ChatId.eq(chatId),
                            MessageDao.Properties.SyncStatus.notEq(SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.getValue()),
                            MessageDao.Properties.CreateDate.gt(date))
                    .limit(newer)
                    .list());

        }

        if (older != 0) {
            // Descending order with lt picks the closest older ones. For example, older=1 with
            // rows at 9 and 8 gives 9.
            olderMessages.addAll(messageDao.queryBuilder()
                    .orderDesc(MessageDao.Properties.CreateDate)
                    .where(
                            MessageDao.Properties.ChatId.eq(chatId),
                            MessageDao.Properties.SyncStatus.notEq(SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.getValue()),
                            MessageDao.Properties.CreateDate.lt(date))
                    .limit(older)
                    .list());
        }

        // Reversing makes the whole result newest first; continuing the example it becomes 12, 11,
        // then the anchor 10, then 9.
        Collections.reverse(newerMessages);
        newerMessages.add(message);
        newerMessages.addAll(olderMessages);

        return (ArrayList<Message>)newerMessages;
    }

    @Override
    public ArrayList<Message> getFileMessages(String chatId) {
        QueryBuilder<Message> builder = messageDao.queryBuilder();
        // Besides the FILE type check, the join to FileMessage on its Id keeps only Message rows
        // whose key also has a row in the file table.
        builder.orderDesc(MessageDao.Properties.CreateDate)
                .where(MessageDao.Properties.ChatId.eq(chatId),MessageDao.Properties.MessageType.eq(MessageType.FILE.getValue()),MessageDao.Properties.SyncStatus.notEq(SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.getValue())).join(FileMessage.class,FileMessageDao.Properties.Id);

        return (ArrayList<Message>) builder.list();
    }






    @Override
    public void updateSendingStatus(String messageId,SendingMessageStatus status,Date date) {
        // messageId must match a stored message. Otherwise unique() returns null and the setters
        // below throw NullPointerException.
        Message message =messageDao.queryBuilder().where(MessageDao.Properties.MessageId.eq(messageId)).limit(1).unique();
        // A null date keeps the stored creation date.
        if (date!=null)
            message.setCreateDate(date);
        message.setSendingStatus(status.getValue());
        messageDao.update(message);
    }

    @Override
    public void updateFileMessage(FileMessage fileMessage) {
        fileMessageDao.update(fileMessage);
    }

    @Override
    public void updateTextMessage(TextMessage textMessage) {
        textMessageDao.update(textMessage);
    }

    @Override
    public Message getLastMessage(String chatId,boolean remaining) {

        Message message ;
        // With remaining true every type counts, events included; with false, EVENT messages are
        // skipped. Neither branch filters on sync status, and either returns null for a chat with
        // no matching rows.
        if (remaining)
             message =messageDao.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId)).orderDesc(MessageDao.Properties.CreateDate).limit(1).unique();
        else
             message =messageDao.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),MessageDao.Properties.MessageType.notEq(MessageType.EVENT.getValue())).orderDesc(MessageDao.Properties.CreateDate).limit(1).unique();

        return message;
    }

    @Override
    public Message getFirstMessage(String chatId) {

        // The oldest message by creation date, or null when the chat has none.
        Message message =messageDao.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),MessageDao.Properties.SyncStatus.notEq(SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.getValue())).orderAsc(MessageDao.Properties.CreateDate).limit(1).unique();

        return message;
    }

    @Override
    public ArrayList<Message> getUnreadMessages(String chatId,boolean remaining) {

        ArrayList<Message> messageArrayList;

        // Unread here means sending status RECEIVED; remaining=false also drops EVENT messages.
        // Both branches return newest first.
        if (remaining)
             messageArrayList= (ArrayList<Message>) messageDao.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),
                     MessageDao.Properties.SendingStatus.eq(SendingMessageStatus.RECEIVED.getValue()),
                     MessageDao.Properties.SyncStatus.notEq(SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.getValue())).orderDesc(MessageDao.Properties.CreateDate).list();
        else
            messageArrayList= (ArrayList<Message>) messageDao.queryBuilder().where(MessageDao.Properties.ChatId.eq(chatId),
                    MessageDao.Properties.MessageType.notEq(MessageType.EVENT.getValue()),
                    MessageDao.Properties.SendingStatus.eq(SendingMessageStatus.RECEIVED.getValue()),
                    MessageDao.Properties.SyncStatus.notEq(SyncStatus.UNCOMPLETE_REPLIED_OR_FORWARDED.getValue())).orderDesc(MessageDao.Properties.CreateDate).list();



        return messageArrayList;
    }

    @Override
    public void deleteMessage(Message message) {

        // File and text detail rows are reached through the Message's own getters and deleted only
        // when present.
        messageDao.delete(message);

        if (message.getFileMessage()!=null)
        fileMessageDao.delete(message.getFileMessage());

        if (message.getTextMessage()!=null)
        textMessageDao.delete(message.getTextMessage());

        // Event detail rows share the message's key as well.
        userAddedDao.deleteByKey(message.getId());
        userRemovedDao.deleteByKey(message.getId());

    }

    @Override
    public void deleteMessage(String messageId) {

        Message message=get(messageId);

        // An unknown id does nothing.
        if (message!=null)
            deleteMessage(message);

    }


    @Override
    public void deleteAll() {
        // Empties the Message table and all four detail tables.
        messageDao.deleteAll();
        textMessageDao.deleteAll();
        fileMessageDao.deleteAll();
        userAddedDao.deleteAll();
        userRemovedDao.deleteAll();
    }



}
