/*
 * Builds the SDK's presenters, helpers and managers around a single BellchatEngine taken from the
 * engine module's IocContainer when this singleton is first created. Presenters, SoundHelper,
 * NavigationManager and the date helper are new on each call, while the life-cycle monitor, music
 * player and file download manager come from their own shared instances. setApplication must be
 * called before getMusicPlayer or anything that uses it (the chat and media-header presenters),
 * because it reads the application context.
 */
package org.lanraro.bellchatsdk.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import androidx.annotation.NonNull;

import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatsdk.ui.chat.ChatPresenter;
import org.lanraro.bellchatsdk.ui.chat.ChatPresenterImpl;
import org.lanraro.bellchatsdk.ui.chat.ChatView;
import org.lanraro.bellchatsdk.ui.chatlist.ChatListPresenter;
import org.lanraro.bellchatsdk.ui.chatlist.ChatListPresenterImpl;
import org.lanraro.bellchatsdk.ui.chatlist.ChatListView;
import org.lanraro.bellchatsdk.util.customeview.mediaplayerview.MediaPlayerHeaderPresenter;
import org.lanraro.bellchatsdk.util.customeview.mediaplayerview.MediaPlayerHeaderPresenterImpl;
import org.lanraro.bellchatsdk.util.customeview.mediaplayerview.MediaPlayerHeaderView;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayerImpl;
import org.lanraro.bellchatsdk.util.navigationmanager.NavigationManager;
import org.lanraro.bellchatsdk.util.navigationmanager.NavigationManagerImpl;
import org.lanraro.bellchatsdk.util.sound.SoundHelper;
import org.lanraro.bellchatsdk.util.sound.SoundHelperImpl;

public class IocContainer {
    private static IocContainer INSTANCE;
    private BellchatEngine bellchatEngine;
    private Application application;

    /**
     * The engine reference is captured once here and reused for every object this container
     * builds.
     */
    private IocContainer() {
        bellchatEngine = org.lanraro.bellchatandroidengine.IocContainer.getInstance().getBellchatEngine();
    }

    public static IocContainer getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new IocContainer();
        }
        return INSTANCE;
    }

    public void setApplication(Application application) {
        this.application = application;
    }


    private AppLifeCycleMonitor getAppLifeCycleManager() {
        return AppLifeCycleMonitorImpl.Companion.getInstance();
    }


    public SoundHelper getSoundHelper(Context context) {
        return new SoundHelperImpl(getAppLifeCycleManager(), context);
    }

    public ChatPresenter getChatPresenter(ChatView view, Activity activity) {
        return new ChatPresenterImpl(view, getFileMessageDownloadManager(activity), getAppLifeCycleManager(), getMusicPlayer(), activity, getBellchatEngine());
    }

    public NavigationManager getNavigationManager(Activity activity) {
        return new NavigationManagerImpl(activity);
    }

    /**
     * The download manager is a singleton, so the directory, DownloadManagerPro and settings from
     * the first call, tied to the first Activity passed, are kept; later calls still evaluate
     * getDownloadManagerPro(activity) but its result is ignored.
     */
    private FileMessageDownloadManager getFileMessageDownloadManager(Activity activity) {
        return FileMessageDownloadManagerImpl.getInstance(bellchatEngine.getConfigProvider().getDownloadSavePath(), bellchatEngine.getDownloadManagerPro(activity), bellchatEngine.getSettingManager(), getBellchatEngine());
    }

    public BellchatEngine getBellchatEngine() {
        return bellchatEngine;
    }


    @NonNull
    public MusicPlayerImpl getMusicPlayer() {
        // Throws NullPointerException if setApplication has not been called, since application is
        // still null.
        return MusicPlayerImpl.Companion.getInstance(application.getApplicationContext());
    }

    public ChatListPresenter getChatListPresenter(ChatListView view, Activity activity) {
        return new ChatListPresenterImpl(view, getAppLifeCycleManager(), activity, bellchatEngine);
    }

    public PersianDateHelperImpl getPersianDateHelper() {
        return new PersianDateHelperImpl();
    }

    public MediaPlayerHeaderPresenter getMediaHeaderPresenter(MediaPlayerHeaderView view) {
        return new MediaPlayerHeaderPresenterImpl(view, getMusicPlayer(), getBellchatEngine());
    }
}
