/*
 * Contract for collecting null values in non-nullable fields of an object, then reporting them in
 * one step.
 */
package com.dranero.android.shoppinglist.data.fieldschecker

import unnamed.NullFieldsLogData
import kotlin.reflect.KClass

internal interface ShoppingListFieldsChecker {
    @Throws(IllegalAccessException::class)
    fun check(obj: Any?, kClass: KClass<*>)
    fun evaluateAndLog(logData: NullFieldsLogData)
}
