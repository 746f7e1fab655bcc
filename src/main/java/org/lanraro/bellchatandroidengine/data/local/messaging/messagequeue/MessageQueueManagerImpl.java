package org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue;

import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.MessageQueueStatus;

public class MessageQueueManagerImpl implements MessageQueueManager {

    private MessageQueueDao messageQueueDao;

    public MessageQueueManagerImpl(MessageQueueDao messageQueueDao) {
        this.messageQueueDao = messageQueueDao;
    }

    @Override
    public void add(MessageQueue messageQueue) {
        messageQueueDao.insertOrReplace(messageQueue);
    }

    @Override
    public void update(MessageQueue messageQueue) {
        messageQueueDao.update(messageQueue);
    }

    @Override
    public MessageQueue getMessageById(String messageId) {
        return messageQueueDao.load(messageId);
    }

    @Override
    public void deleteById(String messageId) {
        messageQueueDao.deleteByKey(messageId);
    }

    @Override
    public MessageQueue getFirstUndone() {
        return messageQueueDao.queryBuilder()
                .where(MessageQueueDao.Properties.Status.eq(MessageQueueStatus.UNDONE.getValue()))
                .orderAsc(MessageQueueDao.Properties.TimeInMilis)
                .limit(1).unique();
    }

    @Override
    public MessageQueue getFirstDelayed(long timeoutInMilis) {
        return messageQueueDao.queryBuilder()
                .where(MessageQueueDao.Properties.Status.eq(MessageQueueStatus.Processing.getValue()),
                        MessageQueueDao.Properties.TimeInMilis.lt(System.currentTimeMillis() - timeoutInMilis))
                .orderAsc(MessageQueueDao.Properties.TimeInMilis)
                .limit(1).unique();
    }

    @Override
    public void deleteAll() {
        messageQueueDao.deleteAll();
    }
}
