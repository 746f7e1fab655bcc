/*
 * Runs a camera preview, decodes barcodes from its frames with ZBar, and publishes results to the
 * base class's channels. start opens the back camera and the scanner, then posts a ScannerOverlay
 * that receives the camera and this object. startPreview attaches the frame callback and starts
 * the preview. Each frame is decoded as a greyscale image, and on the first hit the preview stops
 * and each decoded text is posted as a message. stop releases the camera, and toggleTorch switches
 * the flash and posts the matching icon.
 */
package ir.co.lanraro.cyvaria.service;

import android.app.Application;
import android.hardware.Camera;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import java.util.Objects;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

import org.lanraro.cyvaria.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class QrScannerViewModel extends BaseScannerViewModel implements Camera.AutoFocusCallback, Camera.PreviewCallback {

    private Camera camera;
    private final Application application;
    private ScannerOverlay scannerOverlay;
    private Handler handler;
    /**
     * Cleared when the camera is released or a code is found, and set again by startPreview. Only
     * the autofocus runnable reads it.
     */
    private boolean active;
    public ImageScanner scanner;
    /**
     * Read from the camera in openCamera and reused by toggleTorch, so the focus mode set there is
     * sent again with every flash change.
     */
    public Camera.Parameters parameters;
    /**
     * Torch state as last set by toggleTorch, starting false; it decides which mode the next
     * toggle sets.
     */
    private boolean flashState;

    public QrScannerViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        application = app;
        active = true;
    }

    /**
     * Returns null when opening fails, including on a device without a back camera: Camera.open
     * then returns null and checkNotNull throws, which the catch absorbs. If configuring throws
     * after the open succeeded, the open camera is still returned.
     */
    private Camera openCamera() {
        Camera c = null;
        try {
            c = Camera.open();
            Intrinsics.checkNotNull(c);
            // Rotates only the on-screen preview by 90 degrees for portrait. Frame data passed to
            // onPreviewFrame keeps the sensor's orientation.
            c.setDisplayOrientation(90);
            parameters = c.getParameters();
            parameters.setFocusMode("continuous-picture");
            c.setParameters(parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

    private void initScanner(Application app) {
        try {
            // A Handler made this way binds to the calling thread's looper. On a thread without
            // one, it throws before the camera is opened, and the catch leaves scanning unstarted.
            handler = new Handler();
            camera = openCamera();
            scanner = new ImageScanner();
            // Disable every symbology, then enable Code 128 only
            scanner.setConfig(0, 0, 0);
            scanner.setConfig(128, 0, 1);
            // Without a camera, no overlay is posted, so observers get no value and scanning never
            // begins.
            if (camera != null) {
                scannerOverlay = new ScannerOverlay(app, camera, this, this);
                getStateData().postValue(scannerOverlay);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final Runnable autoFocusRunnable = new Runnable() {
        public void run() {
            try {
                if (active) {
                    if (camera != null) {
                        camera.autoFocus(QrScannerViewModel.this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * release the camera for other applications
     */
    private void releaseCamera() {
        try {
            if (camera != null) {
                active = false;
                Intrinsics.checkNotNull(camera);
                // The frame callback is removed before release so that no frame arrives for a
                // released camera. Nulling the field turns later calls in this class into no-ops.
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order matters here. The frame callback is attached before the preview starts so the first
     * frames reach onPreviewFrame, and autofocus is requested only once the preview is running, as
     * the camera requires. Any failure is swallowed silently.
     */
    public void startPreview() {
        try {
            if (camera != null) {
                camera.setPreviewCallback(this);
            }
            if (camera != null)
                camera.startPreview();
            active = true;
            if (camera != null) {
                camera.autoFocus(this);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fades from opaque to transparent over 200 ms and back, repeating forever, which gives a 400
     * ms blink cycle; the caller starts it.
     */
    public Animation createBlinkAnimation() {
        Animation anim = new AlphaAnimation(1.00f, 0.00f);
        anim.setDuration(200);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        return anim;
    }

    /**
     * Does nothing while no camera is open. Each call flips between torch and off and posts the
     * drawable id for the new state.
     */
    public void toggleTorch() {
        try {
            if (camera == null) {
                return;
            }
            if (!flashState) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                if (camera != null)
                    camera.setParameters(parameters);
                flashState = true;
                getIconData().postValue(R.drawable.torch_on);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                if (camera != null)
                    camera.setParameters(parameters);
                flashState = false;
                getIconData().postValue(R.drawable.torch_off);
            }
        } catch (Exception e) {
        }
    }

    public void stop() {
        releaseCamera();
    }

    public void start() {
        initScanner(application);
    }

    /**
     * Focus results are ignored; the continuous-picture mode set in openCamera keeps focusing
     * without further requests.
     */
    public void onAutoFocus(boolean success, Camera focusedCamera) {
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera c) {
        try {
            Camera.Parameters parameters = null;
            if (c != null) {
                parameters = c.getParameters();
            }
            Camera.Size size = null;
            if (parameters != null)
                size = parameters.getPreviewSize();

            Image image = new Image(Objects.requireNonNull(size).width, size.height, "Y800");
            image.setData(data);
            // scanImage returns the number of symbols found, and any nonzero count stops both the
            // frame callback and the preview, so one sighting is reported once. The text of each
            // symbol is then posted in turn. The preview stays stopped until startPreview is
            // called again.
            if (scanner.scanImage(image) != 0) {
                active = false;
                if (camera != null)
                    camera.setPreviewCallback(null);
                if (camera != null)
                    camera.stopPreview();
                for (Symbol sym : scanner.getResults()) {
                    getMessageData().postValue(sym.getData());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
