/*
 * Describes one bank card type read from JSON by Gson: bank id and names, a card number pattern, a
 * logo resource id string and the allowed amount range. The shown code never assigns the fields,
 * and getters cover only the pattern, the logo and the two amount limits.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class BankCard {
    @SerializedName("bankId")
    private long bankId;
    @SerializedName("name")
    private String name;
    @SerializedName("englishName")
    private String englishName;
    @SerializedName("cardNumberPattern")
    private String cardNumberPattern;
    @SerializedName("logoResId")
    private String logoResId;
    @SerializedName("minAmount")
    private double minAmount;
    @SerializedName("maxAmount")
    private double maxAmount;

    public final String getCardNumberPattern() {
        return this.cardNumberPattern;
    }

    public final String getLogoResId() {
        return this.logoResId;
    }

    public final double getMaxAmount() {
        return this.maxAmount;
    }

    public final double getMinAmount() {
        return this.minAmount;
    }

}
