package org.lanraro.bellchatandroidengine.data.local.messaging.message;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDao;

/**
 * Entity mapped to table "MESSAGE". The text, file and event detail rows use the id of their
 * message row as their own key.
 */
public class Message implements Cloneable {

    private Long id;
    private String messageId;
    private String chatId;
    private int senderId;
    private int messageType;
    private Date createDate;
    private boolean isSenderMyself;
    private int sendingStatus;
    private Long repliedMessageId;
    private Long forwardedMessageId;
    private Long originalSenderId;
    private int syncStatus;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient MessageDao myDao;

    private TextMessage textMessage;
    private transient Long textMessage__resolvedKey;

    private FileMessage fileMessage;
    private transient Long fileMessage__resolvedKey;

    private UserAddedToGroupEventMessage userAddedToGroupEventMessage;
    private transient Long userAddedToGroupEventMessage__resolvedKey;

    private UserRemovedFromGroupEventMessage userRemovedFromGroupEventMessage;
    private transient Long userRemovedFromGroupEventMessage__resolvedKey;

    private Message repliedMessage;
    private transient Long repliedMessage__resolvedKey;

    private Message forwardedMessage;
    private transient Long forwardedMessage__resolvedKey;

    private User sender;
    private transient Long sender__resolvedKey;

    private User originalSender;
    private transient Long originalSender__resolvedKey;

    public Message(Long id, String messageId, String chatId, int senderId, int messageType, Date createDate,
            boolean isSenderMyself, int sendingStatus, Long repliedMessageId, Long forwardedMessageId,
            Long originalSenderId, int syncStatus) {
        this.id = id;
        this.messageId = messageId;
        this.chatId = chatId;
        this.senderId = senderId;
        this.messageType = messageType;
        this.createDate = createDate;
        this.isSenderMyself = isSenderMyself;
        this.sendingStatus = sendingStatus;
        this.repliedMessageId = repliedMessageId;
        this.forwardedMessageId = forwardedMessageId;
        this.originalSenderId = originalSenderId;
        this.syncStatus = syncStatus;
    }

    public Message() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getChatId() {
        return this.chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public int getSenderId() {
        return this.senderId;
    }

    public void setSenderId(int senderId) {
        this.senderId = senderId;
    }

    public int getMessageType() {
        return this.messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public Date getCreateDate() {
        return this.createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public boolean isSenderMyself() {
        return this.isSenderMyself;
    }

    public void setSenderMyself(boolean isSenderMyself) {
        this.isSenderMyself = isSenderMyself;
    }

    public int getSendingStatus() {
        return this.sendingStatus;
    }

    public void setSendingStatus(int sendingStatus) {
        this.sendingStatus = sendingStatus;
    }

    public Long getRepliedMessageId() {
        return this.repliedMessageId;
    }

    public void setRepliedMessageId(Long repliedMessageId) {
        this.repliedMessageId = repliedMessageId;
    }

    public Long getForwardedMessageId() {
        return this.forwardedMessageId;
    }

    public void setForwardedMessageId(Long forwardedMessageId) {
        this.forwardedMessageId = forwardedMessageId;
    }

    public Long getOriginalSenderId() {
        return this.originalSenderId;
    }

    public void setOriginalSenderId(Long originalSenderId) {
        this.originalSenderId = originalSenderId;
    }

    public int getSyncStatus() {
        return this.syncStatus;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    /** To-one relationship, resolved on first access. */
    public TextMessage getTextMessage() {
        Long __key = this.id;
        if (textMessage__resolvedKey == null || !textMessage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TextMessageDao targetDao = daoSession.getTextMessageDao();
            TextMessage textMessageNew = targetDao.load(__key);
            synchronized (this) {
                textMessage = textMessageNew;
                textMessage__resolvedKey = __key;
            }
        }
        return textMessage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setTextMessage(TextMessage textMessage) {
        synchronized (this) {
            this.textMessage = textMessage;
            id = textMessage == null ? null : textMessage.getId();
            textMessage__resolvedKey = id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public FileMessage getFileMessage() {
        Long __key = this.id;
        if (fileMessage__resolvedKey == null || !fileMessage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            FileMessageDao targetDao = daoSession.getFileMessageDao();
            FileMessage fileMessageNew = targetDao.load(__key);
            synchronized (this) {
                fileMessage = fileMessageNew;
                fileMessage__resolvedKey = __key;
            }
        }
        return fileMessage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setFileMessage(FileMessage fileMessage) {
        synchronized (this) {
            this.fileMessage = fileMessage;
            id = fileMessage == null ? null : fileMessage.getId();
            fileMessage__resolvedKey = id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public UserAddedToGroupEventMessage getUserAddedToGroupEventMessage() {
        Long __key = this.id;
        if (userAddedToGroupEventMessage__resolvedKey == null || !userAddedToGroupEventMessage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserAddedToGroupEventMessageDao targetDao = daoSession.getUserAddedToGroupEventMessageDao();
            UserAddedToGroupEventMessage userAddedToGroupEventMessageNew = targetDao.load(__key);
            synchronized (this) {
                userAddedToGroupEventMessage = userAddedToGroupEventMessageNew;
                userAddedToGroupEventMessage__resolvedKey = __key;
            }
        }
        return userAddedToGroupEventMessage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setUserAddedToGroupEventMessage(UserAddedToGroupEventMessage userAddedToGroupEventMessage) {
        synchronized (this) {
            this.userAddedToGroupEventMessage = userAddedToGroupEventMessage;
            id = userAddedToGroupEventMessage == null ? null : userAddedToGroupEventMessage.getId();
            userAddedToGroupEventMessage__resolvedKey = id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public UserRemovedFromGroupEventMessage getUserRemovedFromGroupEventMessage() {
        Long __key = this.id;
        if (userRemovedFromGroupEventMessage__resolvedKey == null || !userRemovedFromGroupEventMessage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserRemovedFromGroupEventMessageDao targetDao = daoSession.getUserRemovedFromGroupEventMessageDao();
            UserRemovedFromGroupEventMessage userRemovedFromGroupEventMessageNew = targetDao.load(__key);
            synchronized (this) {
                userRemovedFromGroupEventMessage = userRemovedFromGroupEventMessageNew;
                userRemovedFromGroupEventMessage__resolvedKey = __key;
            }
        }
        return userRemovedFromGroupEventMessage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setUserRemovedFromGroupEventMessage(UserRemovedFromGroupEventMessage userRemovedFromGroupEventMessage) {
        synchronized (this) {
            this.userRemovedFromGroupEventMessage = userRemovedFromGroupEventMessage;
            id = userRemovedFromGroupEventMessage == null ? null : userRemovedFromGroupEventMessage.getId();
            userRemovedFromGroupEventMessage__resolvedKey = id;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Message getRepliedMessage() {
        Long __key = this.repliedMessageId;
        if (repliedMessage__resolvedKey == null || !repliedMessage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageDao targetDao = daoSession.getMessageDao();
            Message repliedMessageNew = targetDao.load(__key);
            synchronized (this) {
                repliedMessage = repliedMessageNew;
                repliedMessage__resolvedKey = __key;
            }
        }
        return repliedMessage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setRepliedMessage(Message repliedMessage) {
        synchronized (this) {
            this.repliedMessage = repliedMessage;
            repliedMessageId = repliedMessage == null ? null : repliedMessage.getId();
            repliedMessage__resolvedKey = repliedMessageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Message getForwardedMessage() {
        Long __key = this.forwardedMessageId;
        if (forwardedMessage__resolvedKey == null || !forwardedMessage__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            MessageDao targetDao = daoSession.getMessageDao();
            Message forwardedMessageNew = targetDao.load(__key);
            synchronized (this) {
                forwardedMessage = forwardedMessageNew;
                forwardedMessage__resolvedKey = __key;
            }
        }
        return forwardedMessage;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setForwardedMessage(Message forwardedMessage) {
        synchronized (this) {
            this.forwardedMessage = forwardedMessage;
            forwardedMessageId = forwardedMessage == null ? null : forwardedMessage.getId();
            forwardedMessage__resolvedKey = forwardedMessageId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getSender() {
        Long __key = (long) this.senderId;
        if (sender__resolvedKey == null || !sender__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User senderNew = targetDao.load(__key);
            synchronized (this) {
                sender = senderNew;
                sender__resolvedKey = __key;
            }
        }
        return sender;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setSender(User sender) {
        if (sender == null) {
            throw new DaoException("To-one property 'senderId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.sender = sender;
            senderId = (int) sender.getUserId();
            sender__resolvedKey = (long) senderId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getOriginalSender() {
        Long __key = this.originalSenderId;
        if (originalSender__resolvedKey == null || !originalSender__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User originalSenderNew = targetDao.load(__key);
            synchronized (this) {
                originalSender = originalSenderNew;
                originalSender__resolvedKey = __key;
            }
        }
        return originalSender;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setOriginalSender(User originalSender) {
        synchronized (this) {
            this.originalSender = originalSender;
            originalSenderId = originalSender == null ? null : originalSender.getUserId();
            originalSender__resolvedKey = originalSenderId;
        }
    }

    /**
     * A copy of the row's columns; the copy stays attached to the same session, so its relations
     * resolve as the original's do.
     */
    @Override
    public Message clone() {
        Message message = new Message(id, messageId, chatId, senderId, messageType, createDate, isSenderMyself,
                sendingStatus, repliedMessageId, forwardedMessageId, originalSenderId, syncStatus);
        message.daoSession = daoSession;
        message.myDao = myDao;
        return message;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMessageDao() : null;
    }
}
