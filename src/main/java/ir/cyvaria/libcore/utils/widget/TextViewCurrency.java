package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Shows integer text with digit grouping; getText returns the text as it was set, like
 * TextViewCurrencyBold.
 */
public class TextViewCurrency extends AppCompatTextView {
    private String rawText;

    public TextViewCurrency(Context context) {
        super(context);
        applyTypeface();
    }

    public TextViewCurrency(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTypeface();
    }

    private void applyTypeface() {
        try {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/IRANSans.ttf"));
        } catch (Exception ignored) {
        }
    }

    public final String getRawText() {
        return rawText;
    }

    @Override
    public CharSequence getText() {
        return rawText == null ? "" : rawText;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        rawText = text == null ? "" : text.toString();
        String shown = rawText;
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setGroupingSeparator(',');
            shown = new DecimalFormat("###,###,###,###", symbols).format(Long.parseLong(rawText));
        } catch (Exception ignored) {
        }
        super.setText(shown, type);
    }
}
