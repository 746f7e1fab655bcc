/*
 * Holds the node id sent when asking for a node list.
 */
package com.pririnex.data.entity.internet

data class NodeRequest(var nodeId: Long)
