/*
 * Shows progress and requests the products from the repository. In the callback it hides progress
 * first, then passes the list to the view or shows the configured default error message.
 */
package com.pririnex.ui.internet.presenter

import com.pririnex.data.entity.internet.ProductRequest
import com.pririnex.ui.internet.repository.ProductRepository
import com.pririnex.ui.internet.view.ProductListView
import com.pririnex.util.configprovider.ConfigProvider

class PresenterProductListImpl(private val productRepository: ProductRepository
                               , private val configProvider: ConfigProvider) : PresenterProductList {
    override fun onInit(productRequest: ProductRequest, productListView: ProductListView) {
        productListView.showProgress()
        productRepository.getProductList(productRequest) {
            productListView.dismissProgress()
            // Unlike the node presenter, this passes the list on as received, with no mutable
            // copy. A null result shows the default error.
            it?.let {
                productListView.showProductList(it)
            } ?: run {
                productListView.showError(configProvider.getDefaultErrorMessage())
            }
        }
    }
}
