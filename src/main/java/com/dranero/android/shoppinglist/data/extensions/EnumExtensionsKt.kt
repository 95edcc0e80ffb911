/*
 * Finds an enum constant by its exact name, returning null instead of throwing when none matches.
 */
@file:JvmName("EnumExtensionsKt")

package com.dranero.android.shoppinglist.data.extensions

internal inline fun <reified T : Enum<T>> valueOf(type: String): T? {
    return try {
        java.lang.Enum.valueOf(T::class.java, type)
    } catch (ignored: Throwable) {
        null
    }
}
