package org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage;

import java.util.Date;

import org.greenrobot.greendao.DaoException;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDao;

/**
 * Entity mapped to table "USER_REMOVED_FROM_GROUP_EVENT_MESSAGE". Its id is the id of the Message
 * row it belongs to.
 */
public class UserRemovedFromGroupEventMessage {

    private Long id;
    private int deletedByUserId;
    private int deletedUserId;
    private Date deletedOn;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private User deletedByUser;
    private transient Long deletedByUser__resolvedKey;

    private User deletedUser;
    private transient Long deletedUser__resolvedKey;

    public UserRemovedFromGroupEventMessage(Long id, int deletedByUserId, int deletedUserId, Date deletedOn) {
        this.id = id;
        this.deletedByUserId = deletedByUserId;
        this.deletedUserId = deletedUserId;
        this.deletedOn = deletedOn;
    }

    public UserRemovedFromGroupEventMessage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getDeletedByUserId() {
        return this.deletedByUserId;
    }

    public void setDeletedByUserId(int deletedByUserId) {
        this.deletedByUserId = deletedByUserId;
    }

    public int getDeletedUserId() {
        return this.deletedUserId;
    }

    public void setDeletedUserId(int deletedUserId) {
        this.deletedUserId = deletedUserId;
    }

    public Date getDeletedOn() {
        return this.deletedOn;
    }

    public void setDeletedOn(Date deletedOn) {
        this.deletedOn = deletedOn;
    }

    /** To-one relationship, resolved on first access. */
    public User getDeletedByUser() {
        Long __key = (long) this.deletedByUserId;
        if (deletedByUser__resolvedKey == null || !deletedByUser__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User deletedByUserNew = targetDao.load(__key);
            synchronized (this) {
                deletedByUser = deletedByUserNew;
                deletedByUser__resolvedKey = __key;
            }
        }
        return deletedByUser;
    }

    /** To-one relationship, resolved on first access. */
    public User getDeletedUser() {
        Long __key = (long) this.deletedUserId;
        if (deletedUser__resolvedKey == null || !deletedUser__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User deletedUserNew = targetDao.load(__key);
            synchronized (this) {
                deletedUser = deletedUserNew;
                deletedUser__resolvedKey = __key;
            }
        }
        return deletedUser;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
