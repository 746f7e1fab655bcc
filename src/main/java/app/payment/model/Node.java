/*
 * Holds one item of a node tree that Gson maps from JSON. Each node carries its own id, its
 * parent's id, display settings such as titles, colors and order, and optional product, price and
 * group data. equals, hashCode and toString all cover the same 22 fields, so two nodes are equal
 * only when every field matches. Only id, nodeAction and fromNavView can change after
 * construction. Because they feed equals and hashCode, changing one on a node stored in a
 * hash-based collection moves it to a different bucket. NodeDiff lets a RecyclerView list diff old
 * and new nodes by id and by full equality.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Node {

    @SerializedName("actionData")
    private final ActionData actionData;

    @SerializedName("buttonBackColor")
    private final String buttonBackColor;

    @SerializedName("buttonText")
    private final String buttonText;

    @SerializedName("buttonTextColor")
    private final String buttonTextColor;

    @SerializedName("catId")
    private final long catId;

    @SerializedName("description")
    private final String description;

    @SerializedName("displayOrder")
    private final int displayOrder;

    /**
     * Not final: setFromNavView rewrites it after construction. Since equals reads it, flipping it
     * alone makes NodeDiff report a content change.
     */
    @SerializedName("fromNavView")
    private boolean fromNavView;

    /**
     * Boxed, like groupOrder, price and productId, so it can hold null; equals and hashCode handle
     * null for each of these.
     */
    @SerializedName("groupId")
    private final Long groupId;

    @SerializedName("groupName")
    private final String groupName;

    @SerializedName("groupOrder")
    private final Integer groupOrder;

    @SerializedName("icon")
    private final String icon;
    /**
     * Not final because setId can replace it. NodeDiff uses this value alone to decide whether two
     * nodes are the same item.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("isEnabled")
    private final boolean isEnabled;

    @SerializedName("isVisible")
    private final boolean isVisible;

    @SerializedName("nodeAction")
    private String nodeAction;

    @SerializedName("pageTitle")
    private final String pageTitle;

    @SerializedName("pageTitleBarColor")
    private final String pageTitleBarColor;

    @SerializedName("pageTitleTextColor")
    private final String pageTitleTextColor;

    @SerializedName("parentNodeId")
    private final long parentNodeId;

    @SerializedName("price")
    private final Long price;

    @SerializedName("productId")
    private Long productId;

    /**
     * Only icon, pageTitle and nodeAction are checked for null; every other reference argument may
     * be null. The class has no no-argument constructor, so Gson by default creates instances
     * without calling this constructor. These checks therefore guard only direct construction, and
     * a deserialized node can still hold null in those three fields.
     */
    public Node(long id, long parentNodeId, String icon, int displayOrder, boolean isEnabled, boolean isVisible, String pageTitle, String nodeAction, String buttonText, String buttonBackColor, String buttonTextColor, String pageTitleBarColor, String pageTitleTextColor, Long productId, Long price, String description, Long groupId, String groupName, Integer groupOrder, long catId, ActionData actionData, boolean fromNavView) {
        Intrinsics.checkNotNullParameter(icon, "icon");
        Intrinsics.checkNotNullParameter(pageTitle, "pageTitle");
        Intrinsics.checkNotNullParameter(nodeAction, "nodeAction");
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
        this.actionData = actionData;
        this.fromNavView = fromNavView;
    }


    public final ActionData getActionData() {
        return this.actionData;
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

    /**
     * Returns true at once for the same reference. Otherwise it requires another Node whose 22
     * fields all match. Reference fields go through Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise calls equals, so ActionData's own equals decides whether the nested data
     * counts as matching.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Node) {
                Node node = (Node) obj;
                if (this.id == node.id && this.parentNodeId == node.parentNodeId && Intrinsics.areEqual(this.icon, node.icon)
                        && this.displayOrder == node.displayOrder && this.isEnabled == node.isEnabled
                        && this.isVisible == node.isVisible && Intrinsics.areEqual(this.pageTitle, node.pageTitle)
                        && Intrinsics.areEqual(this.nodeAction, node.nodeAction) && Intrinsics.areEqual(this.buttonText, node.buttonText)
                        && Intrinsics.areEqual(this.buttonBackColor, node.buttonBackColor)
                        && Intrinsics.areEqual(this.buttonTextColor, node.buttonTextColor)
                        && Intrinsics.areEqual(this.pageTitleBarColor, node.pageTitleBarColor)
                        && Intrinsics.areEqual(this.pageTitleTextColor, node.pageTitleTextColor)
                        && Intrinsics.areEqual(this.productId, node.productId) && Intrinsics.areEqual(this.price, node.price)
                        && Intrinsics.areEqual(this.description, node.description) && Intrinsics.areEqual(this.groupId, node.groupId)
                        && Intrinsics.areEqual(this.groupName, node.groupName) && Intrinsics.areEqual(this.groupOrder, node.groupOrder)
                        && this.catId == node.catId && Intrinsics.areEqual(this.actionData, node.actionData)
                        && this.fromNavView == node.fromNavView) {
                    return true;
                }
            }
            // Reached when obj is null, is not a Node, or differs in at least one field.
            return false;
        }
        return true;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getDisplayOrder() {
        return this.displayOrder;
    }

    public final boolean getFromNavView() {
        return this.fromNavView;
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

    /**
     * Folds the same 22 fields as equals, in the same order, with the multiply-by-31 scheme, so
     * equal nodes always get equal hashes. A null reference adds 0, a boolean adds 1 for true and
     * 0 for false, and overflow wraps around as Java int arithmetic does.
     */
    public int hashCode() {
        // Worked example: id 1 and parentNodeId 0 give (1 * 31 + 0) * 31 = 961 before icon is
        // added.
        int result = (Long.hashCode(this.id) * 31 + Long.hashCode(this.parentNodeId)) * 31;
        String icon = this.icon;
        // Adds the icon hash, multiplies by 31, adds displayOrder, then multiplies again. With a
        // running value of 961 and icon "a" (hash 97), the sum is 1058 before those
        // multiplications.
        result = (((result + (icon != null ? icon.hashCode() : 0)) * 31) + this.displayOrder) * 31;
        result = (result + (this.isEnabled ? 1 : 0)) * 31;
        result = (result + (this.isVisible ? 1 : 0)) * 31;
        String pageTitle = this.pageTitle;
        result = (result + (pageTitle != null ? pageTitle.hashCode() : 0)) * 31;
        String nodeAction = this.nodeAction;
        result = (result + (nodeAction != null ? nodeAction.hashCode() : 0)) * 31;
        String buttonText = this.buttonText;
        result = (result + (buttonText != null ? buttonText.hashCode() : 0)) * 31;
        String buttonBackColor = this.buttonBackColor;
        result = (result + (buttonBackColor != null ? buttonBackColor.hashCode() : 0)) * 31;
        String buttonTextColor = this.buttonTextColor;
        result = (result + (buttonTextColor != null ? buttonTextColor.hashCode() : 0)) * 31;
        String pageTitleBarColor = this.pageTitleBarColor;
        result = (result + (pageTitleBarColor != null ? pageTitleBarColor.hashCode() : 0)) * 31;
        String pageTitleTextColor = this.pageTitleTextColor;
        result = (result + (pageTitleTextColor != null ? pageTitleTextColor.hashCode() : 0)) * 31;
        Long productId = this.productId;
        result = (result + (productId != null ? productId.hashCode() : 0)) * 31;
        Long price = this.price;
        result = (result + (price != null ? price.hashCode() : 0)) * 31;
        String description = this.description;
        result = (result + (description != null ? description.hashCode() : 0)) * 31;
        Long groupId = this.groupId;
        result = (result + (groupId != null ? groupId.hashCode() : 0)) * 31;
        String groupName = this.groupName;
        result = (result + (groupName != null ? groupName.hashCode() : 0)) * 31;
        Integer groupOrder = this.groupOrder;
        // Combines groupOrder and catId in one step, keeping the same field order as equals.
        result = ((result + (groupOrder != null ? groupOrder.hashCode() : 0)) * 31 + Long.hashCode(this.catId)) * 31;
        ActionData actionData2 = this.actionData;
        result = (result + (actionData2 != null ? actionData2.hashCode() : 0)) * 31;
        // The last field is added without a further multiplication, which ends the 31-based chain.
        return result + (this.fromNavView ? 1 : 0);
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    /**
     * Changes a field that equals and hashCode read. A node used as a hash key must be removed
     * before this call and re-added after it.
     */
    public final void setFromNavView(boolean fromNavView) {
        this.fromNavView = fromNavView;
    }

    /**
     * Also changes the identity that NodeDiff compares, so a list diff sees the old and new id as
     * different items.
     */
    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Rejects null as the constructor does; "<set-?>" is the parameter name reported in the
     * failure message.
     */
    public final void setNodeAction(String nodeAction) {
        Intrinsics.checkNotNullParameter(nodeAction, "<set-?>");
        this.nodeAction = nodeAction;
    }

    /**
     * Prints every field as name=value in constructor order, with null fields shown as null, for
     * example Node(id=1, parentNodeId=0, icon=a, ...).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Node(id=");
        sb.append(this.id);
        sb.append(", parentNodeId=");
        sb.append(this.parentNodeId);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", displayOrder=");
        sb.append(this.displayOrder);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", isVisible=");
        sb.append(this.isVisible);
        sb.append(", pageTitle=");
        sb.append(this.pageTitle);
        sb.append(", nodeAction=");
        sb.append(this.nodeAction);
        sb.append(", buttonText=");
        sb.append(this.buttonText);
        sb.append(", buttonBackColor=");
        sb.append(this.buttonBackColor);
        sb.append(", buttonTextColor=");
        sb.append(this.buttonTextColor);
        sb.append(", pageTitleBarColor=");
        sb.append(this.pageTitleBarColor);
        sb.append(", pageTitleTextColor=");
        sb.append(this.pageTitleTextColor);
        sb.append(", productId=");
        sb.append(this.productId);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", groupId=");
        sb.append(this.groupId);
        sb.append(", groupName=");
        sb.append(this.groupName);
        sb.append(", groupOrder=");
        sb.append(this.groupOrder);
        sb.append(", catId=");
        sb.append(this.catId);
        sb.append(", actionData=");
        sb.append(this.actionData);
        sb.append(", fromNavView=");
        sb.append(this.fromNavView);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Tells RecyclerView's DiffUtil how to match old and new node lists: identity comes from id,
     * and content comes from the full equals above. Both methods throw on a null argument.
     */
    public static final class NodeDiff extends androidx.recyclerview.widget.DiffUtil.ItemCallback<Node> {
        // Same item when the ids match
        @Override
        public boolean areItemsTheSame(Node oldItem, Node newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Parent, title and every other field are ignored here. A node that keeps its id but
            // whose data changed is matched as one item and then checked by areContentsTheSame.
            return oldItem.id == newItem.id;
        }

        // Same contents when the nodes are equal
        @Override
        public boolean areContentsTheSame(Node oldItem, Node newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Uses Node.equals over all fields, so a change in any one field, including
            // fromNavView, makes DiffUtil treat the item as changed.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    }
}
