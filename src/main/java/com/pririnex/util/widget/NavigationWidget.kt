/*
 * Shows a side menu that has a balance, a mobile number, a version label and one row per
 * NavigationItem. The init call with a list must come before any call that touches items.
 * Inserting or removing an item rebuilds the whole inflated layout from the list.
 */
package com.pririnex.util.widget

import android.content.Context
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.pririnex.mobileapp.R
import org.lanraro.sdk.customview.TextViewIranSans

class NavigationWidget : RelativeLayout {

    private var tvBalance: TextViewIranSans? = null
    private var tvMobile: TextViewIranSans? = null
    private var tvVersion: TextViewIranSans? = null
    private lateinit var items: MutableList<NavigationItem>

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Must run before insertView, removeView or isViewAlreadyExist, because items is lateinit.
     */
    fun init(items: MutableList<NavigationItem>) {
        this.items = items
        init()
    }

    /**
     * Each call inflates a new layout, so the label references are replaced by fresh views.
     */
    private fun init() {
        val li = LayoutInflater.from(context)
        val view = li.inflate(R.layout.nav_widget, null)
        val lLinearLayout = view.findViewById<LinearLayout>(R.id.ll)!!
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // The balance id comes from another module's R class.
        tvBalance = view.findViewById(org.lanraro.cyvaria.app.R.id.tvBalance)
        tvMobile = view.findViewById(R.id.tvMobile)
        for (item in items) {
            lLinearLayout.addView(NavigationItemWidget(item, li).view)
        }
        tvVersion = view.findViewById(R.id.tvVersion)
        addView(view)
    }

    fun setBalance(value: String) {
        tvBalance?.text = value
    }

    fun setTextColor(color: Int) {
        tvBalance?.setTextColor(color)
    }

    fun setMobile(mobile: String) {
        tvMobile?.text = mobile
    }

    /**
     * Ids match item ids set by NavigationItemWidget; !! throws when no view has the id.
     */
    fun showView(id: Int) {
        findViewById<View>(id)!!.visibility = View.VISIBLE
    }

    fun hideView(id: Int) {
        findViewById<View>(id)!!.visibility = View.GONE
    }

    fun setVersion(version: String) {
        tvVersion?.text = version
    }

    /**
     * Rebuilding replaces the text views, so values given to setBalance, setMobile and setVersion
     * are not carried over.
     */
    fun insertView(itemIndex: Int, item: NavigationItem) {
        items.add(itemIndex, item)
        removeAllViews()
        init()
    }

    fun removeView(itemId: Int) {
        try {
            // first throws when no item has the id, and the catch then leaves the menu unchanged.
            items.remove(items.first { t -> t.id == itemId })
            removeAllViews()
            init()
        } catch (e: Exception) {
        }
    }

    fun isViewAlreadyExist(id: Int) = items.any { it.id == id }
}
