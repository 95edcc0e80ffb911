/*
 * Wraps one shared Gson instance; the String overloads turn null, blank or malformed JSON into
 * null instead of throwing.
 */
package com.dranero.android.beesdatasource.dataprovider.core

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

/**
 * Gson (de)serialization shared by the data providers; unreadable or empty JSON gives null.
 */
object DataSerializerImpl {

    private val gson = Gson()

    fun <T> toObject(json: String?, type: Type): T? =
        if (json.isNullOrBlank()) null else try {
            // Only JsonSyntaxException is caught, so other Gson exceptions still reach the caller.
            gson.fromJson<T>(json, type)
        } catch (exception: JsonSyntaxException) {
            null
        }

    fun <T> toObject(json: String?, dataClass: Class<T>): T? = toObject<T>(json, dataClass as Type)

    /**
     * This overload has no blank check or catch, so a mismatched element throws, and its result is
     * declared non-null.
     */
    fun <T> toObject(json: JsonElement, type: Type): T = gson.fromJson(json, type)

    fun toJsonString(data: Any): String = gson.toJson(data)
}
