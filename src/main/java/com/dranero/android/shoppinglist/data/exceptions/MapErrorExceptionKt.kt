@file:JvmName("MapErrorExceptionKt")

package com.dranero.android.shoppinglist.data.exceptions

/**
 * Null and empty inputs become words, so the message never shows a blank type.
 */
internal fun formatValue(invalidType: String?): String = when {
    invalidType == null -> "null"
    invalidType.isEmpty() -> "empty"
    else -> invalidType
}

//Method to get the values of the enum
internal inline fun <reified T : Enum<T>> getValues(): String =
    enumValues<T>().joinToString { it.name }
