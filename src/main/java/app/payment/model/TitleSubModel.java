/*
 * Holds three non-null strings, a page title and two colour values, read through getters and used
 * for value equality. The no-argument constructor passes mask 7 to the defaulting constructor, so
 * a bare instance has all three set to the empty string. DetailResponse builds its default title
 * this way, and Gson can use the no-argument constructor so that keys missing from the JSON keep
 * those defaults.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleSubModel {
    @SerializedName("pageTitle")
    private final String pageTitle;
    @SerializedName("pageTitleTextColor")
    private final String pageTitleTextColor;
    @SerializedName("titleColor")
    private final String titleColor;

    /**
     * The arguments are given as pageTitle, titleColor, pageTitleTextColor, which differs from the
     * field declaration order; any of them being null throws.
     */
    public TitleSubModel(String pageTitle, String titleColor, String pageTitleTextColor) {
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        Intrinsics.checkNotNullParameter(pageTitleTextColor, "pageTitleTextColor");
        this.pageTitle = pageTitle;
        this.titleColor = titleColor;
        this.pageTitleTextColor = pageTitleTextColor;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final String getPageTitleTextColor() {
        return this.pageTitleTextColor;
    }

    public final String getTitleColor() {
        return this.titleColor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TitleSubModel)) {
            return false;
        }
        TitleSubModel titleSubModel = (TitleSubModel) o;
        // Compares the three strings in constructor order and stops at the first mismatch.
        return Intrinsics.areEqual(this.pageTitle, titleSubModel.pageTitle) && Intrinsics.areEqual(this.titleColor, titleSubModel.titleColor) && Intrinsics.areEqual(this.pageTitleTextColor, titleSubModel.pageTitleTextColor);
    }

    @Override
    public int hashCode() {
        // Computes (h(pageTitle) * 31 + h(titleColor)) * 31 + h(pageTitleTextColor). For example,
        // if all three are empty strings, each hash is 0 and the result is 0.
        int result = (this.pageTitle != null ? this.pageTitle.hashCode() : 0) * 31;
        result = (result + (this.titleColor != null ? this.titleColor.hashCode() : 0)) * 31;
        return result + (this.pageTitleTextColor != null ? this.pageTitleTextColor.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TitleSubModel(pageTitle=" + this.pageTitle + ", titleColor=" + this.titleColor + ", pageTitleTextColor=" + this.pageTitleTextColor + ")";
    }

    public TitleSubModel() {
        // 7 is binary 111, one bit per parameter, so all three arguments are replaced and the
        // nulls passed here never reach the checked constructor.
        this(null, null, null, 7, null);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TitleSubModel(String pageTitle, String titleColor, String pageTitleTextColor, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is pageTitle, 2 is titleColor and 4 is pageTitleTextColor. For example, mask 5
        // keeps the given titleColor and sets the other two to the empty string.
        this((mask & 1) != 0 ? "" : pageTitle, (mask & 2) != 0 ? "" : titleColor, (mask & 4) != 0 ? "" : pageTitleTextColor);
    }
}
