/*
 * Turns one NavigationItem into a menu row inflated from a layout.
 */
package com.pririnex.util.widget

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.pririnex.mobileapp.R
import org.lanraro.sdk.customview.TextViewIranSans

class NavigationItemWidget(private val item: NavigationItem, li: LayoutInflater) {

    /**
     * Inflated once per widget, so every read of view returns this same View object.
     */
    private val mainView: View = li.inflate(R.layout.item_nav_menu, null)
    var imgIcon: ImageView? = null
    var tvMenu: TextViewIranSans? = null

    /**
     * Each read binds the icon, title, click action and id from the item onto the row; the id lets
     * NavigationWidget find the row later.
     */
    val view: View
        get() {
            imgIcon = mainView.findViewById(R.id.imgIcon)
            tvMenu = mainView.findViewById(R.id.tvMenu)
            imgIcon?.setImageResource(item.icon)
            tvMenu?.text = item.title
            mainView.setOnClickListener { item.clickListener() }
            mainView.id = item.id
            return mainView
        }
}
