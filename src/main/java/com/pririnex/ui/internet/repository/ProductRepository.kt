/*
 * Callback-based product lookup by node; implementations may call back synchronously or
 * asynchronously, and the list may be null.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.ProductRequest
import org.lanraro.sdk.internet.Product

interface ProductRepository {
    fun getProductList(productRequest: ProductRequest, onProductsReady: (List<Product>?) -> Unit)
}
