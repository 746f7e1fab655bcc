/*
 * Shows a header bar for the media player with play/pause, stop and sender-name controls, and
 * hands user input to a presenter obtained from IocContainer. Clicks go to the presenter, and the
 * presenter calls back the MediaPlayerHeaderView methods here. Each of those callbacks posts its
 * change to the main looper, so the presenter may call them from any thread. Because of that
 * posting, changes land on the next main-loop turn rather than at once.
 */
package org.lanraro.bellchatsdk.util.customeview.mediaplayerview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.lanraro.bellchatsdk.R;
import org.lanraro.bellchatsdk.util.IocContainer;
import org.lanraro.bellchatsdk.util.customeview.CustomTextView;

public class MediaPlayerHeader extends LinearLayout implements MediaPlayerHeaderView, View.OnClickListener {

    private CustomTextView tvStop, tvSenderName, tvPlayPause;
    /**
     * Field initializers run after super() returns and before the constructor body, so the
     * presenter already exists when init calls presenter.onInit().
     */
    private MediaPlayerHeaderPresenter presenter = IocContainer.getInstance().getMediaHeaderPresenter(this);
    /**
     * Bound to the main looper, so view changes posted here run on the UI thread whatever thread
     * the presenter calls from.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public MediaPlayerHeader(Context context) {
        super(context);
        init();
    }

    public MediaPlayerHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MediaPlayerHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaPlayerHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        LayoutInflater.from(getContext()).inflate(R.layout.media_player_header, this, true);
        tvStop = (CustomTextView) findViewById(R.id.tvStop);
        tvSenderName = (CustomTextView) findViewById(R.id.tvSenderName);
        tvPlayPause = (CustomTextView) findViewById(R.id.tvPlayPause);

        tvStop.setOnClickListener(this);
        tvPlayPause.setOnClickListener(this);
        tvSenderName.setOnClickListener(this);

        // Called after the listeners and views are in place, since onInit may immediately push the
        // current player state back through the view methods.
        presenter.onInit();
    }


    @Override
    public void hide() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        });

    }

    @Override
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);

            }
        });
    }

    @Override
    public void showPlayState() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The play state shows the pause icon, so the button offers the opposite action.
                tvPlayPause.setText(R.string.icon_pause_media);
            }
        });
    }

    @Override
    public void showPauseState() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvPlayPause.setText(R.string.icon_play_media);
            }
        });
    }

    /**
     * Like the other updates, this one is posted to the main thread.
     */
    @Override
    public void showSenderName(final String senderName) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                tvSenderName.setText(senderName);
            }
        });
    }

    @Override
    public void onClick(View view) {


            // The sender-name view also has this listener, but a click on it matches neither id
            // and does nothing.
            if (view.getId() == R.id.tvPlayPause) {
                presenter.onTogglePlayingRequested();
            } else if (view.getId() == R.id.tvStop) {
                presenter.onStopRequested();
            }

    }
}
