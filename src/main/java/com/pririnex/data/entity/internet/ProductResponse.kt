/*
 * Carries the products returned by the server, which Gson maps from the JSON field "Products",
 * along with the fields of the base response.
 */
package com.pririnex.data.entity.internet

import com.google.gson.annotations.SerializedName
import org.lanraro.sdk.common.BaseResponse
import org.lanraro.sdk.internet.Product

data class ProductResponse(@SerializedName("Products")
                           var content: List<Product>) : BaseResponse()
