package org.lanraro.bellchatandroidengine.data.local.messaging.message;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.lanraro.bellchatandroidengine.data.local.preference.Preference;
import org.lanraro.bellchatandroidengine.data.local.preference.PreferenceDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.Chat;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.chatuser.ChatUser;
import org.lanraro.bellchatandroidengine.data.local.messaging.chatuser.ChatUserDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueue;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueueDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig preferenceDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig textMessageDaoConfig;
    private final DaoConfig fileMessageDaoConfig;
    private final DaoConfig userAddedToGroupEventMessageDaoConfig;
    private final DaoConfig userRemovedFromGroupEventMessageDaoConfig;
    private final DaoConfig userDaoConfig;
    private final DaoConfig chatDaoConfig;
    private final DaoConfig chatUserDaoConfig;
    private final DaoConfig messageQueueDaoConfig;

    private final PreferenceDao preferenceDao;
    private final MessageDao messageDao;
    private final TextMessageDao textMessageDao;
    private final FileMessageDao fileMessageDao;
    private final UserAddedToGroupEventMessageDao userAddedToGroupEventMessageDao;
    private final UserRemovedFromGroupEventMessageDao userRemovedFromGroupEventMessageDao;
    private final UserDao userDao;
    private final ChatDao chatDao;
    private final ChatUserDao chatUserDao;
    private final MessageQueueDao messageQueueDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        preferenceDaoConfig = daoConfigMap.get(PreferenceDao.class).clone();
        preferenceDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        textMessageDaoConfig = daoConfigMap.get(TextMessageDao.class).clone();
        textMessageDaoConfig.initIdentityScope(type);

        fileMessageDaoConfig = daoConfigMap.get(FileMessageDao.class).clone();
        fileMessageDaoConfig.initIdentityScope(type);

        userAddedToGroupEventMessageDaoConfig = daoConfigMap.get(UserAddedToGroupEventMessageDao.class).clone();
        userAddedToGroupEventMessageDaoConfig.initIdentityScope(type);

        userRemovedFromGroupEventMessageDaoConfig = daoConfigMap.get(UserRemovedFromGroupEventMessageDao.class).clone();
        userRemovedFromGroupEventMessageDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        chatDaoConfig = daoConfigMap.get(ChatDao.class).clone();
        chatDaoConfig.initIdentityScope(type);

        chatUserDaoConfig = daoConfigMap.get(ChatUserDao.class).clone();
        chatUserDaoConfig.initIdentityScope(type);

        messageQueueDaoConfig = daoConfigMap.get(MessageQueueDao.class).clone();
        messageQueueDaoConfig.initIdentityScope(type);

        preferenceDao = new PreferenceDao(preferenceDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        textMessageDao = new TextMessageDao(textMessageDaoConfig, this);
        fileMessageDao = new FileMessageDao(fileMessageDaoConfig, this);
        userAddedToGroupEventMessageDao = new UserAddedToGroupEventMessageDao(userAddedToGroupEventMessageDaoConfig, this);
        userRemovedFromGroupEventMessageDao = new UserRemovedFromGroupEventMessageDao(userRemovedFromGroupEventMessageDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);
        chatDao = new ChatDao(chatDaoConfig, this);
        chatUserDao = new ChatUserDao(chatUserDaoConfig, this);
        messageQueueDao = new MessageQueueDao(messageQueueDaoConfig, this);

        registerDao(Preference.class, preferenceDao);
        registerDao(Message.class, messageDao);
        registerDao(TextMessage.class, textMessageDao);
        registerDao(FileMessage.class, fileMessageDao);
        registerDao(UserAddedToGroupEventMessage.class, userAddedToGroupEventMessageDao);
        registerDao(UserRemovedFromGroupEventMessage.class, userRemovedFromGroupEventMessageDao);
        registerDao(User.class, userDao);
        registerDao(Chat.class, chatDao);
        registerDao(ChatUser.class, chatUserDao);
        registerDao(MessageQueue.class, messageQueueDao);
    }

    public void clear() {
        preferenceDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        textMessageDaoConfig.clearIdentityScope();
        fileMessageDaoConfig.clearIdentityScope();
        userAddedToGroupEventMessageDaoConfig.clearIdentityScope();
        userRemovedFromGroupEventMessageDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
        chatDaoConfig.clearIdentityScope();
        chatUserDaoConfig.clearIdentityScope();
        messageQueueDaoConfig.clearIdentityScope();
    }

    public PreferenceDao getPreferenceDao() {
        return preferenceDao;
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public TextMessageDao getTextMessageDao() {
        return textMessageDao;
    }

    public FileMessageDao getFileMessageDao() {
        return fileMessageDao;
    }

    public UserAddedToGroupEventMessageDao getUserAddedToGroupEventMessageDao() {
        return userAddedToGroupEventMessageDao;
    }

    public UserRemovedFromGroupEventMessageDao getUserRemovedFromGroupEventMessageDao() {
        return userRemovedFromGroupEventMessageDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public ChatDao getChatDao() {
        return chatDao;
    }

    public ChatUserDao getChatUserDao() {
        return chatUserDao;
    }

    public MessageQueueDao getMessageQueueDao() {
        return messageQueueDao;
    }

}
