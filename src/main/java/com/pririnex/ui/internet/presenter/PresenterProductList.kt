/*
 * Declares the call that starts loading a product list into a given view.
 */
package com.pririnex.ui.internet.presenter

import com.pririnex.data.entity.internet.ProductRequest
import com.pririnex.ui.internet.view.ProductListView

interface PresenterProductList {
    fun onInit(productRequest: ProductRequest, productListView: ProductListView)
}
