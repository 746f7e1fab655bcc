/*
 * Adds persist to NodeRepository so one object can both read and store nodes.
 */
package com.pririnex.ui.internet.repository

import org.lanraro.sdk.internet.Node

interface NodePersistRepository : NodeRepository {
    fun persist(nodes: List<Node>?)
}
