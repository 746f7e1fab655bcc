/*
 * Holds the node id that is passed to the product list request.
 */
package com.pririnex.data.entity.internet

data class ProductRequest(var nodeId: Long)
