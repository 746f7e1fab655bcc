/*
 * Shows one level of a node tree and lets the user drill down; a parent id of -1 stands for the
 * top level. onAttach keeps the host activity as ActNodes. onStart sets the header from the parent
 * node, or to the defaults, and then asks PresenterNodeList to load the children of nodeParentId,
 * passing this fragment as the view. The presenter reports back through showProgress,
 * dismissProgress, showError and showNodeList. Clicking a row either pushes a new NodeFragment for
 * that node or opens the product list for a leaf.
 */
package com.pririnex.ui.internet.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.Toast

import com.pririnex.data.entity.internet.NodeRequest
import com.pririnex.mobileapp.R
import com.pririnex.ui.internet.presenter.PresenterNodeList
import com.pririnex.util.DependencyContainer
import com.pririnex.util.navigationmanager.NavigationManager

import org.lanraro.sdk.internet.Node
import org.lanraro.sdk.internet.NodeManager
import org.lanraro.sdk.internet.NodeType

class NodeFragment : Fragment(), NodeListView {

    /**
     * -1 selects the top level; only newInstance changes it, so a fragment built any other way
     * shows the top level.
     */
    private var nodeParentId: Long = -1
    /**
     * Assigned in onAttach; being lateinit, any use before attach throws.
     */
    private lateinit var actNodes: ActNodes
    private val presenterNodeList: PresenterNodeList = DependencyContainer.getInstance().presenterNodeList
    private var rootView: View? = null
    private var navigationManager: NavigationManager = DependencyContainer.getInstance().navigationManager
    private val nodeManager: NodeManager = DependencyContainer.getInstance().nodeManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement ActNodes, otherwise this cast throws
        // ClassCastException.
        actNodes = context as ActNodes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so nodeParentId and rootView survive
        // them.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only once per instance and returns the same view on later calls.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frg_node, null)
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        try {
            // The lookup runs even for -1. If it or a null assertion below throws, the exception
            // is printed, the header stays unchanged, and loading still goes ahead.
            val parentNode = nodeManager.getById(nodeParentId)
            if (nodeParentId != -1L) {
                actNodes.setHeaderTitle(parentNode.title!!)
                actNodes.setHeaderColor(parentNode.color!!)
            } else {
                actNodes.setHeaderTitleToDefault()
                actNodes.setHeaderColorToDefault()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs on every onStart, so the list reloads each time the fragment becomes visible again.
        presenterNodeList.onInit(NodeRequest(nodeParentId), this)
    }

    override fun showProgress() {
        actNodes.showProgress()
    }

    override fun dismissProgress() {
        actNodes.dismissProgress()
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(actNodes, errorMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showNodeList(list: MutableList<Node>) {
        try {
            // Hidden nodes are dropped before sorting; e.g. orders 3, 1, 2 with 2 hidden show as
            // 1, 3. A null isVisible throws, and the catch leaves the list without a new adapter.
            val nodes = list.filter { it.isVisible!! }.sortedBy { it.displayOrder }.toMutableList()

            // view!! throws if this is called after the view is destroyed; that is caught below.
            view!!.findViewById<ListView>(R.id.lst)!!.adapter = NodeAdapter(
                actNodes, { id: Long, type: NodeType ->
                    when (type) {
                        NodeType.NODE -> actNodes.pushNewNodeFragment(newInstance(id))
                        NodeType.LEAF_NODE -> {
                            navigationManager.showProductListView(actNodes, id)
                        }
                        else -> {
                            actNodes.pushNewNodeFragment(newInstance(id))
                        }
                    }
                }, nodes
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each row is a button that passes its node's id and mapped type to onNodeClicked.
     */
    class NodeAdapter(
        private val ctx: Context,
        private val onNodeClicked: (id: Long, nodeType: NodeType) -> Unit,
        private val items: List<Node>
    ) : BaseAdapter() {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // convertView is ignored, so every call inflates a fresh row.
            val parentView = LayoutInflater.from(ctx).inflate(R.layout.item_node, null)
            val btn = parentView.findViewById<Button>(R.id.btnNode)!!
            try {
                btn.setOnClickListener {
                    // Numeric node type from the item; unknown values fall back to NODE
                    onNodeClicked(
                        getItem(position).id!!, when (getItem(position).nodeType) {
                            1 -> NodeType.NODE
                            2 -> NodeType.LEAF_NODE
                            3 -> NodeType.PRODUCT_NODE
                            else -> NodeType.NODE
                        }
                    )
                }
                btn.text = getItem(position).title
                // A null isEnabled throws after the text is set; the row is still returned with
                // its default enabled state.
                btn.isEnabled = getItem(position).isEnabled!!
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return parentView
        }

        override fun getItem(position: Int): Node {
            return items[position]
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            // Every row reports id 0; the real id reaches the caller only through the click
            // callback.
            return 0
        }
    }

    companion object {
        /**
         * The parent id is stored only in the field, not in the arguments Bundle.
         */
        fun newInstance(nodeParentId: Long): NodeFragment {
            val fragment = NodeFragment()
            fragment.nodeParentId = nodeParentId
            return fragment
        }
    }
}
