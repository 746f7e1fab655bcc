/*
 * Contract for placing images into views from remote paths, Uris, drawable resources or local
 * files, with a default resource and an optional circle crop.
 */
package org.lanraro.bellchatandroidengine.util.imagedownloader;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

public interface ImageDownloader {

    void show(ImageView imageView,String url,int defaultResource);

    void show(ImageView imageView,Uri uri,int defaultResource);

    /**
     * previewBase64 carries a small encoded image that is shown while the full image loads.
     */
    void show(ImageView imageView,String url,int defaultResource,String previewBase64);

    void showRoundImage(ImageView view, String url);

    void showRoundImage(ImageView view, Uri uri);

    void showRoundImage(ImageView view, int resource);

    void showRoundImage(ImageView view,String url, int defaultResource);

    void loadFromStorage(ImageView imageView,String url,int defaultResource);

    void loadImageInto(View view,int defaultResource);

    void loadFromStorageRoundImage(ImageView view, String path);
}
