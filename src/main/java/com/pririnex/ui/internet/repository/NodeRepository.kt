/*
 * Callback-based node lookup; implementations answer synchronously or asynchronously, and null is
 * allowed.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.NodeRequest
import org.lanraro.sdk.internet.Node

interface NodeRepository {
    fun getNodeList(nodeRequest: NodeRequest, onNodesReady: (List<Node>?) -> Unit)
}
