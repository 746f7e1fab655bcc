/*
 * Static entry point that starts the engine, registers the client when needed, and afterwards
 * opens chat screens or registers push tokens. Two static flags hold the state: inProgress while a
 * start is running, and isSDKStarted once the engine reports a registered client. startChatList,
 * startChat and registerToken throw until start has succeeded, so start must come first.
 */
package org.lanraro.bellchatsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.BellchatEngineStarter;
import org.lanraro.bellchatandroidengine.Callback;
import org.lanraro.bellchatandroidengine.data.remote.http.push.PushTokenRegisterCallback;
import org.lanraro.bellchatsdk.ui.chatlist.ChatListActivity;
import org.lanraro.bellchatsdk.util.IocContainer;
import org.lanraro.bellchatsdk.util.customeview.FontManager;

public class BellchatSdk {

    private static boolean inProgress;
    private static boolean isSDKStarted;

    public static synchronized void start(Application application, String serverAddress, String appId, final String mobileNumber, final Callback<Boolean> startCallBack) {

        // A second start while registration is pending fails fast instead of running the whole
        // sequence twice.
        if (inProgress)
            throw new RuntimeException("SDK is in progress!");

        if (!isSDKStarted) {
            inProgress = true;
            FontManager.init(application.getAssets());
            // Start Engine
            BellchatEngineStarter.start(application);

            BellchatEngine bellchatEngine = IocContainer.getInstance().getBellchatEngine();
            IocContainer.getInstance().setApplication(application);


            // A null engine from the container counts as a failed start: the flag is cleared and
            // the callback receives false.
            if (bellchatEngine == null) {
                inProgress = false;
                startCallBack.callback(false);
                Log.e("SDK", "Error in start engine");
                return;
            }

            // An already registered client skips registration and reports success at once.
            if (bellchatEngine.isClientRegistered()) {
                inProgress = false;
                isSDKStarted = true;
                startCallBack.callback(true);
                return;
            }


            // Register Client
            bellchatEngine.register(serverAddress, appId, mobileNumber, new Callback<Boolean>() {
                @Override
                public void callback(Boolean result) {
                    // On this path the in-progress flag is cleared only here, so every further
                    // start throws until register calls back; a false result leaves isSDKStarted
                    // false so a later start tries again.
                    inProgress = false;
                    isSDKStarted = result;
                    startCallBack.callback(result);
                }
            });
        } else {
            // Already started: success is reported without touching the engine.
            inProgress = false;
            startCallBack.callback(true);
        }
    }

    public static boolean isInProgress() {
        return inProgress;
    }

    public static void startChatList(Context context) {
        if (!isSDKStarted)
            throw new RuntimeException("SDK is not started!");
        Intent intent = new Intent(context, ChatListActivity.class);
        context.startActivity(intent);
    }

    public static void startChat(Activity activity, String chatId) {
        if (!isSDKStarted)
            throw new RuntimeException("SDK is not started!");

        IocContainer.getInstance().getNavigationManager(activity).showChatView(chatId, false);
    }

    public static void registerToken(String pushToken, PushTokenRegisterCallback callback) {
        if (!isSDKStarted)
            throw new RuntimeException("SDK is not started!");


        // The client token is read from the engine and sent together with the push token.
        String token = IocContainer.getInstance().getBellchatEngine().getToken();
        IocContainer.getInstance().getBellchatEngine().registerPushToken(token, pushToken, callback);
    }

}
