/*
 * Serves nodes from local storage: getNodeList looks up the children of the request's nodeId and
 * calls back synchronously on the caller's thread, while persist writes a fetched list through
 * update.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.NodeRequest
import org.lanraro.sdk.internet.Node
import org.lanraro.sdk.internet.NodeManager

class NodeLocalRepositoryImpl(private val nodeManager: NodeManager) : NodePersistRepository {
    override fun getNodeList(nodeRequest: NodeRequest, onNodesReady: (List<Node>?) -> Unit) {
        val nodes= nodeManager.getAllByParentId(nodeRequest.nodeId)
        onNodesReady(nodes)

    }

    override fun persist(nodes: List<Node>?) {
        // Null lists are ignored; exceptions from update are printed and swallowed so the caller
        // carries on.
        nodes?: return
        try {
            nodeManager.update(nodes)
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }
}
