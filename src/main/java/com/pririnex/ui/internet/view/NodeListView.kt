/*
 * View contract that adds delivery of a node list to BaseView.
 */
package com.pririnex.ui.internet.view

import org.lanraro.sdk.internet.Node

interface NodeListView : BaseView {
    fun showNodeList(list: MutableList<Node>)
}
