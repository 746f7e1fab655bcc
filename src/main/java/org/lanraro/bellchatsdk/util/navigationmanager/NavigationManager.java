package org.lanraro.bellchatsdk.util.navigationmanager;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatsdk.ui.ConfirmDialogCallback;

/**
 * Argument keys shared by whoever passes navigation arguments and whoever reads them; both sides
 * match on these string values, so they must stay in step.
 */
public interface NavigationManager {

    String USER_ID_KEY = "userId";
    String USERS_LIST_KEY = "userListKey";
    String CHAT_ID_KEY = "chatId";
    String IS_GROUP_CHAT_KEY = "isGroupChat";
    String IS_FROM_NOTIF_KEY = "isFromNotif";
    String FORWARD_MESSAGE = "forwardMessage";

    void showChatListView();

    void showChatView(String chatId, boolean isGroupChat);

    void showConfirmView(String title, String message, String textBtnPositive, String textBtnNegative, ConfirmDialogCallback callback);

    void showImageSliderView(ArrayList<Message> messages, int initPosition);

    void viewFile(String filePath);
}
