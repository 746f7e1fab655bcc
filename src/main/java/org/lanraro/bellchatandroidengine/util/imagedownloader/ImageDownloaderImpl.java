/*
 * Glide-backed ImageDownloader: each call starts a request with Glide.with and the Context given
 * at construction, and Glide fills the view asynchronously. String URLs are treated as paths
 * relative to the HTTP domain from SettingManager and are skipped when the combined string is
 * blank. The display methods use the default resource as placeholder, error and fallback drawable.
 * The showRoundImage variants add a circle crop.
 */
package org.lanraro.bellchatandroidengine.util.imagedownloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import org.lanraro.bellchatandroidengine.data.local.preference.setting.SettingManager;

public class ImageDownloaderImpl implements ImageDownloader {

    /**
     * Passed to Glide.with on every call, which ties the lifetime of each request to this context.
     */
    private Context context;
    private SettingManager settingManager;

    public ImageDownloaderImpl(Context context, SettingManager settingManager) {
        this.context = context;
        this.settingManager = settingManager;
    }


    @Override
    public void show(ImageView imageView,String url,int defaultImage,String decodedString) {
        // The stored url is a path appended to the domain; only a blank combined string returns
        // early, and then imageView keeps what it already shows.
        String fullUrl = settingManager.getHttpDomainUrl() + url;
        if (!isUrlValid(fullUrl)) return;
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImage);
        options.error(defaultImage);
        options.fallback(defaultImage);
        // Stays null when no preview is given, and Glide treats a null thumbnail builder as no
        // thumbnail.
        RequestBuilder requestBuilder = null;
        if (!TextUtils.isEmpty(decodedString)) {
            // Base64.decode throws IllegalArgumentException on malformed input, which ends this
            // call before the main load starts; Glide does not cache these bytes.
            requestBuilder = Glide.with(context).asDrawable().load(Base64.decode(decodedString, Base64.DEFAULT));
        }
        // The preview and the full image load together; the decoded preview stays on screen until
        // the URL result arrives, and the placeholder covers the time before either one.
        Glide.with(context)
                .load(fullUrl)
                .apply(options)
                .thumbnail(requestBuilder)
                .into(imageView);
    }

    @Override
    public void show(ImageView imageView, Uri uri, int defaultResource) {
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultResource);
        options.error(defaultResource);
        options.fallback(defaultResource);
        // thumbnail(0.5f) first shows a half-size decode of the same Uri, for example 200x150 in a
        // 400x300 view.
        Glide.with(context)
                .load(uri)
                .apply(options)
                .thumbnail(0.5f)
                .into(imageView);
    }

    private boolean isUrlValid(String url) {
        return url != null && !url.trim().isEmpty();
    }

    @Override
    public void showRoundImage(ImageView view,String url) {
        String fullUrl = settingManager.getHttpDomainUrl() + url;
        if (!isUrlValid(fullUrl)) return;
        Glide.with(context)
                .load(fullUrl)
                .apply(new RequestOptions().circleCrop())
                .into(view);
    }

    @Override
    public void showRoundImage(ImageView view, int resource) {
        Glide.with(context)
                .load(resource)
                .apply(new RequestOptions().circleCrop())
                .into(view);
    }

    @Override
    public void showRoundImage(ImageView view, Uri uri) {
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions().circleCrop())
                .into(view);
    }

    @Override
    public void showRoundImage(ImageView view, String url,int defaultResource) {
        String fullUrl = settingManager.getHttpDomainUrl() + url;
        if (!isUrlValid(fullUrl)) return;
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultResource);
        options.error(defaultResource);
        options.fallback(defaultResource);
        // The second apply merges circleCrop onto the placeholder options, so both take effect.
        Glide.with(context)
                .load(fullUrl)
                .apply(options)
                .apply(new RequestOptions().circleCrop())
                .into(view);
    }

    @Override
    public void loadFromStorage(ImageView imageView, String url, int defaultResource) {
        // There is no existence check here, so a missing file goes to Glide and ends in the error
        // drawable.
        Uri uri = Uri.fromFile(new File(url));
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultResource);
        options.error(defaultResource);
        options.fallback(defaultResource);
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(imageView);
    }

    @Override
    public void loadImageInto(final View view, int defaultResource) {
        // SimpleTarget asks for no specific size, so the resource is decoded at its original size
        // and then set as the view's background, not as an ImageView source.
        Glide.with(context)
                .load(defaultResource)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // View.setBackground exists from API 16 on, so on older devices the loaded
                        // drawable is not applied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            view.setBackground(resource);
                        }
                    }
                });
    }

    @Override
    public void loadFromStorageRoundImage(ImageView view, String path) {
        File file = new File(path);
        // A missing file returns without loading, and the view keeps its current image.
        if (file.exists()){
            Uri uri = Uri.fromFile(file);
            Glide.with(context)
                    .load(uri)
                    .apply(new RequestOptions().centerCrop())
                    .into(view);
        }
    }

    @Override
    public void show(ImageView imageView, String url, int defaultImage) {
        // Same flow as the preview overload, but without a thumbnail.
        String fullUrl = settingManager.getHttpDomainUrl() + url;
        if (!isUrlValid(fullUrl)) return;
        RequestOptions options = new RequestOptions();
        options.placeholder(defaultImage);
        options.error(defaultImage);
        options.fallback(defaultImage);
        Glide.with(context)
                .load(fullUrl)
                .apply(options)
                .into(imageView);
    }
}
