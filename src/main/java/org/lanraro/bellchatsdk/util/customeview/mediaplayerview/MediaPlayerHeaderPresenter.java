/*
 * Input events a media header view reports to its presenter.
 */
package org.lanraro.bellchatsdk.util.customeview.mediaplayerview;

public interface MediaPlayerHeaderPresenter {

    void onInit();

    void onTogglePlayingRequested();

    void onStopRequested();
}
