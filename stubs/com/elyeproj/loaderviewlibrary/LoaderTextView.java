// Stand-in for the loader text view of com.elyeproj.libraries:loaderviewlibrary (not served by
// the registry): a text view that shows a grey placeholder bar until it has text.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class LoaderTextView extends TextView {
    private final Paint placeholder = new Paint();

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder.setColor(Color.LTGRAY);
    }

    /**
     * Empties the text, so the placeholder shows again.
     */
    public void resetLoader() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getText() == null || getText().length() == 0) {
            canvas.drawRect(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f, placeholder);
        } else {
            super.onDraw(canvas);
        }
    }
}
