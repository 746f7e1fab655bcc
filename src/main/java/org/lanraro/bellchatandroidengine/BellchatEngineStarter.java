package org.lanraro.bellchatandroidengine;

import android.app.Application;

import org.greenrobot.greendao.database.Database;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoMaster;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.DaoSession;

public class BellchatEngineStarter {

    /**
     * Entry point of the SDK: hands the application and a database session to the IoC container and starts it.
     */
    public static void start(Application application) {

        // Set the application first, since every later step reads from this same container
        // instance.
        IocContainer.getInstance().setApplication(application);

        // Open the database for writing and build one greenDAO session, stored before start runs.
        Database db = IocContainer.getInstance().getMySqLiteOpenHelper().getWritableDb();
        DaoSession daoSession = new DaoMaster(db).newSession();
        IocContainer.getInstance().setDaoSession(daoSession);

        IocContainer.getInstance().start();


    }

}
