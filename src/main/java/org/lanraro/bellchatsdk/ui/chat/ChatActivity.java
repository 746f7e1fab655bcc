/*
 * Shows one chat's messages in a reverse-laid-out RecyclerView, so adapter position 0 sits at the
 * bottom, and lets the user compose text messages and replies. onCreate reads chatId, isGroupChat
 * and isFromNotif from the intent extras and hands them to a presenter. The presenter then drives
 * the screen through the ChatView callbacks, and each callback that touches the adapter runs on
 * the UI thread. initMessageList must run before the other list callbacks, because it builds
 * chatAdapter and endlessScrollListener. The shared flag isLastMessageIncludedInMessagesList
 * records whether the loaded window reaches the newest message. It decides whether live messages
 * are inserted, whether the scroll-to-bottom bar shows, and whether that bar scrolls or asks the
 * presenter to reload.
 */
package org.lanraro.bellchatsdk.ui.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import org.lanraro.bellchatandroidengine.BellchatEngine;
import org.lanraro.bellchatandroidengine.data.local.messaging.chat.Chat;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.Message;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.MessageType;
import org.lanraro.bellchatandroidengine.data.local.messaging.message.SendingMessageStatus;
import org.lanraro.bellchatandroidengine.data.local.messaging.user.User;
import org.lanraro.bellchatsdk.R;
import org.lanraro.bellchatsdk.ui.ConfirmDialogCallback;
import org.lanraro.bellchatsdk.util.IocContainer;
import org.lanraro.bellchatsdk.util.TwoSidedEndlessRecyclerViewScrollListener;
import org.lanraro.bellchatsdk.util.customeview.CustomButton;
import org.lanraro.bellchatsdk.util.customeview.CustomEditText;
import org.lanraro.bellchatsdk.util.customeview.CustomTextView;
import org.lanraro.bellchatsdk.util.mediaplayer.MusicPlayerState;
import org.lanraro.bellchatsdk.util.sound.SoundHelper;

public class ChatActivity extends AppCompatActivity implements ChatView {

    /**
     * Sent to the presenter as the page size. scrollToIndex also uses it as the distance limit for
     * choosing a smooth scroll over a jump.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Starts from the isFromNotif extra. It is cleared by tapping the message field or by any
     * scroll, and while it is true, incoming messages from others do not auto-scroll the list.
     */
    private boolean isOpenedByNotif = false;
    private ChatPresenter presenter;
    private BellchatEngine bellchatEngine;
    /**
     * Copied from the intent in onCreate and passed once to presenter.onInit.
     */
    private String chatId;
    private RecyclerView rvChat;
    private CustomEditText txtMessage;
    /**
     * Not referenced anywhere below after declaration.
     */
    private LinearLayout llSendMessage;
    private ChatAdapter chatAdapter;
    private ConstraintLayout clBottom;
    private CustomButton btnBottom;
    private CustomTextView tvUnreadMesseges;
    /**
     * True when the loaded window contains the newest message of the chat. initMessageList,
     * rePopulateChatList and the list version of appendToMessageListHead overwrite it, and the
     * single-message path only reads it.
     */
    private boolean isLastMessageIncludedInMessagesList;
    private LinearLayoutManager manager;
    private TwoSidedEndlessRecyclerViewScrollListener endlessScrollListener;
    private SoundHelper soundHelper;
    /**
     * Counts messages from other users that arrive while the list is scrolled away from the
     * bottom. It is shown on tvUnreadMesseges and reset once the list returns near the newest
     * items.
     */
    private int unSeenMessagesCount = 0;
    private CustomTextView tvName;
    private View vSeprator;
    private ImageView imgAvatar;
    private CustomTextView tvCloseReply;
    private CustomTextView tvReply;
    private CustomTextView tvReplyName;
    private View vSepratorReplyEdit;
    private CustomTextView tvGoToReplyMessage;
    private View clReply;
    private CustomTextView tvSend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        rvChat = findViewById(R.id.rvChat);
        tvReply = findViewById(R.id.tvReply);
        vSepratorReplyEdit = findViewById(R.id.vSepratorReplyEdit);
        tvGoToReplyMessage = findViewById(R.id.tvGoToReplyMessage);
        tvReplyName = findViewById(R.id.tvReplyName);
        clReply = findViewById(R.id.clReply);
        clBottom = findViewById(R.id.clBottom);
        tvSend = findViewById(R.id.tvSend);
        txtMessage = findViewById(R.id.txtMessage);
        llSendMessage = findViewById(R.id.llSendMessage);
        vSeprator = findViewById(R.id.vSeprator);
        imgAvatar = findViewById(R.id.imgAvatar);
        btnBottom = findViewById(R.id.btnBottom);
        tvUnreadMesseges = findViewById(R.id.tvUnreadMesseges);
        tvName = findViewById(R.id.tvName);
        tvCloseReply = findViewById(R.id.tvCloseReply);

        tvCloseReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelReply();
            }
        });

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Posted to rvChat so the check runs after pending layout. If the newest message is
        // loaded, it scrolls to position 0, the bottom; otherwise it asks the presenter to load
        // the latest page instead.
        findViewById(R.id.btnBottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvChat.post(new Runnable() {
                    @Override
                    public void run() {
                        if(isLastMessageIncludedInMessagesList){
                            scrollToIndex(0);
                        }else{
                            presenter.onAbsentLastOfListRequested();
                        }
                    }
                });
            }
        });
        soundHelper = IocContainer.getInstance().getSoundHelper(this);
        // getExtras() is dereferenced directly, so the activity must be started with extras that
        // carry chatId.
        chatId = getIntent().getExtras().getString("chatId");
        boolean isGroupChat = getIntent().getExtras().getBoolean("isGroupChat", false);
        isOpenedByNotif = getIntent().getExtras().getBoolean("isFromNotif", false);
        bellchatEngine = IocContainer.getInstance().getBellchatEngine();
        // The presenter is wired only after every view field is bound, because onInit may call
        // back into ChatView methods that use them.
        presenter = IocContainer.getInstance().getChatPresenter(this, this);
        // Passes PAGE_SIZE, 20, as the page size the presenter should load.
        presenter.onInit(chatId, isGroupChat, PAGE_SIZE);

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reply mode is detected by whether the reply panel is visible. Its message id
                // comes from the tag that showReplyView put on tvReply, and the panel is hidden
                // after sending.
                if(clReply.getVisibility() == View.VISIBLE){
                    presenter.onSendTextMessageRequested(txtMessage.getText().toString(), tvReply.getTag().toString() , null);
                    cancelReply();
                }else{
                    presenter.onSendTextMessageRequested(txtMessage.getText().toString(), null, null);
                }
            }
        });


        txtMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap in the input field ends notification mode, so later messages
                // arriving while the list is at the end will auto-scroll.
                isOpenedByNotif = false;
            }
        });

        txtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // The send button is hidden when the text is empty or whitespace only. For
                // example, "   " trims to "" and hides it, while " hi " shows it.
                if (s.toString().trim().isEmpty()) {
                    tvSend.setVisibility(View.GONE);
                } else {
                    tvSend.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {

            }
        });

    }

    /**
     * Only hides the reply container. The tags on tvReply and tvGoToReplyMessage and the separator
     * visibility are left as they were, and the next showReplyView overwrites them.
     */
    private void cancelReply() {
        clReply.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty result array, as happens when the request is cancelled, starts as not granted.
        // Any single denial also clears the flag, and the presenter is told only when every
        // permission was granted.
        boolean allGranted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            presenter.onPermissionGranted(requestCode);
        }
    }


    @Override
    public void initMessageList(final boolean isGroupChat, final ArrayList<Message> messages, final boolean isLastMessageIncluded) {

        // Runs on the UI thread because it rebuilds views and the adapter. When the presenter
        // calls it again, it replaces everything set up by an earlier call.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                isLastMessageIncludedInMessagesList = isLastMessageIncluded;

                // show or hide the scroll-to-bottom bar depending on the scroll position
                rvChat.clearOnScrollListeners();
                rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                        if(dx != 0 || dy != 0){
                            isOpenedByNotif = false;
                        }

                        // With reverse layout, the first visible position is the lowest visible
                        // item, so a value under 6 means one of the six newest items is on screen.
                        // For example, position 3 with the newest loaded hides the bar and zeroes
                        // the badge, while position 8 shows the bar.
                        LinearLayoutManager layoutManager = (LinearLayoutManager)rvChat.getLayoutManager();
                        int position = layoutManager.findFirstVisibleItemPosition();
                        if(position < 6 && isLastMessageIncludedInMessagesList){
                            clBottom.setVisibility(View.GONE);
                            unSeenMessagesCount = 0;
                            tvUnreadMesseges.setVisibility(View.GONE);
                            tvUnreadMesseges.setText(String.valueOf(unSeenMessagesCount));
                        }else{
                            clBottom.setVisibility(View.VISIBLE);
                        }
                    }
                });
                ((SimpleItemAnimator) rvChat.getItemAnimator()).setSupportsChangeAnimations(false);

                // The adapter is created empty and filled afterwards through addMessageToTail. It
                // gets the currently loaded music info so that media rows can show playback state.
                chatAdapter = new ChatAdapter(ChatActivity.this, new ArrayList<Message>(), isGroupChat, IocContainer.getInstance().getMusicPlayer().getLoadedMusicInfo(), new ChatAdapterCallback() {
                    @Override
                    public void onItemClicked(Message message) {
                        hideKeyboard();
                    }

                    @Override
                    public void onMessageWasViewed(String messageId) {

                    }

                    @Override
                    public void onItemLongClicked(final Message message, final View view, final int position) {
                        createMenuDialog(message, view, position).show();
                    }

                    @Override
                    public void onImageMessageClicked(String imageUrl) {
                        presenter.onImageMessageClicked(imageUrl);
                    }

                    @Override
                    public void onFileMessageClicked(Message message) {
                        presenter.onFileMessageClicked(message);
                    }

                    @Override
                    public void onPresentReplyClicked(int position, String messageId) {
                        scrollToIndex(position);
                        chatAdapter.highlightRow(messageId);
                    }

                    @Override
                    public void onAbsentReplyClicked(String messageId) {
                        presenter.onAbsentReplyAroundMessagesRequested(messageId);
                        chatAdapter.highlightRow(messageId);
                    }

                    @Override
                    public void onMediaSeekPositionChanged(String messageId, int position) {
                        presenter.onMediaSeekedToNewPosition(messageId, position);
                    }

                    @Override
                    public void onUserAvatarClicked(User user) {

                    }
                }, bellchatEngine);

                manager = new LinearLayoutManager(ChatActivity.this);
                // Reverse layout puts adapter position 0 at the bottom of the screen, which is why
                // bottom-scrolling here always targets index 0.
                manager.setReverseLayout(true);
                rvChat.setLayoutManager(manager);

                //cache list items
                rvChat.getRecycledViewPool().setMaxRecycledViews(0, 20);
                // On re-initialisation the old adapter is still attached, so its pooled views are
                // dropped before the new adapter replaces it.
                if (rvChat.getAdapter() != null) {
                    rvChat.getRecycledViewPool().clear();
                    rvChat.getAdapter().notifyDataSetChanged();
                }
                chatAdapter.addMessageToTail(messages);
                rvChat.setAdapter(chatAdapter);
                // Scrolls to the newest message. The additional post at the end of this block
                // repeats the scroll after the listeners below are attached.
                scrollToBottom();

                // Paging callbacks forward to the presenter, which answers through
                // appendToMessageListTail for older pages and the list version of
                // appendToMessageListHead for newer pages.
                endlessScrollListener = new TwoSidedEndlessRecyclerViewScrollListener(manager) {
                    @Override
                    public void onLoadMoreAtTop(RecyclerView view) {
                        presenter.onOlderPageOfMessagesRequested();
                    }

                    @Override
                    public void onLoadMoreAtBottom(RecyclerView view) {
                        presenter.onNewerPageOfMessagesRequested();
                    }
                };

                rvChat.addOnScrollListener(endlessScrollListener);

                rvChat.setOnTouchListener(new View.OnTouchListener() {
                    // The system touch slop in pixels. A gesture whose movement stays within it on
                    // both axes counts as a tap.
                    private int CLICK_ACTION_THRESHOLD = ViewConfiguration.get(ChatActivity.this).getScaledTouchSlop();
                    private float startX;
                    private float startY;

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                startX = event.getX();
                                startY = event.getY();
                                break;
                            case MotionEvent.ACTION_UP:
                                float endX = event.getX();
                                float endY = event.getY();
                                // For example, with a slop of 16 px, a release 10 px right and 3
                                // px down of the press is a tap and hides the keyboard, while a 20
                                // px drag is not.
                                if (isAClick(startX, endX, startY, endY)) {
                                    hideKeyboard();
                                }
                                break;
                        }
                        // Stops parent views from intercepting the gesture. Returning false lets
                        // RecyclerView still handle scrolling and item clicks.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    }

                    private boolean isAClick(float startX, float endX, float startY, float endY) {
                        float differenceX = Math.abs(startX - endX);
                        float differenceY = Math.abs(startY - endY);
                        if (differenceX > CLICK_ACTION_THRESHOLD || differenceY > CLICK_ACTION_THRESHOLD) {
                            return false;
                        }
                        return true;
                    }
                });

                rvChat.post(new Runnable() {
                    @Override
                    public void run() {
                        rvChat.scrollToPosition(0);
                    }
                });
            }
        });

    }

    /**
     * Builds but does not show a long-press menu for one message. The click handler captures the
     * message and its adapter position, and inflateTheMenu decides which items are visible.
     */
    private PopupMenu createMenuDialog(final Message message, View v, final int position) {
        final PopupMenu popup = new PopupMenu(this,v);

        // Actions to perform User selects an option.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                int itemId = item.getItemId();
                if (itemId == R.id.item_copy) {
                    // Reads the text body, which is valid only because inflateTheMenu hides Copy
                    // for file messages.
                    copyToClipBoard(message.getTextMessage().getMessageText());
                    Toast.makeText(ChatActivity.this, "text copied to clipboard", Toast.LENGTH_SHORT).show();
                } else if (itemId == R.id.item_save) {
                    presenter.onDownloadImageRequested(message);
                    // The toast appears as soon as the download is requested, not when it
                    // completes.
                    Toast.makeText(ChatActivity.this, "image saved in bellchat directory", Toast.LENGTH_SHORT).show();
                } else if (itemId == R.id.item_reply) {
                    showReplyView(message, position);
                } else if (itemId == R.id.item_run) {
                    presenter.onFileMessageClicked(message);
                }
                // Returns true for every item, marking the click as handled.
                return true;
            }
        });
        inflateTheMenu(message, popup);
        return popup;

    }

    /**
     * Fills the reply panel that the send button checks. The preview shows the message text for
     * text messages and the file name for any other type.
     */
    private void showReplyView(Message message, int position) {

        clReply.setVisibility(View.VISIBLE);
        vSepratorReplyEdit.setVisibility(View.VISIBLE);

        if(message.getMessageType() == MessageType.TEXT.getValue()){
            tvReply.setText(message.getTextMessage().getMessageText());
        }else{
            tvReply.setText(message.getFileMessage().getFileName());
        }

        // The message id stored here is what onSendTextMessageRequested receives as the reply
        // target.
        tvReply.setTag(message.getMessageId());
        // The reply label shows the chat name from the header, not the message's own sender.
        tvReplyName.setText(tvName.getText().toString());
        // Stores the adapter position of the replied message on this view.
        tvGoToReplyMessage.setTag(position);

    }

    /**
     * Starts from the full message_menu and hides items. Messages still sending or failed lose
     * Reply. File messages lose Copy and keep either Save for images or Run for other files. Every
     * other type keeps only Copy and Reply.
     */
    private void inflateTheMenu(Message message, PopupMenu popup) {
        popup.inflate(R.menu.message_menu);

        if(message.getSendingStatus() == SendingMessageStatus.SENDING.getValue() || message.getSendingStatus() == SendingMessageStatus.FAILED.getValue()){
            popup.getMenu().findItem(R.id.item_reply).setVisible(false);
        }

        if(message.getMessageType() == MessageType.FILE.getValue()){
            popup.getMenu().findItem(R.id.item_copy).setVisible(false);
            if(bellchatEngine.isImage(message.getFileMessage().getFileName())){
                popup.getMenu().findItem(R.id.item_run).setVisible(false);
            }else{
                popup.getMenu().findItem(R.id.item_save).setVisible(false);
            }
        }else{
            popup.getMenu().findItem(R.id.item_run).setVisible(false);
            popup.getMenu().findItem(R.id.item_save).setVisible(false);
        }
    }


    @Override
    public void rePopulateChatList(final ArrayList<Message> messages, final boolean isLastMessageIncluded) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isLastMessageIncludedInMessagesList = isLastMessageIncluded;

                chatAdapter.clearAllMessages();
                chatAdapter.addMessageToTail(messages);

                // Only ever shows the bar here. Hiding it is left to the scroll listener once the
                // user nears the bottom with the newest message loaded.
                if (!isLastMessageIncludedInMessagesList) {
                    clBottom.setVisibility(View.VISIBLE);
                }
                // Needs endlessScrollListener from initMessageList, so this callback is valid only
                // after that has run.
                endlessScrollListener.resetState();
            }
        });

    }

    /**
     * Posted so the scroll uses the current layout. If the target is within PAGE_SIZE of the first
     * completely visible item it smooth-scrolls, otherwise it jumps. For example, first visible 5
     * and index 0 differ by 5 and smooth-scroll, while index 40 differs by 35 and jumps.
     */
    private void scrollToIndex(final int index) {
        rvChat.post(new Runnable() {
            @Override
            public void run() {
                int firstVisible = ((LinearLayoutManager) rvChat.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                boolean isVisibleRange;
                isVisibleRange = Math.abs(firstVisible - index) < PAGE_SIZE;
                if (isVisibleRange) {
                    rvChat.smoothScrollToPosition(index);
                } else {
                    rvChat.scrollToPosition(index);
                }
            }
        });
    }

    private void scrollToBottom() {
        rvChat.post(new Runnable() {
            @Override
            public void run() {
                rvChat.scrollToPosition(0);
            }
        });
    }

    /**
     * True only when position 0, 1 or 2 is the first completely visible item, meaning the list
     * rests on the newest messages. It returns false when no item is fully visible, since the
     * manager then reports -1.
     */
    private boolean isListStickToTheEnd() {
        final int firstVisiblePosition = ((LinearLayoutManager) rvChat.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (firstVisiblePosition == 0 || firstVisiblePosition == 1 || firstVisiblePosition == 2) {
            return true;
        }
        return false;
    }

    private void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Uses the focused view's window token. When nothing has focus it creates a throwaway View
        // so there is still a view to ask for a token.
        View view = this.getCurrentFocus();
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    private void showKeyboard() {
        txtMessage.requestFocus();
        txtMessage.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(txtMessage, 0);
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void appendToMessageListTail(final ArrayList<Message> lstMessages) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.addMessageToTail(lstMessages);
            }
        });
    }

    @Override
    public void appendToMessageListHead(final Message message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A live message is inserted only when the newest message is already loaded.
                // Otherwise the window would have a gap between its newest loaded item and this
                // one.
                if(isLastMessageIncludedInMessagesList)
                {
                    chatAdapter.addMessageToHead(message);
                }
                // Measured after the insert, so the check reflects the position the new row
                // produced.
                boolean isStickToEnd = isListStickToTheEnd();
                if (isStickToEnd) {
                    unSeenMessagesCount = 0;
                }else{
                    // Only other users' messages raise the badge. For example, if the user is
                    // scrolled to position 10 and two messages arrive from others, the badge goes
                    // from 1 to 2 and the list does not move.
                    if (!message.isSenderMyself()) {
                        unSeenMessagesCount++;
                        tvUnreadMesseges.setText(unSeenMessagesCount + "");
                        tvUnreadMesseges.setVisibility(View.VISIBLE);
                    }
                }
                if (isLastMessageIncludedInMessagesList) {
                    // Own messages always jump to the bottom. Others' messages do so only at the
                    // end of the list and outside notification mode.
                    if (message.isSenderMyself() || (isOpenedByNotif == false && isStickToEnd)) {
                        scrollToBottom();
                    }
                }else{
                    // When the newest message is not loaded, sending a message asks the presenter
                    // to load the latest page instead of scrolling.
                    if(message.isSenderMyself()){
                        presenter.onAbsentLastOfListRequested();
                    }
                }
            }
        });
    }

    @Override
    public void appendToMessageListHead(final ArrayList<Message> messages, final boolean isLastMessageIncluded) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Each newer page updates the flag, and the bar stays visible while the window
                // still falls short of the newest message.
                isLastMessageIncludedInMessagesList = isLastMessageIncluded;
                if(isLastMessageIncludedInMessagesList == false){
                    clBottom.setVisibility(View.VISIBLE);
                }
                chatAdapter.addMessageToHead(messages);
            }
        });
    }

    @Override
    public void emptyMessageField(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Sets the field to the given string. The TextWatcher then shows or hides the send
                // button to match.
                txtMessage.setText(msg);
            }
        });
    }

    @Override
    public void updateThisMessageStatus(final String messageId, final SendingMessageStatus sendingMessageStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the UI thread, as every adapter update in this class does. runOnUiThread
                // runs immediately when it is already on that thread.
                chatAdapter.updateMessageStatus(messageId, sendingMessageStatus);
            }
        });
    }

    @Override
    public void updateFileProgress(final String messageId, final int progress) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.updateFileProgress(messageId, progress);
            }
        });
    }

    @Override
    public void updateChatInfo(final Chat chat) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loads the chat avatar as a round image, with R.drawable.avatar as the fallback.
                bellchatEngine.showRoundImage(imgAvatar, chat.getAvatarUrl(), R.drawable.avatar);
                // tvName is also the source of the label in the reply panel.
                tvName.setText(chat.getName());
            }
        });


    }

    @Override
    protected void onStop() {
        super.onStop();
        // The presenter receives onViewPaused, onViewStopped and onViewFinishing in the same order
        // as the activity lifecycle.
        presenter.onViewStopped();
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter.onViewPaused();
    }

    @Override
    public void onDestroy() {
        // onDestroy already runs on the main thread, so this runnable runs at once. The keyboard
        // is hidden, the activity is destroyed, and the presenter is told it is finishing, in that
        // order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                hideKeyboard();
                ChatActivity.super.onDestroy();
                presenter.onViewFinishing();
            }
        });


    }

    @Override
    public void showChatInfoWifiConnectionError(ConfirmDialogCallback callback) {

        // Shows an error confirm view with a retry button and no second button. The callback
        // decides what happens on confirm.
        IocContainer.getInstance().getNavigationManager(this)
                .showConfirmView(getString(R.string.error), getString(R.string.error_wifi), getString(R.string.dialog_retry), null, callback);

    }

    @Override
    public void goToMessageWithOrder(final int order) {
        // Treats order as an adapter position and jumps to it without smooth scrolling, after
        // pending layout.
        rvChat.post(new Runnable() {
            @Override
            public void run() {
                rvChat.scrollToPosition(order);
            }
        });

    }

    @Override
    public void navigateToImageSliderView(ArrayList<Message> imageMessages, int startMessageIndex) {
        IocContainer.getInstance().getNavigationManager(this).showImageSliderView(imageMessages, startMessageIndex);
    }

    @Override
    public void viewFile(String filePath) {
        IocContainer.getInstance().getNavigationManager(this).viewFile(filePath);
    }

    @Override
    public void showRetryMessageConfirmView(ConfirmDialogCallback callback) {
        // Uses an empty title, a fixed body and confirm text, and no second button. The callback
        // receives the user's choice.
        IocContainer.getInstance().getNavigationManager(this)
                .showConfirmView("", "آیا پیام دوباره ارسال شود ؟", "ارسال دوباره", null, callback);
    }

    @Override
    public void showCancelDownloadConfirmView(ConfirmDialogCallback callback) {
        // Uses the same layout as the retry prompt, with its own fixed body and confirm text.
        IocContainer.getInstance().getNavigationManager(this)
                .showConfirmView("", "آیا دریافت فایل متوقف شود ؟", "لغو دریافت", null, callback);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void editThisMessage(final String oldMessageId, final Message newMessage) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter finds the row by the old id and puts the new message in its place.
                chatAdapter.editThisMessageText(oldMessageId, newMessage);
            }
        });
    }

    @Override
    public void deleteThisMessage(final String messageId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatAdapter.deleteThisMessage(messageId);
            }
        });
    }

    @Override
    public void updateMediaPlaybackPosition(final MusicPlayerState musicPlayerState) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Forwards each player state update so media rows can redraw their position.
                chatAdapter.updateMediaPlaybackInfo(musicPlayerState);
            }
        });
    }

    @Override
    public void playSendSound() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                soundHelper.playTickSound();
            }
        });
    }

    @Override
    public void playReceivedSound() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                soundHelper.playReceivedSound();
            }
        });
    }

    private void copyToClipBoard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Builds a plain-text clip with an empty label and makes it the primary clip, replacing
        // whatever the clipboard held.
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);
    }
}
