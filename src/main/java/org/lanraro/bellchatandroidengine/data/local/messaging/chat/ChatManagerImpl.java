package org.lanraro.bellchatandroidengine.data.local.messaging.chat;

import java.util.ArrayList;
import java.util.List;

import org.lanraro.bellchatandroidengine.data.local.messaging.chatuser.ChatUserDal;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDal;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDao;
import org.lanraro.bellchatandroidengine.data.remote.http.chatInfo.ChatInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.createchat.creategroupchat.GroupInfoResponse;
import org.lanraro.bellchatandroidengine.data.remote.http.user.userinfo.UserInfoResponse;

public class ChatManagerImpl implements ChatManager {

    private ChatDao chatDao;
    private UserDao userDao;
    private ChatUserDal chatUserDal;
    private UserDal userDal;

    public ChatManagerImpl(ChatDao chatDao, UserDao userDao, ChatUserDal chatUserDal, UserDal userDal) {
        this.chatDao = chatDao;
        this.userDao = userDao;
        this.chatUserDal = chatUserDal;
        this.userDal = userDal;
    }

    @Override
    public Chat get(String chatId) {
        return chatDao.queryBuilder().where(ChatDao.Properties.ChatId.eq(chatId)).limit(1).unique();
    }

    /**
     * A chat already stored under the same chat id is overwritten rather than doubled.
     */
    @Override
    public void add(Chat chat) {
        Chat stored = get(chat.getChatId());
        if (stored != null)
            chat.setId(stored.getId());
        chatDao.insertOrReplace(chat);
    }

    @Override
    public ArrayList<Chat> getAll() {
        return new ArrayList<>(chatDao.loadAll());
    }

    @Override
    public void delete(Chat chat) {
        if (chat == null)
            return;
        chatUserDal.deleteChatUsers(chat.getChatId());
        chatDao.delete(chat);
    }

    @Override
    public void deleteAll() {
        chatUserDal.deleteAll();
        chatDao.deleteAll();
    }

    @Override
    public Chat updateChatAndItsUsers(ChatInfoResponse chatInfoResponse, String chatId) {
        return updateChatAndItsUsers(chatId, chatInfoResponse.getTitle(), chatInfoResponse.getAvatarUrl(),
                chatInfoResponse.isChatGroup(), chatInfoResponse.getMembers());
    }

    @Override
    public Chat updateChatAndItsUsers(GroupInfoResponse groupInfoResponse, String chatId) {
        return updateChatAndItsUsers(chatId, groupInfoResponse.getTitle(), groupInfoResponse.getAvatarUrl(),
                true, groupInfoResponse.getMembers());
    }

    private Chat updateChatAndItsUsers(String chatId, String title, String avatarUrl, boolean isGroupChat,
                                       List<UserInfoResponse> members) {
        Chat chat = get(chatId);
        if (chat == null)
            chat = new Chat(null, chatId, title, avatarUrl, isGroupChat);
        chat.setName(title);
        chat.setAvatarUrl(avatarUrl);
        chat.setIsGroupChat(isGroupChat);
        chatDao.insertOrReplace(chat);

        if (members != null) {
            List<Long> userIds = new ArrayList<>();
            for (UserInfoResponse member : members) {
                long userId = member.getUserId();
                User user = userDal.get(userId);
                // The mobile number is only known for the client itself and for contacts, so a
                // stored one is kept.
                String mobileNumber = user == null ? "" : user.getMobileNumber();
                userDal.add(new User(userId, member.getDisplayName(), member.getAvatarUrl(), mobileNumber,
                        member.getJobTitle()));
                userIds.add(userId);
            }
            chatUserDal.setChatUsers(chatId, userIds);
        }
        return chat;
    }

    @Override
    public ArrayList<User> getChatUsers(Chat chat) {
        ArrayList<User> users = new ArrayList<>();
        for (Long userId : chatUserDal.getUserIds(chat.getChatId())) {
            User user = userDao.load(userId);
            if (user != null)
                users.add(user);
        }
        return users;
    }

    @Override
    public Chat getInvidualChatWith(long userId) {
        for (String chatId : chatUserDal.getChatIds(userId)) {
            Chat chat = get(chatId);
            if (chat != null && !chat.isGroupChat())
                return chat;
        }
        return null;
    }
}
