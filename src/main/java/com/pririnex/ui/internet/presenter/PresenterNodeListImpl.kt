/*
 * Shows progress and asks the repository for the nodes. In the callback it hides progress first,
 * then shows either the list or the configured default error.
 */
package com.pririnex.ui.internet.presenter

import com.pririnex.data.entity.internet.NodeRequest
import com.pririnex.ui.internet.repository.NodeRepository
import com.pririnex.ui.internet.view.NodeListView
import com.pririnex.util.configprovider.ConfigProvider

class PresenterNodeListImpl(private val nodeRepository: NodeRepository, private val configProvider: ConfigProvider) : PresenterNodeList {
    override fun onInit(nodeRequest: NodeRequest, nodeListView: NodeListView) {
        nodeListView.showProgress()
        nodeRepository.getNodeList(nodeRequest) {
            nodeListView.dismissProgress()
            // A null result is shown as the default error. Otherwise the view gets a new mutable
            // copy of the list.
            it?.let {
                nodeListView.showNodeList(it.toMutableList())
            } ?: run {
                nodeListView.showError(configProvider.getDefaultErrorMessage())
            }
        }
    }
}
