package app.lib.invitation;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The contacts icon beside the mobile-number field; a tap runs the given action.
 */
public class ContactIconView extends AppCompatImageView {

    public ContactIconView(Context context) {
        super(context);
    }

    public ContactIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnContactIconClicked(final Function0<Unit> onClicked) {
        setOnClickListener(view -> onClicked.invoke());
    }
}
