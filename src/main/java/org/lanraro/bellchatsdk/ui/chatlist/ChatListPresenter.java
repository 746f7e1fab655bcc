package org.lanraro.bellchatsdk.ui.chatlist;

/**
 * Lifecycle hooks the chat list screen forwards from its activity.
 */
public interface ChatListPresenter {
    void onInit();

    void onViewResumed();

    void onPermissionGranted(int requestCode);

    void onViewDestroy();

    void stoppedActivity();
}
