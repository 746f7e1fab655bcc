/*
 * Declares conversion of objects to JSON text and back to a given class.
 */
package com.pririnex.util

interface JsonHelper {

    fun serialize(input: Any): String

    fun <T> deSerialize(strJson: String, clazz: Class<T>): T
}
