/*
 * Loads products for a request, using the network only when the connectivity check reports
 * internet and falling back to the local store otherwise. The connectivity manager's callback
 * picks the branch. Non-null network results are persisted before delivery. Every other outcome,
 * including a null network result, reads from the local repository instead.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.ProductRequest
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManager
import com.pririnex.data.service_agent.InternetConnectivity.ConnectivityManagerCallback
import org.lanraro.sdk.internet.Product

class ProductRepositoryImpl(private val connectivityManager: ConnectivityManager, private val productNetworkRepository: ProductRepository, private val productLocalRepository: ProductPersistRepository) : ProductRepository {
    override fun getProductList(productRequest: ProductRequest, onProductsReady: (product: List<Product>?) -> Unit) {
        connectivityManager.isConnected(object : ConnectivityManagerCallback {
            override fun onInternetAvailable() {
                productNetworkRepository.getProductList(productRequest, { products: List<Product>? ->
                    if (products != null) {
                        // Persisting comes before delivery, so the local copy is written by the
                        // time the caller receives the list.
                        productLocalRepository.persist(products)
                        onProductsReady(products)
                    } else
                        loadLocalRepository(productRequest, onProductsReady)
                })
            }


            // Having no network and having no internet are handled the same way.
            override fun onNetworkConnectionIsNotAvailable() {
                loadLocalRepository(productRequest, onProductsReady)
            }

            override fun onInternetNotAvailable() {
                loadLocalRepository(productRequest, onProductsReady)
            }
        })
    }

    /**
     * Passes the local repository's result through unchanged; the callback's type allows it to be
     * null.
     */
    private fun loadLocalRepository(productRequest: ProductRequest, onProductsReady: (product: List<Product>?) -> Unit) {
        productLocalRepository.getProductList(productRequest) { product ->
            onProductsReady(product)
        }
    }
}
