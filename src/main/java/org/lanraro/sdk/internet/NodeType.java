/*
 * Declares the three node kinds NODE, LEAF_NODE and PRODUCT_NODE.
 */
package org.lanraro.sdk.internet;

public enum NodeType {
    NODE,
    LEAF_NODE,
    PRODUCT_NODE
}
