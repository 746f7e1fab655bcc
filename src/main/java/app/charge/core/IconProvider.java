/*
 * Contract for mapping an icon name to a resource id or drawable.
 */
package app.charge.core;

import android.graphics.drawable.Drawable;

public interface IconProvider {
    int getIconId(String str);

    Drawable getIconDrawable(String str);
}
