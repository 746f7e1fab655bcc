/*
 * Extends Glide's RequestBuilder so that every option setter returns a GlideRequest and keeps its
 * settings in a GlideOptions object rather than a plain RequestOptions. Each setter follows one
 * pattern. If the builder's mutable options are already a GlideOptions, it calls the setter on
 * them. Otherwise it first copies the current requestOptions into a new GlideOptions. In both
 * cases it stores the result in the inherited requestOptions field and returns this for chaining.
 * The inherited overrides (apply, transition, listener, thumbnail, load, clone) only call the
 * superclass and cast, which narrows the return type so a chain keeps these setters. The
 * package-private constructors are called by GlideRequests.as and by getDownloadOnlyRequest.
 */
package org.lanraro.bellchatandroidengine.util.imagedownloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Version of {@link RequestBuilder} whose option methods store their settings in {@link GlideOptions}.
 *
 * @see RequestBuilder
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Copy constructor that takes another builder's settings but produces a request whose result
     * type is transcodeClass; getDownloadOnlyRequest uses it to turn any request into a File
     * request.
     */
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Fresh builder bound to a Glide instance and the RequestManager that tracks its requests;
     * GlideRequests.as creates every builder through this constructor.
     */
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass) {
        super(glide, requestManager, transcodeClass);
    }

    @NonNull
    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Copies this request into a File-typed one and then applies the inherited
        // DOWNLOAD_ONLY_OPTIONS; because apply is overridden below, the chain stays a
        // GlideRequest<File> without a further cast.
        return new GlideRequest<File>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * @see RequestOptions#sizeMultiplier(float)
     */
    @NonNull
    public GlideRequest<TranscodeType> sizeMultiplier(float multiplier) {
        // The instanceof test chooses between calling the setter on the existing GlideOptions and
        // converting the options first; once the else branch has stored a GlideOptions, later
        // setters on this builder take this first branch.
        if (getMutableOptions() instanceof GlideOptions) {
            // Glide rejects a multiplier outside 0 to 1; for example, 0.5 on a 400x300 target
            // decodes at 200x150.
            requestOptions = ((GlideOptions) getMutableOptions()).sizeMultiplier(multiplier);
        } else {
            // new GlideOptions().apply(requestOptions) carries over the settings made so far, so
            // changing the type loses none of them before the multiplier is added on top.
            requestOptions = new GlideOptions().apply(requestOptions)
                    .sizeMultiplier(multiplier);
        }
        return this;
    }

    /**
     * @see RequestOptions#useUnlimitedSourceGeneratorsPool(boolean)
     */
    @NonNull
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        // When true, source fetches for this request run on Glide's unbounded executor instead of
        // the fixed-size source pool.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).useUnlimitedSourceGeneratorsPool(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .useUnlimitedSourceGeneratorsPool(flag);
        }
        return this;
    }

    /**
     * @see RequestOptions#onlyRetrieveFromCache(boolean)
     */
    @NonNull
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        // With true, a load whose data is not already in the memory or disk cache fails instead of
        // going to the network or source.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).onlyRetrieveFromCache(flag);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .onlyRetrieveFromCache(flag);
        }
        return this;
    }

    /**
     * @see RequestOptions#diskCacheStrategy(DiskCacheStrategy)
     */
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses what the disk cache keeps; for example, DiskCacheStrategy.NONE writes nothing
        // and DiskCacheStrategy.ALL keeps both the source data and the transformed result.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).diskCacheStrategy(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .diskCacheStrategy(strategy);
        }
        return this;
    }

    /**
     * @see RequestOptions#priority(Priority)
     */
    @NonNull
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        // Orders this request among pending loads, so a higher priority is started sooner; nothing
        // already running is cancelled.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).priority(priority);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .priority(priority);
        }
        return this;
    }

    /**
     * @see RequestOptions#placeholder(Drawable)
     */
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        // Drawable shown while the load runs, until the result, the error drawable or the fallback
        // replaces it.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .placeholder(drawable);
        }
        return this;
    }

    /**
     * @see RequestOptions#placeholder(int)
     */
    @NonNull
    public GlideRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        // Placeholder given as a drawable resource id, resolved when the request starts; the theme
        // set below applies when it is inflated.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).placeholder(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .placeholder(resourceId);
        }
        return this;
    }

    /**
     * @see RequestOptions#fallback(Drawable)
     */
    @NonNull
    public GlideRequest<TranscodeType> fallback(@Nullable Drawable drawable) {
        // Fallback covers a null model: when load receives null this drawable is shown, and if no
        // fallback is set Glide uses the error drawable, then the placeholder.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fallback(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .fallback(drawable);
        }
        return this;
    }

    /**
     * @see RequestOptions#fallback(int)
     */
    @NonNull
    public GlideRequest<TranscodeType> fallback(@DrawableRes int resourceId) {
        // Resource-id form of the null-model fallback, resolved at request time like the
        // placeholder id.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).fallback(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .fallback(resourceId);
        }
        return this;
    }

    /**
     * @see RequestOptions#error(Drawable)
     */
    @NonNull
    public GlideRequest<TranscodeType> error(@Nullable Drawable drawable) {
        // Shown when the load fails, for example on a network error or a response that cannot be
        // decoded.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(drawable);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .error(drawable);
        }
        return this;
    }

    /**
     * @see RequestOptions#error(int)
     */
    @NonNull
    public GlideRequest<TranscodeType> error(@DrawableRes int resourceId) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).error(resourceId);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .error(resourceId);
        }
        return this;
    }

    /**
     * @see RequestOptions#theme(android.content.res.Resources.Theme)
     */
    @NonNull
    public GlideRequest<TranscodeType> theme(@Nullable Resources.Theme theme) {
        // Theme used when resource-id placeholders, error drawables and fallbacks are inflated, so
        // theme attributes inside those drawables resolve.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).theme(theme);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .theme(theme);
        }
        return this;
    }

    /**
     * @see RequestOptions#skipMemoryCache(boolean)
     */
    @NonNull
    public GlideRequest<TranscodeType> skipMemoryCache(boolean skip) {
        // True bypasses the memory cache for both reading and writing; the disk cache still
        // follows diskCacheStrategy.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).skipMemoryCache(skip);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .skipMemoryCache(skip);
        }
        return this;
    }

    /**
     * @see RequestOptions#override(int, int)
     */
    @NonNull
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Fixes the decode size in pixels instead of using the target's measured size;
        // override(100, 50) decodes for a 100x50 box whatever size the view has.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).override(width, height);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .override(width, height);
        }
        return this;
    }

    /**
     * @see RequestOptions#override(int)
     */
    @NonNull
    public GlideRequest<TranscodeType> override(int size) {
        // Square shorthand: override(64) is the same as override(64, 64).
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).override(size);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .override(size);
        }
        return this;
    }

    /**
     * @see RequestOptions#signature(Key)
     */
    @NonNull
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        // The key becomes part of the cache key, so changing it, for example to a file's
        // modification time, forces a new load instead of a cached result.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).signature(key);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .signature(key);
        }
        return this;
    }

    /**
     * @see RequestOptions#set(Option, Object)
     */
    @NonNull
    public <T> GlideRequest<TranscodeType> set(@NonNull Option<T> option, @NonNull T value) {
        // Generic entry point for any Option; the type parameter ties the value to its option, so
        // an Option<Integer> accepts only an Integer.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).set(option, value);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .set(option, value);
        }
        return this;
    }

    /**
     * @see RequestOptions#decode(Class)
     */
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        // Limits decoding to resources of the given class, for example Bitmap.class, before the
        // result is transcoded to TranscodeType.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).decode(resourceClass);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .decode(resourceClass);
        }
        return this;
    }

    /**
     * @see RequestOptions#encodeFormat(Bitmap.CompressFormat)
     */
    @NonNull
    public GlideRequest<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        // Compression format used when a transformed Bitmap is written to the disk cache.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).encodeFormat(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .encodeFormat(format);
        }
        return this;
    }

    /**
     * @see RequestOptions#encodeQuality(int)
     */
    @NonNull
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        // Quality on the 0 to 100 scale of Bitmap.compress, used together with encodeFormat; PNG
        // output ignores it.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).encodeQuality(quality);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .encodeQuality(quality);
        }
        return this;
    }

    /**
     * @see RequestOptions#format(DecodeFormat)
     */
    @NonNull
    public GlideRequest<TranscodeType> format(@NonNull DecodeFormat format) {
        // Requested pixel format; for example, DecodeFormat.PREFER_RGB_565 uses two bytes per
        // pixel instead of four, though decoders may still return another config.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).format(format);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .format(format);
        }
        return this;
    }

    /**
     * @see RequestOptions#frame(long)
     */
    @NonNull
    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        // Time of the video frame to extract, in microseconds, so 2000000 picks the frame at two
        // seconds.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).frame(frameTimeMicros);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .frame(frameTimeMicros);
        }
        return this;
    }

    /**
     * @see RequestOptions#downsample(DownsampleStrategy)
     */
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        // Decides how the source is scaled down to the requested size before any transformation
        // runs.
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).downsample(strategy);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .downsample(strategy);
        }
        return this;
    }

    /**
     * @see RequestOptions#optionalCenterCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Optional transformations are skipped for resource types they cannot handle, while
            // the non-optional forms such as centerCrop fail the load when no transformation
            // exists for the decoded type.
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .optionalCenterCrop();
        }
        return this;
    }

    /**
     * @see RequestOptions#centerCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Scales so the image fills the target and crops the overflow; a 200x100 source in a
            // 100x100 target keeps scale 1 and is cut to its middle 100x100.
            requestOptions = ((GlideOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .centerCrop();
        }
        return this;
    }

    /**
     * @see RequestOptions#optionalFitCenter()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalFitCenter() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalFitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .optionalFitCenter();
        }
        return this;
    }

    /**
     * @see RequestOptions#fitCenter()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> fitCenter() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Scales so the whole image fits inside the target and keeps its ratio; the same
            // 200x100 source in a 100x100 target becomes 100x50.
            requestOptions = ((GlideOptions) getMutableOptions()).fitCenter();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .fitCenter();
        }
        return this;
    }

    /**
     * @see RequestOptions#optionalCenterInside()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCenterInside() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCenterInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .optionalCenterInside();
        }
        return this;
    }

    /**
     * @see RequestOptions#centerInside()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> centerInside() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Like fitCenter, but it never enlarges: a 50x25 source in a 100x100 target stays
            // 50x25, while larger sources are scaled down.
            requestOptions = ((GlideOptions) getMutableOptions()).centerInside();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .centerInside();
        }
        return this;
    }

    /**
     * @see RequestOptions#optionalCircleCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalCircleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .optionalCircleCrop();
        }
        return this;
    }

    /**
     * @see RequestOptions#circleCrop()
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> circleCrop() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Center-crops to a square and masks it to the inscribed circle, which leaves the
            // corners transparent.
            requestOptions = ((GlideOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .circleCrop();
        }
        return this;
    }

    /**
     * @see RequestOptions#transform(Transformation)
     */
    @NonNull
    public GlideRequest<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            // Bitmap transformation that also applies to drawables built on bitmaps; as the
            // non-optional form, it fails the load for a decoded type it cannot transform.
            requestOptions = ((GlideOptions) getMutableOptions()).transform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .transform(transformation);
        }
        return this;
    }

    /**
     * @see RequestOptions#optionalTransform(Transformation)
     */
    @NonNull
    @CheckResult
    public GlideRequest<TranscodeType> optionalTransform(
            @NonNull Transformation<Bitmap> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .optionalTransform(transformation);
        }
        return this;
    }

    /**
     * @see RequestOptions#optionalTransform(Class, Transformation)
     */
    @NonNull
    @CheckResult
    public <T> GlideRequest<TranscodeType> optionalTransform(@NonNull Class<T> resourceClass,
                                                             @NonNull Transformation<T> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            // Registers a transformation for one resource class only, so other decoded types pass
            // through unchanged.
            requestOptions = ((GlideOptions) getMutableOptions()).optionalTransform(resourceClass, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .optionalTransform(resourceClass, transformation);
        }
        return this;
    }

    /**
     * @see RequestOptions#transform(Class, Transformation)
     */
    @NonNull
    public <T> GlideRequest<TranscodeType> transform(@NonNull Class<T> resourceClass,
                                                     @NonNull Transformation<T> transformation) {
        if (getMutableOptions() instanceof GlideOptions) {
            requestOptions = ((GlideOptions) getMutableOptions()).transform(resourceClass, transformation);
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .transform(resourceClass, transformation);
        }
        return this;
    }

    /**
     * @see RequestOptions#dontTransform()
     */
    @NonNull
    public GlideRequest<TranscodeType> dontTransform() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Drops every transformation set so far, including ones copied from default options,
            // so the image is shown as decoded.
            requestOptions = ((GlideOptions) getMutableOptions()).dontTransform();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .dontTransform();
        }
        return this;
    }

    /**
     * @see RequestOptions#dontAnimate()
     */
    @NonNull
    public GlideRequest<TranscodeType> dontAnimate() {
        if (getMutableOptions() instanceof GlideOptions) {
            // Turns off animation, so an animated GIF is shown as a still image.
            requestOptions = ((GlideOptions) getMutableOptions()).dontAnimate();
        } else {
            requestOptions = new GlideOptions().apply(requestOptions)
                    .dontAnimate();
        }
        return this;
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull RequestOptions options) {
        // Merges the given options onto this builder; the cast only narrows the declared type so
        // the chain can continue with the GlideOptions-backed setters.
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (GlideRequest<TranscodeType>) super.transition(options);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> listener(
            @Nullable RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> builder) {
        // Runs the given builder alongside the main load and shows its result until the main one
        // finishes; a null builder means no thumbnail.
        return (GlideRequest<TranscodeType>) super.thumbnail(builder);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        // Runs a copy of this request at the given fraction of the target size; 0.5 for a 400x300
        // view decodes a 200x150 preview first.
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // A null model does not fail at once: the fallback drawable is shown, or the error
        // drawable if no fallback is set.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
        // Loads a raw or drawable resource id through the app's resources.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
        // For byte arrays, Glide turns off disk caching and skips the memory cache unless those
        // options were already set on this request.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns a separate builder with its own copy of the options, so a shared base request
        // can be cloned and varied without changing the original.
        return (GlideRequest<TranscodeType>) super.clone();
    }
}
