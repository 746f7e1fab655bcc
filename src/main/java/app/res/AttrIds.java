/*
 * Holds an attribute id array and a zero id constant.
 */
package app.res;

public final class AttrIds {
    public static final int[] attrArray = new int[]{2130968576};
    public static final int noneId = 0;
}
