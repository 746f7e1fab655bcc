/*
 * Holds one menu entry: its view id, title, icon resource and click action.
 */
package com.pririnex.util.widget

data class NavigationItem(val id: Int, val title: String, val icon: Int, val clickListener: () -> Unit)
