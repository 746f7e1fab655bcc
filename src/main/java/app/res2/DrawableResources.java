/*
 * Holds one fixed drawable id as a compile-time constant.
 */
package app.res2;

public final class DrawableResources {

    public static final int drawableId = 2131231105;
}
