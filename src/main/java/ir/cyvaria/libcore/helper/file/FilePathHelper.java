package ir.cyvaria.libcore.helper.file;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns the Uri of an image picked from the gallery into a file path the upload can read. A file
 * Uri is used as it is; content is copied into the app's cache folder on a worker thread. The
 * listener hears the result on the main thread.
 */
public final class FilePathHelper {
    /**
     * Request code of a gallery pick, reported to onError when its content cannot be read.
     */
    public static final int GALLERY_REQUEST_CODE = 1000;

    private final Activity activity;
    private final FilePathListener listener;
    private final Activity hostActivity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FilePathHelper(Activity activity, FilePathListener listener, Activity hostActivity) {
        this.activity = activity;
        this.listener = listener;
        this.hostActivity = hostActivity;
    }

    /**
     * sdkVersion is the device's API level; from API 29 on, and for every content Uri, the image
     * is copied, since a path of another app's file cannot be opened there.
     */
    public void resolvePath(final Uri uri, final int sdkVersion) {
        if (uri == null) {
            listener.onCancel();
            return;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && sdkVersion < 29) {
            String path = uri.getPath();
            listener.onPathResolved(path, false, false, false, path);
            return;
        }
        final Activity context = activity != null ? activity : hostActivity;
        if (context == null) {
            listener.onError(GALLERY_REQUEST_CODE);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File copy = copyToCache(context, uri);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            String path = copy.getAbsolutePath();
                            listener.onPathResolved(path, false, false, false, path);
                        }
                    });
                } catch (final SecurityException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.deny();
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(GALLERY_REQUEST_CODE);
                        }
                    });
                }
            }
        }).start();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private static File copyToCache(Activity context, Uri uri) throws Exception {
        File target = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new java.io.FileNotFoundException(uri.toString());
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target;
    }
}
