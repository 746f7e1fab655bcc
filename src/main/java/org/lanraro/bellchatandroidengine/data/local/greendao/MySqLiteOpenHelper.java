package org.lanraro.bellchatandroidengine.data.local.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.ChatDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.chatuser.ChatUserDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserAddedToGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.eventmessage.UserRemovedFromGroupEventMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoMaster;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.FileMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.TextMessageDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.messagequeue.MessageQueueDao;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.UserDao;
import org.lanraro.bellchatandroidengine.data.local.preference.PreferenceDao;

/**
 * Opens the engine's database. Tables are created on first open; an upgrade keeps the stored rows
 * through the MigrationHelper instead of dropping them.
 */
public class MySqLiteOpenHelper extends DaoMaster.OpenHelper {

    private final MigrationHelper migrationHelper;

    public MySqLiteOpenHelper(Context context, String name, MigrationHelper migrationHelper) {
        super(context, name);
        this.migrationHelper = migrationHelper;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        migrationHelper.migrate(db, PreferenceDao.class, MessageDao.class, TextMessageDao.class,
                FileMessageDao.class, UserAddedToGroupEventMessageDao.class,
                UserRemovedFromGroupEventMessageDao.class, UserDao.class, ChatDao.class, ChatUserDao.class,
                MessageQueueDao.class);
    }
}
