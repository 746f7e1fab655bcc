/*
 * Shows a given list of products in a RecyclerView through BoltonListRecyclerAdapter. newInstance
 * supplies the list, and onViewCreated sorts it by displayOrder, drops hidden items, binds the
 * adapter with a linear layout and sets slower add and remove animations. An empty list leaves the
 * RecyclerView unbound.
 */
package com.pririnex.ui.internet.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pririnex.mobileapp.R
import com.pririnex.ui.boltonleveltwo.boltonlist.BoltonListRecyclerAdapter

import org.lanraro.sdk.internet.Product

class ProductListFragment : Fragment() {
    private var rootView: View? = null
    /**
     * newInstance replaces this with the caller's own list object, not a copy.
     */
    private var products: MutableList<Product> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the first inflated view on later calls.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.frg_products, null)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // With no products, no adapter or layout manager is set.
            if (products.isNotEmpty()) {
                // Sorts in place, so the caller's list is reordered too. Sorting before filtering
                // keeps visible items in displayOrder; e.g. orders 5, 2, 9 with 9 hidden show as
                // 2, 5.
                if (products.size > 1) products.sortBy { it.displayOrder }
                // A null isVisible throws, and the catch leaves the RecyclerView unbound.
                val visibleProducts = products.filter { it.isVisible!! }
                view!!.findViewById<RecyclerView>(R.id.boltonListRecyclerView)!!.adapter =
                    BoltonListRecyclerAdapter(activity, visibleProducts)
                view!!.findViewById<RecyclerView>(R.id.boltonListRecyclerView)!!.layoutManager =
                    LinearLayoutManager(activity)
                val itemAnimator = DefaultItemAnimator()
                // Durations are in milliseconds, so each add or remove animation lasts one second.
                itemAnimator.addDuration = 1000
                itemAnimator.removeDuration = 1000
                view!!.findViewById<RecyclerView>(R.id.boltonListRecyclerView)!!.itemAnimator =
                    itemAnimator
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun newInstance(products: MutableList<Product>): ProductListFragment {
            val fragment =
                ProductListFragment()
            fragment.products = products
            return fragment
        }
    }
}
