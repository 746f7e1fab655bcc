/*
 * Serves products from local storage: getProductList queries productManager.getAllById with the
 * request's nodeId and calls back synchronously, and persist writes a list through update.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.ProductRequest
import org.lanraro.sdk.internet.Product
import org.lanraro.sdk.internet.ProductManager

class ProductLocalRepositoryImpl(private val productManager: ProductManager): ProductPersistRepository {

    override fun getProductList(productRequest: ProductRequest, onProductsReady: (List<Product>?) -> Unit) {
        val result = productManager.getAllById(productRequest.nodeId)
        onProductsReady(result)
    }

    override fun persist(products: List<Product>?) {
        // Null input does nothing; exceptions from update are printed and swallowed, so they do
        // not reach the caller.
        products?:return
        try {
            productManager.update(products)
        }catch (ex:Exception){
            ex.printStackTrace()
        }

    }
}
