package org.lanraro.bellchatsdk.ui.chatlist;

import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatsdk.R;
import org.lanraro.bellchatsdk.ui.ConfirmDialogCallback;
import org.lanraro.bellchatsdk.ui.chatlist.list.ChatListAdapter;
import org.lanraro.bellchatsdk.ui.chatlist.list.ChatListCallback;
import org.lanraro.bellchatsdk.ui.chatlist.list.ChatListItem;
import org.lanraro.bellchatsdk.util.IocContainer;
import org.lanraro.bellchatsdk.util.customeview.CustomButton;
import org.lanraro.bellchatsdk.util.customeview.CustomTextView;

/**
 * Screen listing the user's chats. The presenter makes all decisions; this class only binds views
 * and forwards lifecycle events to it.
 */
public class ChatListActivity extends AppCompatActivity implements ChatListView {

    private ChatListPresenter presenter;
    private BellchatEngine bellchatEngine;
    private ChatListAdapter chatListAdapter;

    RecyclerView rvChatList;

    CustomTextView tvEmptyStateTitle;

    CustomTextView tvEmptyStateMessage;

    CustomTextView tvConnectingStatus;

    CustomTextView tvReconnect;

    CustomTextView tvChangeUrl;

    CustomTextView tvDelete;

    private CustomButton btnBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_list);

        rvChatList = (RecyclerView) findViewById(R.id.rvChatList);
        tvEmptyStateTitle = (CustomTextView) findViewById(R.id.tvEmptyStateTitle);
        tvEmptyStateMessage = (CustomTextView) findViewById(R.id.tvEmptyStateMessage);
        tvConnectingStatus = (CustomTextView) findViewById(R.id.tvConnectingStatus);
        tvReconnect = (CustomTextView) findViewById(R.id.tvReconnect);
        tvChangeUrl = (CustomTextView) findViewById(R.id.tvChangeUrl);
        tvDelete = (CustomTextView) findViewById(R.id.tvDelete);
        btnBack = (CustomButton) findViewById(R.id.btnBack);

        btnBack.setOnClickListener(btnBackClick());

        // The engine is fetched here because initializeChatList passes it to every adapter it
        // builds.
        bellchatEngine = IocContainer.getInstance().getBellchatEngine();
        presenter = IocContainer.getInstance().getChatListPresenter(this, this);

        // Must run after the views are bound, since onInit may call showConnectingView right away.
        presenter.onInit();
    }

    private View.OnClickListener btnBackClick()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The presenter is called once per granted permission, so a request granting two
        // permissions reports the same requestCode twice.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                presenter.onPermissionGranted(requestCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onViewDestroy();
    }

    //Overridden methods from ChatListView
    @Override
    public void updateMessageStatus(String messageId, SendingMessageStatus status) {
        // The adapter exists only after the first list or item is shown; status updates that
        // arrive before that are dropped.
        if (chatListAdapter != null)
            chatListAdapter.updateMessageStatus(messageId, status);
    }

    @Override
    public void showEmptyStateView() {
        tvEmptyStateMessage.setVisibility(View.VISIBLE);
        tvEmptyStateTitle.setVisibility(View.VISIBLE);

        // Clears rows from an earlier list so the empty state is not shown alongside stale chats.
        if (chatListAdapter != null)
            chatListAdapter.clearData();
    }

    @Override
    public void showChatList(ArrayList<ChatListItem> chatItems) {
        initializeChatList(chatItems);
    }

    /**
     * Builds a new layout manager and adapter on every call, so each resume replaces the previous
     * adapter and its rows.
     */
    private void initializeChatList(ArrayList<ChatListItem> chatItems) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvChatList.setLayoutManager(mLayoutManager);
        chatListAdapter = new ChatListAdapter(this, chatItems, IocContainer.getInstance().getPersianDateHelper(), new ChatListCallback() {
            @Override
            public void onItemClick(ChatListItem chatItem) {
                goToChatPage(chatItem.getChatId(), chatItem.isGroupChat());
            }
        }, bellchatEngine);
        rvChatList.setAdapter(chatListAdapter);
    }

    @Override
    public void hideEmptyStateView() {
        // INVISIBLE keeps the views' layout space, so toggling the empty state does not shift
        // surrounding views.
        tvEmptyStateMessage.setVisibility(View.INVISIBLE);
        tvEmptyStateTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showConnectingView() {
        tvConnectingStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideConnectingView() {
        tvConnectingStatus.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateChatLastMessage(ChatListItem chatListItem) {
        if (chatListAdapter != null)
            chatListAdapter.updateLastMessage(chatListItem);
    }

    @Override
    public void addChatListItem(ChatListItem item) {
        // If no list exists yet, the first item creates it. Later items are appended to the
        // existing adapter.
        if (chatListAdapter == null) {
            ArrayList<ChatListItem> items = new ArrayList<>();
            items.add(item);
            initializeChatList(items);
        } else {
            chatListAdapter.addItem(item);
        }
    }

    @Override
    public void goToChatPage(String chatId, boolean isGroupChat) {
        IocContainer.getInstance().getNavigationManager(this)
                .showChatView(chatId, isGroupChat);
    }

    @Override
    public void showWifiConnectionError(final ConfirmDialogCallback confirmDialogCallback) {
        // The callback decides what the retry action repeats.
        IocContainer.getInstance().getNavigationManager(this)
                .showConfirmView(getString(R.string.error),
                        getString(R.string.error_wifi),
                        getString(R.string.dialog_retry),
                        null,
                        confirmDialogCallback);
    }

    @Override
    protected void onStop() {
        // Runs before super.onStop so the presenter still sees this activity counted in the
        // lifecycle monitor and stops the engine if it is the last one.
        presenter.stoppedActivity();
        super.onStop();
    }
}
