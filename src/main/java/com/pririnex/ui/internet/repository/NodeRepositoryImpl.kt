/*
 * Picks between the network and local node sources based on connectivity. When online it asks the
 * network repository, stores a non-null result locally before passing it on, and falls back to the
 * local store when that result is null. In both offline callbacks it reads local data directly.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.NodeRequest
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManager
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManagerCallback
import org.lanraro.sdk.internet.Node

class NodeRepositoryImpl(private val connectivityManager: ConnectivityManager,
                         private val nodeNetworkRepository: NodeRepository,
                         private val nodeLocalRepository: NodePersistRepository): NodeRepository {

    override fun getNodeList(nodeRequest: NodeRequest, onNodesReady: (List<Node>?) -> Unit) {

        connectivityManager.isConnected(object : ConnectivityManagerCallback {
            override fun onInternetAvailable() {
                nodeNetworkRepository.getNodeList(nodeRequest) { response ->
                    if (response!=null){
                        // Persist runs before the caller is notified; the local implementation
                        // swallows update errors, so the list is still delivered if caching fails.
                        nodeLocalRepository.persist(response)
                        onNodesReady(response)
                    }else{
                        // A null network answer is handled the same way as having no connection.
                        loadLocalRepository(nodeRequest, onNodesReady)
                    }
                }
            }
            override fun onInternetNotAvailable() {
                loadLocalRepository(nodeRequest, onNodesReady)
            }
            override fun onNetworkConnectionIsNotAvailable() {
                loadLocalRepository(nodeRequest, onNodesReady)
            }
        })

    }

    /**
     * Shared fallback for all three non-network outcomes, passing the local result through
     * unchanged.
     */
    private fun loadLocalRepository(nodeRequest: NodeRequest, onNodesReady: (List<Node>?) -> Unit){
        nodeLocalRepository.getNodeList(nodeRequest) { localResult ->
            onNodesReady(localResult)
        }
    }

}
