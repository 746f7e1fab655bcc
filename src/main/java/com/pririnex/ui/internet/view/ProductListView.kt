/*
 * View contract that adds delivery of a product list to BaseView.
 */
package com.pririnex.ui.internet.view

import org.lanraro.sdk.internet.Product

interface ProductListView : BaseView {
    fun showProductList(list: List<Product>)
}
