/*
 * Shows the products of one node in a ViewPager, with one tab per product group. The presenter is
 * started with a ProductRequest for the node and with this activity as its ProductListView. It
 * answers through showProgress, dismissProgress, showError and showProductList. showProductList
 * groups and orders the products, then binds them to PagerAdapter and the TabLayout, whose custom
 * tab views replace the plain titles. The arrow buttons move the pager one page from the selected
 * tab.
 */
package com.pririnex.ui.internet.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import com.pririnex.data.entity.internet.ProductRequest
import com.pririnex.mobileapp.R
import com.pririnex.ui.CustomActionbarActivity
import com.pririnex.ui.internet.presenter.PresenterProductList
import com.pririnex.util.DependencyContainer
import ir.cyvaria.libcore.utils.widget.TextViewIcon
import org.lanraro.sdk.customview.TextViewIranSans
import org.lanraro.sdk.internet.NodeManager
import org.lanraro.sdk.internet.Product

class ActProductList : CustomActionbarActivity(),
    ProductListView {

    /**
     * Both collaborators come from the shared DependencyContainer when the activity is
     * constructed.
     */
    private val nodeManager: NodeManager = DependencyContainer.getInstance().nodeManager
    private val presenterProductList: PresenterProductList = DependencyContainer.getInstance().presenterProductList

    private var nodeId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_product_list)
        // A missing "node_id" extra yields 0.
        nodeId=intent.getLongExtra("node_id",0L)
        initialize()
        // initialize runs first, so the header and listeners are wired before the presenter can
        // call back.
        presenterProductList.onInit(ProductRequest(nodeId),this)
    }

    private var tabSelectedListener:TabLayout.OnTabSelectedListener?=null
    /**
     * Written by the tab listener and the arrows, but the arrows compute from the TabLayout's own
     * selection rather than reading this value.
     */
    private var selectedTabPosition:Int=0
    private fun initialize() {
        try {
            var boltonLevelATitle=findViewById<TextViewIranSans>(R.id.boltonLevelATitle) as TextViewIranSans
            // Everything sits in one try, so if this lookup or the title assignment throws, none
            // of the tab or arrow listeners get attached.
            var selectedNode=nodeManager.getById(nodeId)
            boltonLevelATitle.text=selectedNode.title
            tabSelectedListener= object :TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTabPosition=tab.position
                    var viewpager=(findViewById<ViewPager>(R.id.viewpager) as ViewPager)
                    viewpager.currentItem=tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
            (findViewById<TabLayout>(R.id.tableLayout) as TabLayout).addOnTabSelectedListener(tabSelectedListener!!)
            (findViewById<TextViewIcon>(R.id.rightArrow) as TextViewIcon).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    // For example, from tab 2 this requests page 3; on the last tab the index
                    // passes the end, and ViewPager clamps it to the last page.
                    selectedTabPosition=findViewById<TabLayout>(R.id.tableLayout)!!.selectedTabPosition+1
                    var viewpager=(findViewById<ViewPager>(R.id.viewpager) as ViewPager)
                    viewpager.currentItem=selectedTabPosition
                }
            })
            (findViewById<TextViewIcon>(R.id.leftArrow) as TextViewIcon).setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    // From tab 0 this requests page -1, which ViewPager clamps to 0.
                    selectedTabPosition=findViewById<TabLayout>(R.id.tableLayout)!!.selectedTabPosition-1
                    var viewpager=(findViewById<ViewPager>(R.id.viewpager) as ViewPager)
                    viewpager.currentItem=selectedTabPosition
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getTabView(string: String): View {
        // Inflated with no parent, so the tab view gets no layout params from a container; the
        // annotation silences the lint warning about that.
        @SuppressLint("InflateParams") val view = LayoutInflater.from(this).inflate(R.layout.list_item_botlon_package, null)
        val tv = view.findViewById<View>(R.id.tabTitle_text) as TextView
        tv.text = string
        return view
    }
    //State Handlers
    override fun showProgress() {
        findViewById<ProgressBar>(R.id.prg)!!.visibility=View.VISIBLE
    }

    override fun dismissProgress() {
        findViewById<ProgressBar>(R.id.prg)!!.visibility=View.INVISIBLE
    }

    override fun showError(errorMessage: String) {
        Toast.makeText(this,errorMessage,Toast.LENGTH_SHORT).show()
    }

    override fun showProductList(list: List<Product>) {
        try {
            // Each group is non-empty, so first() below cannot fail; groups keep the order in
            // which their names first appear.
            list.groupBy { it.groupName }.map { Pair(it.key, it.value.toMutableList()) }.toMutableList().let {
              // Only the first product's groupDisplayOrder decides each group's place; for
              // example, orders 1, 3 and 2 become 3, 2, 1.
              if (it.size>1)  it!!.sortByDescending { it.second.first().groupDisplayOrder }
                var adapter = PagerAdapter(it, supportFragmentManager)
                (findViewById<ViewPager>(R.id.viewpager) as ViewPager).apply {
                    setAdapter(adapter)
                    // Index size is one past the end and is clamped to the last page, which after
                    // the descending sort is the group with the lowest display order; for 3
                    // groups, 3 becomes page 2.
                    setCurrentItem(it.size)
                }

                (findViewById<TabLayout>(R.id.tableLayout) as TabLayout).setSelectedTabIndicatorColor(Color.parseColor("#ffaa57"))
                (findViewById<TabLayout>(R.id.tableLayout) as TabLayout).setSelectedTabIndicatorHeight((4 * getResources().getDisplayMetrics().density).toInt());
                (findViewById<TabLayout>(R.id.tableLayout) as TabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.viewpager) as ViewPager)

                // Tab i gets a custom view showing group i's name, in the same order as the pager
                // pages.
                for (i in 0..it.size-1){
                    (findViewById<TabLayout>(R.id.tableLayout) as TabLayout).getTabAt(i)!!.setCustomView(getTabView(it.get(i).first));
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Each page is one (group name, products) pair; the group name doubles as the page title.
     */
    class PagerAdapter(private val pages:List<Pair<String,List<Product>>>, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            // Builds a new fragment with a copy of the group's products whenever the pager needs
            // this page.
            return ProductListFragment.newInstance(pages.get(position).second.toMutableList())
        }

        override fun getCount(): Int {
            return pages.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return pages.get(position).first
        }
    }
}
