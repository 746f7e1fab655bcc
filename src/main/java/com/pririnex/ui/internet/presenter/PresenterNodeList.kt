/*
 * Declares the call that starts loading a node list into a given view.
 */
package com.pririnex.ui.internet.presenter

import com.pririnex.data.entity.internet.NodeRequest
import com.pririnex.ui.internet.view.NodeListView

interface PresenterNodeList {
    fun onInit(nodeRequest: NodeRequest, nodeListView: NodeListView)
}
