package app.resources;

import org.lanraro.cyvaria.app.R;

/**
 * The arrow icons of the wallet transaction rows.
 */
public final class ResourceIds {
    public final static int greenArrowIcon = R.mipmap.ic_green_arrow;
    public final static int redArrowIcon = R.mipmap.ic_red_arrow;
}
