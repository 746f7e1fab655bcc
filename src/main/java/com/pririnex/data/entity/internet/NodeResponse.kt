/*
 * Carries the nodes returned by the server, which Gson reads from the JSON field "Nodes", along
 * with the fields of the base response.
 */
package com.pririnex.data.entity.internet

import com.google.gson.annotations.SerializedName
import org.lanraro.sdk.common.BaseResponse
import org.lanraro.sdk.internet.Node

data class NodeResponse(@SerializedName("Nodes")
                        var content: List<Node>) : BaseResponse()
