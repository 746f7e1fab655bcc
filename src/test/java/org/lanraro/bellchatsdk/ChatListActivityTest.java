package org.lanraro.bellchatsdk;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lanraro.bellchatandroidengine.BellchatEngineStarter;
import org.lanraro.bellchatandroidengine.IocContainer;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.Chat;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatManagerImpl;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoMaster;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;
import org.lanraro.bellchatandroidengine.data.local.messaging.chatuser.ChatUserDalImpl;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManager;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageManagerImpl;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageType;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SyncStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.TextMessage;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDal;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDalImpl;
import org.lanraro.bellchatandroidengine.data.local.preference.client.ClientManager;
import org.lanraro.bellchatandroidengine.data.remote.mqtt.messaging.callback.SentMessageCallback;
import org.lanraro.bellchatsdk.ui.chatlist.ChatListActivity;
import org.lanraro.bellchatsdk.util.customeview.FontManager;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The chat SDK's list screen shows the chats and last messages stored through its own DAOs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatListActivityTest {

    @Test
    public void listShowsStoredChatWithItsLastMessage() {
        Application app = RuntimeEnvironment.getApplication();
        BellchatEngineStarter.start(app);
        ClientManager client = IocContainer.getInstance().getClientManager();
        client.setMobileNumber("09120000000");
        client.setClientUserId(7);
        client.setToken("T");

        DaoSession s = new DaoMaster(IocContainer.getInstance().getMySqLiteOpenHelper().getWritableDb()).newSession();
        UserDal users = new UserDalImpl(s.getUserDao(), s.getChatDao());
        ChatManager chats = new ChatManagerImpl(s.getChatDao(), s.getUserDao(), new ChatUserDalImpl(s.getChatUserDao(), s), users);
        MessageManager messages = new MessageManagerImpl(s.getMessageDao(), s.getTextMessageDao(), s.getFileMessageDao(),
                s.getUserAddedToGroupEventMessageDao(), s.getUserRemovedFromGroupEventMessageDao());
        users.add(new User(7, "Me", "", "09120000000", ""));
        users.add(new User(8, "Agent", "", "", "support"));
        chats.add(new Chat(null, "c1", "Support", "", false));
        messages.add(new Message(null, "m1", "c1", 8, MessageType.TEXT.getValue(), new Date(), false,
                SendingMessageStatus.RECEIVED.getValue(), null, null, null, SyncStatus.COMPLETE.getValue()),
                new TextMessage(null, "hello there", false));

        org.lanraro.bellchatsdk.util.IocContainer.getInstance().setApplication(app);
        FontManager.init(app.getAssets());
        ActivityController<ChatListActivity> controller = Robolectric.buildActivity(ChatListActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        RecyclerView list = controller.setup().get().findViewById(R.id.rvChatList);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Support", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
        assertEquals("hello there", ((TextView) list.getChildAt(0).findViewById(R.id.tvMessage)).getText().toString());

        // A reply of mine, still sending, becomes the chat's last message; the engine then reports it sent,
        // giving the message id first and the chat id second.
        messages.add(new Message(null, "m2", "c1", 7, MessageType.TEXT.getValue(), new Date(System.currentTimeMillis() + 1000), true,
                SendingMessageStatus.SENDING.getValue(), null, null, null, SyncStatus.COMPLETE.getValue()),
                new TextMessage(null, "thanks", false));
        controller.pause().resume();
        ((SentMessageCallback) ReflectionHelpers.getField(controller.get(), "presenter")).onMessageSent("m2", "c1");
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(app.getString(R.string.icon_sent), ((TextView) list.getChildAt(0).findViewById(R.id.tvDelivery)).getText().toString());
    }
}
