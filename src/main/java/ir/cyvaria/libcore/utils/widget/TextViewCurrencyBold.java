package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import ir.cyvaria.libcore.viewmodel.ErrorUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows integer text with digit grouping, while getText and getRawText return the text exactly as
 * it was set.
 */
public final class TextViewCurrencyBold extends TextView {

    private String rawText;

    public TextViewCurrencyBold(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyTypeface();
    }

    private final void applyTypeface() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/IRANSans.ttf"));
        // Derives bold (style 1) from the IRANSans face set just above; swapping the two lines
        // would embolden the default face instead.
        setTypeface(Typeface.create(getTypeface(), Typeface.BOLD));
    }

    public final String getRawText() {
        return this.rawText;
    }

    @Override
    public CharSequence getText() {
        // Returns the unformatted text, not the grouped string on screen.
        return this.rawText;
    }

    public final void setRawText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.rawText = str;
    }

    /**
     * Keeps the unformatted text and shows it with digit grouping when it parses as an integer.
     */
    @Override
    public void setText(CharSequence charSequence, BufferType bufferType) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(bufferType, "type");
        this.rawText = charSequence.toString();
        // Example: "1234567" shows as 1,234,567, grouped with a comma. Non-integers and values
        // beyond int range, such as "3000000000", are shown unchanged.
        super.setText(ErrorUtils.formatCurrency(this.rawText), bufferType);
    }
}
