package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.lanraro.cyvaria.app.R;

/**
 * One required insurance document: its title, a thumbnail, and the upload progress and outcome.
 */
public class InsuranceUploadFileWidget extends LinearLayout {

    public enum UploadState {
        UPLOADING,
        UPLOADED,
        DELETE,
        UPLOAD_FAILED
    }

    private final TextView title;
    private final ImageView image;
    private final ProgressBar progressBar;
    private final TextView status;
    private UploadState state = UploadState.DELETE;

    public InsuranceUploadFileWidget(Context context) {
        this(context, null);
    }

    public InsuranceUploadFileWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        image = new ImageView(context);
        progressBar = new ProgressBar(context);
        status = new TextView(context);
        addView(title);
        image.setImageResource(R.drawable.ic_thumbnail);
        addView(image, new LayoutParams(160, 160));
        addView(progressBar);
        addView(status);
        setState(UploadState.DELETE);
    }

    public final void setTitle(String text) {
        title.setText(text);
    }

    public final void setImage(int resId) {
        image.setImageResource(resId);
    }

    /**
     * Shows the picked file's picture as its thumbnail.
     */
    public final void setImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= 160 && options.outHeight / (sampleSize * 2) >= 160) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        image.setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    /**
     * The picture is tapped to upload a file.
     */
    public final void setUploadClickListener(View.OnClickListener listener) {
        image.setOnClickListener(listener);
    }

    /**
     * The status mark is tapped to delete the uploaded file.
     */
    public final void setDeleteFileListener(View.OnClickListener listener) {
        status.setOnClickListener(listener);
    }

    public final void showProgress() {
        setState(UploadState.UPLOADING);
    }

    public final void setImageDrawable(int resId) {
        setImage(resId);
    }

    /**
     * True while an upload is running.
     */
    public final boolean getProgressBarVisibility() {
        return progressBar.getVisibility() == View.VISIBLE;
    }

    public final void showUploadSuccess() {
        setState(UploadState.UPLOADED);
    }

    public final void showUploadFailure() {
        setState(UploadState.UPLOAD_FAILED);
    }

    public final void setState(UploadState state) {
        this.state = state;
        switch (InsuranceUploadSwitchMap.UPLOAD_STATE_CASES[state.ordinal()]) {
            case 1:
                progressBar.setVisibility(View.VISIBLE);
                status.setText("");
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                status.setTextColor(Color.rgb(0, 150, 0));
                status.setText(R.string.iw_remove);
                break;
            case 4:
                progressBar.setVisibility(View.GONE);
                status.setTextColor(Color.RED);
                status.setText("\u2717");
                break;
            default:
                progressBar.setVisibility(View.GONE);
                status.setText("");
                break;
        }
    }
}
