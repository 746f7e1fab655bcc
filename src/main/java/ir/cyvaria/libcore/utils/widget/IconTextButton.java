/*
 * Compound view that inflates a layout holding a text view and an image once, in its constructor,
 * and adds it as its only child. A click on that child goes through ClickHandler, which reads
 * clickListener at click time, so a listener set later with setClickListener works without
 * re-wiring. The setters find child views by id and swallow any exception they hit.
 */
package ir.cyvaria.libcore.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.res.LayoutIds;
import app.res.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class IconTextButton extends RelativeLayout {

    /**
     * Read only in setupView, where it is still "", so the view starts with empty text; setText
     * writes to the view and leaves this field unchanged.
     */
    private String text = "";

    /**
     * Starts as a shared no-op, so a click before setClickListener does nothing.
     */
    private Function0<Unit> clickListener = NoOpVoidAction.INSTANCE;

    /**
     * Null when setupView runs, so the image starts empty; setIcon changes the view, not this
     * field.
     */
    private Drawable icon;

    private static final class ClickHandler implements View.OnClickListener {

        final IconTextButton button;

        ClickHandler(IconTextButton iconTextButton) {
            this.button = iconTextButton;
        }

        @Override
        public final void onClick(View view) {
            IconTextButton.getClickListener(this.button).invoke();
        }
    }

    /**
     * Only a Context constructor exists, so the view has to be created in code; XML inflation
     * needs a (Context, AttributeSet) constructor.
     */
    public IconTextButton(Context context) {
        super(context);
        setupView();
    }

    /**
     * Static accessor through which the nested ClickHandler reads the private listener field.
     */
    public static final Function0 getClickListener(IconTextButton iconTextButton) {
        return iconTextButton.clickListener;
    }

    private final void setupView() {
        // Inflated with a null parent, so the layout root's XML layout params are dropped and
        // addView gives it default ones.
        View inflate = LayoutInflater.from(getContext()).inflate(LayoutIds.icon_text_button, null);
        View findViewById = inflate.findViewById(ViewIds.tvText);
        Intrinsics.checkNotNullExpressionValue(findViewById, "mainView.findViewById<TextViewCustom>(R.id.tvText)");
        ((TextViewCustom) findViewById).setText(this.text);
        ((ImageView) inflate.findViewById(ViewIds.ivImage)).setImageDrawable(this.icon);
        // The listener sits on the inflated child, not on this RelativeLayout, so
        // setOnClickListener on the outer view is a separate path.
        inflate.setOnClickListener(new ClickHandler(this));
        addView(inflate);
    }

    public final void setClickListener(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "onClickFunction");
        this.clickListener = function0;
    }

    /**
     * Takes a drawable resource id; a failed lookup or cast is swallowed and the image stays as it
     * was.
     */
    public final void setIcon(int i) {
        try {
            ((ImageView) findViewById(ViewIds.ivImage)).setImageDrawable(ContextCompat.getDrawable(getContext(), i));
        } catch (Exception unused) {
        }
    }

    /**
     * Takes a string resource id; an unknown id throws inside the try and the text stays as it
     * was.
     */
    public final void setText(int i) {
        try {
            View findViewById = findViewById(ViewIds.tvText);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextViewCustom>(R.id.tvText)");
            ((TextViewCustom) findViewById).setText(getContext().getString(i));
        } catch (Exception unused) {
        }
    }

    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        try {
            View findViewById = findViewById(ViewIds.tvText);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById<TextViewCustom>(R.id.tvText)");
            ((TextViewCustom) findViewById).setText(str);
        } catch (Exception unused) {
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB"; an unparsable string
     * throws, is swallowed, and leaves the color unchanged.
     */
    public final void setTextColor(String str) {
        Intrinsics.checkNotNullParameter(str, "textColor");
        try {
            ((TextViewCustom) findViewById(ViewIds.tvText)).setTextColor(Color.parseColor(str));
        } catch (Exception unused) {
        }
    }
}
