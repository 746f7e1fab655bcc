/*
 * Gives each operator constant a numeric code and a Persian display name, both fixed in the
 * constructor, and maps a code back to its name. The six codes are distinct, so a code matches at
 * most one constant.
 */
package org.lanraro.sdk.product;

public enum ManufacturerEnum {
    MCI(3,"همراه اول"),
    IRANCELL(1,"ایرانسل"),
    RIGHTEL(4,"رایتل"),
    TALIYA(2,"تالیا"),
    WIMAX(-1,"وایمکس"),
    SHATEL(5,"شاتل");
    private int numVal;
    private String strVal;
    ManufacturerEnum(int numVal,String strVal){
        this.numVal=numVal;
        this.strVal=strVal;
    }

    /**
     * Compares value with each constant's code in turn, so getName(1) gives IRANCELL's name and an
     * unmatched code such as 0 gives null.
     */
    public static String getName(int value) {
        if(value == IRANCELL.getNumVal()) {
            return IRANCELL.strVal;
        } else if(value == WIMAX.getNumVal()) {
            return WIMAX.strVal;
        } else if(value == MCI.getNumVal()) {
            return MCI.strVal;
        } else if (value == RIGHTEL.getNumVal()) {
            return RIGHTEL.strVal;
        } else if (value == TALIYA.getNumVal()) {
            return TALIYA.strVal;
        } else if (value == SHATEL.getNumVal()) {
            return SHATEL.strVal;
        }

        return null;
    }

    public int getNumVal() {
        return numVal;
    }
    public String getStrVal() {
        return strVal;
    }

}
