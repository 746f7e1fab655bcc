package org.lanraro.bellchatandroidengine.data.local.messaging.chatuser;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;

public class ChatUserDalImpl implements ChatUserDal {

    private ChatUserDao chatUserDao;
    private DaoSession daoSession;

    public ChatUserDalImpl(ChatUserDao chatUserDao, DaoSession daoSession) {
        this.chatUserDao = chatUserDao;
        this.daoSession = daoSession;
    }

    @Override
    public void setChatUsers(final String chatId, final List<Long> userIds) {
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                deleteChatUsers(chatId);
                for (Long userId : userIds) {
                    chatUserDao.insert(new ChatUser(null, chatId, userId));
                }
            }
        });
    }

    @Override
    public List<Long> getUserIds(String chatId) {
        List<Long> userIds = new ArrayList<>();
        for (ChatUser chatUser : chatUserDao.queryBuilder().where(ChatUserDao.Properties.ChatId.eq(chatId)).list()) {
            userIds.add(chatUser.getUserId());
        }
        return userIds;
    }

    @Override
    public List<String> getChatIds(long userId) {
        List<String> chatIds = new ArrayList<>();
        for (ChatUser chatUser : chatUserDao.queryBuilder().where(ChatUserDao.Properties.UserId.eq(userId)).list()) {
            chatIds.add(chatUser.getChatId());
        }
        return chatIds;
    }

    @Override
    public void deleteChatUsers(String chatId) {
        chatUserDao.queryBuilder().where(ChatUserDao.Properties.ChatId.eq(chatId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    @Override
    public void deleteAll() {
        chatUserDao.deleteAll();
    }
}
