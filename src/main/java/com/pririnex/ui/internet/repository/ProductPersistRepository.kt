/*
 * Adds persist to ProductRepository so one object can both read and store products.
 */
package com.pririnex.ui.internet.repository

import org.lanraro.sdk.internet.Product

interface ProductPersistRepository : ProductRepository {
    fun persist(products: List<Product>?)
}
