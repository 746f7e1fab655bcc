/*
 * Seeds the node and product stores from bundled JSON assets the first time it runs. initialize
 * checks a persisted flag, reads each asset through AssetHelper, deserializes it with JsonHelper
 * into a response wrapper, and hands the wrapper's content list to the matching manager's save.
 * The flag is set only after both saves return, so an exception thrown part-way leaves it unset
 * and the seeding runs again on the next call.
 */
package com.pririnex.ui.internet.repository

import com.pririnex.data.entity.internet.NodeResponse
import com.pririnex.data.entity.internet.ProductResponse
import com.pririnex.util.AssetHelper
import com.pririnex.util.JsonHelper
import org.lanraro.sdk.internet.Node
import org.lanraro.sdk.internet.NodeManager
import org.lanraro.sdk.internet.Product
import org.lanraro.sdk.internet.ProductManager
import org.lanraro.sdk.setting.AppSettingManager

class DataBaseInitializerImpl(private val appSettingManager: AppSettingManager, private val nodeManager: NodeManager, private val productManager: ProductManager
                              , private val assetHelper: AssetHelper, private val jsonHelper: JsonHelper): DataBaseInitializer {

    override fun initialize() {
        if (!appSettingManager.isInternetPackageDBInit) {
            nodeManager.save(readNodesFromAssets())
            productManager.save(readProductsFromAssets())
            // Setting the flag last means later calls skip the asset reads entirely.
            appSettingManager.isInternetPackageDBInit=true
        }
    }

    private fun readNodesFromAssets(): List<Node>? {
        val jsonString: String? = assetHelper.loadJsonFromAsset("nodes.json")
        // A missing asset or a null deserialization result gives null here, and that null is
        // passed straight on to save.
        val nodeResponse = jsonString?.let { jsonHelper.deSerialize(it, NodeResponse::class.java) }
        return nodeResponse?.content
    }

    private fun readProductsFromAssets(): List<Product>? {
        val jsonString: String? = assetHelper.loadJsonFromAsset("products.json")
        val productResponse = jsonString?.let { jsonHelper.deSerialize(it, ProductResponse::class.java) }
        return productResponse?.content
    }

}
