/*
 * Single-method contract; the implementation below seeds node and product storage once.
 */
package com.pririnex.ui.internet.repository

interface DataBaseInitializer {
    fun initialize()
}
