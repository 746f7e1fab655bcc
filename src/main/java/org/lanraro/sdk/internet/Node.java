package org.lanraro.sdk.internet;

import com.google.gson.annotations.SerializedName;

/**
 * Entity of table NODE: one node of the internet package tree, as sent by the server and stored locally.
 */
public class Node {

    @SerializedName("NodeId")
    private Long id;

    @SerializedName("ParentId")
    private Long parentId;

    @SerializedName("Color")
    private String color;

    @SerializedName("DisplayOrder")
    private Integer displayOrder;

    @SerializedName("IsEnable")
    private Boolean isEnabled;

    @SerializedName("NodeType")
    private Integer nodeType;

    @SerializedName("IsVisible")
    private Boolean isVisible;

    @SerializedName("Title")
    private String title;

    @SerializedName("MajorVersion")
    private String majorVersion;

    public Node() {
    }

    public Node(Long id, Long parentId, String color, Integer displayOrder, Boolean isEnabled, Integer nodeType, Boolean isVisible, String title, String majorVersion) {
        this.id = id;
        this.parentId = parentId;
        this.color = color;
        this.displayOrder = displayOrder;
        this.isEnabled = isEnabled;
        this.nodeType = nodeType;
        this.isVisible = isVisible;
        this.title = title;
        this.majorVersion = majorVersion;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Integer displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public Integer getNodeType() {
        return nodeType;
    }

    public void setNodeType(Integer nodeType) {
        this.nodeType = nodeType;
    }

    public Boolean getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(Boolean isVisible) {
        this.isVisible = isVisible;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(String majorVersion) {
        this.majorVersion = majorVersion;
    }
}
