package org.lanraro.bellchatsdk.util.navigationmanager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatsdk.ui.ConfirmDialog;
import org.lanraro.bellchatsdk.ui.ConfirmDialogCallback;
import org.lanraro.bellchatsdk.ui.chat.ChatActivity;
import org.lanraro.bellchatsdk.ui.chatlist.ChatListActivity;

/**
 * Opens the SDK's screens and dialogs from the given activity. Files are handed to other apps
 * through GenericFileProvider, under the authority "<package>.bellchat.fileprovider".
 */
public class NavigationManagerImpl implements NavigationManager {

    private static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".bellchat.fileprovider";

    private Activity activity;

    public NavigationManagerImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showChatListView() {
        activity.startActivity(new Intent(activity, ChatListActivity.class));
    }

    @Override
    public void showChatView(String chatId, boolean isGroupChat) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(CHAT_ID_KEY, chatId);
        intent.putExtra(IS_GROUP_CHAT_KEY, isGroupChat);
        activity.startActivity(intent);
    }

    @Override
    public void showConfirmView(String title, String message, String textBtnPositive, String textBtnNegative, ConfirmDialogCallback callback) {
        if (activity.isFinishing())
            return;
        new ConfirmDialog(activity, title, message, textBtnPositive, textBtnNegative, callback).show();
    }

    /**
     * The SDK has no gallery screen of its own: the image at initPosition is opened in the
     * device's image viewer.
     */
    @Override
    public void showImageSliderView(ArrayList<Message> messages, int initPosition) {
        if (messages == null || initPosition < 0 || initPosition >= messages.size())
            return;
        Message message = messages.get(initPosition);
        if (message.getFileMessage() != null)
            viewFile(message.getFileMessage().getFilePath());
    }

    @Override
    public void viewFile(String filePath) {
        if (filePath == null || filePath.isEmpty())
            return;
        File file = new File(filePath);
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + FILE_PROVIDER_AUTHORITY_SUFFIX, file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
