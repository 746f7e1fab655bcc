/*
 * Implements JsonHelper by passing both conversions straight to the injected Gson instance.
 */
package com.pririnex.util

import com.google.gson.Gson

class JsonHelperImpl(private val gson: Gson) : JsonHelper {

    override fun serialize(input: Any): String =
        gson.toJson(input)


    override fun <T> deSerialize(strJson: String, clazz: Class<T>): T =
        gson.fromJson<T>(strJson, clazz)
}
