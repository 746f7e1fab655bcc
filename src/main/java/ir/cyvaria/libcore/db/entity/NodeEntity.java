/*
 * Holds one node record as a value object: twenty-five properties set at construction and read
 * back through getters, with equals, hashCode and toString built over all of them. Seven string
 * properties are checked for null in the constructor. The other strings and the boxed Long and
 * Integer properties may be null. equals and hashCode walk the same fields in the same order, so
 * two instances that compare equal also hash equal. Its property names match the columns that
 * Migration11To12 adds to nodes_table, including the column named getUrlAddress.
 */
package ir.cyvaria.libcore.db.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * fromNavView is the only field declared without final; every other property keeps the value
 * passed to the constructor.
 */
public final class NodeEntity {
    private final long catId;
    private final String browserType;
    private final String buttonBackColor;
    private final String buttonText;
    private final String buttonTextColor;
    private final String description;
    private final int displayOrder;
    private boolean fromNavView;
    /**
     * groupId, groupOrder, price and productId are boxed so they can hold null; a null one prints
     * as "null" in toString and adds 0 to hashCode.
     */
    private final Long groupId;
    private final String groupName;
    private final Integer groupOrder;
    private final String icon;
    private final long id;
    /**
     * internetRequired is a String, not a boolean, and is rejected when null; Migration11To12
     * gives rows that already exist an empty string for this column.
     */
    private final String internetRequired;
    private final boolean isEnabled;
    private final boolean isVisible;
    private final String nodeAction;
    private final String pageTitle;
    private final String pageTitleBarColor;
    private final String pageTitleTextColor;
    private final long parentNodeId;
    private final Long price;
    private final Long productId;
    private final String url;
    private final String urlAddress;

    /**
     * Parameters arrive in a different order from the field declarations, and the parameter
     * getUrlAddress fills the field urlAddress. Passing null for icon, pageTitle, nodeAction, url,
     * browserType, getUrlAddress or internetRequired makes one of the checks below throw before
     * any field is set.
     */
    public NodeEntity(long id, long parentNodeId, String icon, int displayOrder, boolean isEnabled, boolean isVisible, String pageTitle, String nodeAction, String buttonText, String buttonBackColor, String buttonTextColor, String pageTitleBarColor, String pageTitleTextColor, Long productId, Long price, String description, Long groupId, String groupName, Integer groupOrder, long catId, String url, String browserType, String getUrlAddress, String internetRequired, boolean fromNavView) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        Intrinsics.checkNotNullParameter(nodeAction, "nodeAction");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(browserType, "browserType");
        Intrinsics.checkNotNullParameter(getUrlAddress, "getUrlAddress");
        Intrinsics.checkNotNullParameter(internetRequired, "internetRequired");
        this.id = id;
        this.parentNodeId = parentNodeId;
        this.icon = icon;
        this.displayOrder = displayOrder;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.pageTitle = pageTitle;
        this.nodeAction = nodeAction;
        this.buttonText = buttonText;
        this.buttonBackColor = buttonBackColor;
        this.buttonTextColor = buttonTextColor;
        this.pageTitleBarColor = pageTitleBarColor;
        this.pageTitleTextColor = pageTitleTextColor;
        this.productId = productId;
        this.price = price;
        this.description = description;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupOrder = groupOrder;
        this.catId = catId;
        this.url = url;
        this.browserType = browserType;
        // Stored under the name urlAddress, although the parameter, the toString label and the
        // nodes_table column all use getUrlAddress.
        this.urlAddress = getUrlAddress;
        this.internetRequired = internetRequired;
        this.fromNavView = fromNavView;
    }

    public final String getBrowserType() {
        return this.browserType;
    }

    public final String getButtonBackColor() {
        return this.buttonBackColor;
    }

    public final String getButtonText() {
        return this.buttonText;
    }

    public final String getButtonTextColor() {
        return this.buttonTextColor;
    }

    public final long getCatId() {
        return this.catId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDisplayOrder() {
        return this.displayOrder;
    }

    public final boolean isFromNavView() {
        return this.fromNavView;
    }

    /**
     * Returns the field urlAddress; the getter carries the parameter's name, not the field's.
     */
    public final String getUrlAddress() {
        return this.urlAddress;
    }

    public final Long getGroupId() {
        return this.groupId;
    }

    public final String getGroupName() {
        return this.groupName;
    }

    public final Integer getGroupOrder() {
        return this.groupOrder;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final long getId() {
        return this.id;
    }

    public final String getInternetRequired() {
        return this.internetRequired;
    }

    public final String getNodeAction() {
        return this.nodeAction;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final String getPageTitleBarColor() {
        return this.pageTitleBarColor;
    }

    public final String getPageTitleTextColor() {
        return this.pageTitleTextColor;
    }

    public final long getParentNodeId() {
        return this.parentNodeId;
    }

    public final Long getPrice() {
        return this.price;
    }

    public final Long getProductId() {
        return this.productId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Two nodes are equal only when all twenty-five properties match: primitives are compared with
     * ==, and strings and boxed numbers with Intrinsics.areEqual, which treats two nulls as equal
     * and otherwise calls equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NodeEntity)) {
            return false;
        }
        NodeEntity that = (NodeEntity) other;
        // Boxed values compare by value, so a Long 5 in one node and a separately boxed Long 5 in
        // the other still match, which == would not guarantee.
        return this.id == that.id && this.parentNodeId == that.parentNodeId && Intrinsics.areEqual(this.icon, that.icon) && this.displayOrder == that.displayOrder && this.isEnabled == that.isEnabled && this.isVisible == that.isVisible && Intrinsics.areEqual(this.pageTitle, that.pageTitle) && Intrinsics.areEqual(this.nodeAction, that.nodeAction) && Intrinsics.areEqual(this.buttonText, that.buttonText) && Intrinsics.areEqual(this.buttonBackColor, that.buttonBackColor) && Intrinsics.areEqual(this.buttonTextColor, that.buttonTextColor) && Intrinsics.areEqual(this.pageTitleBarColor, that.pageTitleBarColor) && Intrinsics.areEqual(this.pageTitleTextColor, that.pageTitleTextColor) && Intrinsics.areEqual(this.productId, that.productId) && Intrinsics.areEqual(this.price, that.price) && Intrinsics.areEqual(this.description, that.description) && Intrinsics.areEqual(this.groupId, that.groupId) && Intrinsics.areEqual(this.groupName, that.groupName) && Intrinsics.areEqual(this.groupOrder, that.groupOrder) && this.catId == that.catId && Intrinsics.areEqual(this.url, that.url) && Intrinsics.areEqual(this.browserType, that.browserType) && Intrinsics.areEqual(this.urlAddress, that.urlAddress) && Intrinsics.areEqual(this.internetRequired, that.internetRequired) && this.fromNavView == that.fromNavView;
    }

    /**
     * Folds the fields into one int in the same order as equals, multiplying the running value by
     * 31 before each next field is added; int overflow simply wraps. For example, id 1 and
     * parentNodeId 2 give (1 * 31 + 2) * 31 = 1023 before icon is added, because Long.hashCode of
     * a small non-negative long is the value itself.
     */
    public int hashCode() {
        int result = ((Long.hashCode(this.id) * 31) + Long.hashCode(this.parentNodeId)) * 31;
        String icon = this.icon;
        // A null string adds 0 instead of calling hashCode on it.
        int result2 = (((result + (icon != null ? icon.hashCode() : 0)) * 31) + Integer.hashCode(this.displayOrder)) * 31;
        boolean isEnabled = this.isEnabled;
        // i starts at 1 and is held back so fromNavView can be added as the very last term.
        int i = 1;
        // Each boolean adds 1 for true and 0 for false before the next multiplication by 31.
        int result3 = (result2 + (isEnabled ? 1 : 0)) * 31;
        boolean isVisible = this.isVisible;
        int result4 = (result3 + (isVisible ? 1 : 0)) * 31;
        String pageTitle = this.pageTitle;
        int result5 = (result4 + (pageTitle != null ? pageTitle.hashCode() : 0)) * 31;
        String nodeAction = this.nodeAction;
        int result6 = (result5 + (nodeAction != null ? nodeAction.hashCode() : 0)) * 31;
        String buttonText = this.buttonText;
        int result7 = (result6 + (buttonText != null ? buttonText.hashCode() : 0)) * 31;
        String buttonBackColor = this.buttonBackColor;
        int result8 = (result7 + (buttonBackColor != null ? buttonBackColor.hashCode() : 0)) * 31;
        String buttonTextColor = this.buttonTextColor;
        int result9 = (result8 + (buttonTextColor != null ? buttonTextColor.hashCode() : 0)) * 31;
        String pageTitleBarColor = this.pageTitleBarColor;
        int result10 = (result9 + (pageTitleBarColor != null ? pageTitleBarColor.hashCode() : 0)) * 31;
        String pageTitleTextColor = this.pageTitleTextColor;
        int result11 = (result10 + (pageTitleTextColor != null ? pageTitleTextColor.hashCode() : 0)) * 31;
        Long productId = this.productId;
        int result12 = (result11 + (productId != null ? productId.hashCode() : 0)) * 31;
        Long price = this.price;
        int result13 = (result12 + (price != null ? price.hashCode() : 0)) * 31;
        String description = this.description;
        int result14 = (result13 + (description != null ? description.hashCode() : 0)) * 31;
        Long groupId = this.groupId;
        int result15 = (result14 + (groupId != null ? groupId.hashCode() : 0)) * 31;
        String groupName = this.groupName;
        int result16 = (result15 + (groupName != null ? groupName.hashCode() : 0)) * 31;
        Integer groupOrder = this.groupOrder;
        // groupOrder and catId are folded in one expression, keeping the order that equals uses.
        int result17 = (((result16 + (groupOrder != null ? groupOrder.hashCode() : 0)) * 31) + Long.hashCode(this.catId)) * 31;
        String url = this.url;
        int result18 = (result17 + (url != null ? url.hashCode() : 0)) * 31;
        String browserType = this.browserType;
        int result19 = (result18 + (browserType != null ? browserType.hashCode() : 0)) * 31;
        String urlAddress = this.urlAddress;
        int result20 = (result19 + (urlAddress != null ? urlAddress.hashCode() : 0)) * 31;
        String internetRequired = this.internetRequired;
        int result21 = (result20 + (internetRequired != null ? internetRequired.hashCode() : 0)) * 31;
        boolean fromNavView = this.fromNavView;
        // When fromNavView is false, i drops to 0, so the last term is 1 for true and 0 for false,
        // like the other booleans. result21 already includes the final multiplication by 31, so
        // this term is added without another one.
        if (!fromNavView) {
            i = fromNavView ? 1 : 0;
        }
        return result21 + i;
    }

    /**
     * Lists the properties in constructor order, not field declaration order, and labels
     * urlAddress as getUrlAddress; null values print as "null".
     */
    public String toString() {
        return "NodeEntity(id=" + this.id + ", parentNodeId=" + this.parentNodeId + ", icon=" + this.icon + ", displayOrder=" + this.displayOrder + ", isEnabled=" + this.isEnabled + ", isVisible=" + this.isVisible + ", pageTitle=" + this.pageTitle + ", nodeAction=" + this.nodeAction + ", buttonText=" + this.buttonText + ", buttonBackColor=" + this.buttonBackColor + ", buttonTextColor=" + this.buttonTextColor + ", pageTitleBarColor=" + this.pageTitleBarColor + ", pageTitleTextColor=" + this.pageTitleTextColor + ", productId=" + this.productId + ", price=" + this.price + ", description=" + this.description + ", groupId=" + this.groupId + ", groupName=" + this.groupName + ", groupOrder=" + this.groupOrder + ", catId=" + this.catId + ", url=" + this.url + ", browserType=" + this.browserType + ", getUrlAddress=" + this.urlAddress + ", internetRequired=" + this.internetRequired + ", fromNavView=" + this.fromNavView + ")";
    }
}
