package org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage;

import org.greenrobot.greendao.DaoException;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDao;

/**
 * Entity mapped to table "USER_ADDED_TO_GROUP_EVENT_MESSAGE". Its id is the id of the Message row
 * it belongs to.
 */
public class UserAddedToGroupEventMessage {

    private Long id;
    private int addedByUserId;
    private long addedUserId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private User addedUser;
    private transient Long addedUser__resolvedKey;

    private User addedByUser;
    private transient Long addedByUser__resolvedKey;

    public UserAddedToGroupEventMessage(Long id, int addedByUserId, long addedUserId) {
        this.id = id;
        this.addedByUserId = addedByUserId;
        this.addedUserId = addedUserId;
    }

    public UserAddedToGroupEventMessage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAddedByUserId() {
        return this.addedByUserId;
    }

    public void setAddedByUserId(int addedByUserId) {
        this.addedByUserId = addedByUserId;
    }

    public long getAddedUserId() {
        return this.addedUserId;
    }

    public void setAddedUserId(long addedUserId) {
        this.addedUserId = addedUserId;
    }

    /** To-one relationship, resolved on first access. */
    public User getAddedUser() {
        Long __key = (long) this.addedUserId;
        if (addedUser__resolvedKey == null || !addedUser__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User addedUserNew = targetDao.load(__key);
            synchronized (this) {
                addedUser = addedUserNew;
                addedUser__resolvedKey = __key;
            }
        }
        return addedUser;
    }

    /** To-one relationship, resolved on first access. */
    public User getAddedByUser() {
        Long __key = (long) this.addedByUserId;
        if (addedByUser__resolvedKey == null || !addedByUser__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            UserDao targetDao = daoSession.getUserDao();
            User addedByUserNew = targetDao.load(__key);
            synchronized (this) {
                addedByUser = addedByUserNew;
                addedByUser__resolvedKey = __key;
            }
        }
        return addedByUser;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }
}
