package org.lanraro.bellchatandroidengine.data.local.messaging.user;

import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatDao;

public class UserDalImpl implements UserDal {

    private UserDao userDao;
    private ChatDao chatDao;

    public UserDalImpl(UserDao userDao, ChatDao chatDao) {
        this.userDao = userDao;
        this.chatDao = chatDao;
    }

    @Override
    public User get(long userId) {
        return userDao.load(userId);
    }

    /**
     * A user already stored under the same id is replaced.
     */
    @Override
    public void add(User user) {
        userDao.insertOrReplace(user);
    }

    @Override
    public void update(User user) {
        userDao.update(user);
    }

    @Override
    public void deleteAll() {
        userDao.deleteAll();
    }
}
