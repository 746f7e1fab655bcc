package org.lanraro.bellchatandroidengine.data.local.messaging.user;

/**
 * Local store of the users the client has met in its chats and contacts.
 */
public interface UserDal {

    /**
     * Null when no user has this id.
     */
    User get(long userId);

    void add(User user);

    void update(User user);

    void deleteAll();
}
