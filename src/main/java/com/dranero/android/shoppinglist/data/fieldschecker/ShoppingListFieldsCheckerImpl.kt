/*
 * Uses reflection to find non-nullable Kotlin properties whose backing fields hold null, and
 * gathers their names across calls to check. evaluateAndLog turns any gathered names into a
 * message, sends it through the logger, clears the list and throws. Callers therefore run check
 * one or more times before evaluateAndLog.
 */
package com.dranero.android.shoppinglist.data.fieldschecker

import unnamed.NullFieldsLogData
import java.lang.reflect.Field
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

private const val BREAK_LINE = '\n'

internal class ShoppingListFieldsCheckerImpl(
    private val shoppingListLogger: ShoppingListLogger
) : ShoppingListFieldsChecker {

    /**
     * Shared by check and evaluateAndLog; it grows until evaluateAndLog empties it, and the same
     * name can appear more than once.
     */
    val errorFields: ArrayList<String> = ArrayList()

    // Records the names of non-nullable properties that still hold null in obj
    @Throws(IllegalAccessException::class)
    override fun check(obj: Any?, kClass: KClass<*>) {
        kClass.memberProperties.filter { !it.returnType.isMarkedNullable }.map { it.name }
            .apply {
                // Only fields declared on the runtime class itself are read, not inherited ones; a
                // null obj records nothing.
                obj?.javaClass?.declaredFields?.filter {
                    it.name in this
                }?.forEach {
                    checkForNullValue(it, obj)
                }
            }
    }

    override fun evaluateAndLog(logData: NullFieldsLogData) {
        if (errorFields.isNotEmpty()) {
            // The default joinToString separator turns nulls in name and price into "name, price".
            logData.parameter = errorFields.joinToString()
            StringBuilder().run {
                append("Some parsing error occurring at the ${logData.tag}")
                append(BREAK_LINE)
                append("- accountId: ${logData.accountId}")
                append(BREAK_LINE)
                append("- itemId: ${logData.itemId}")
                append(BREAK_LINE)
                append("- parameter: ${logData.parameter}")
            }.apply {
                logData.messageException = this.toString()
            }
            shoppingListLogger.logNewRelic(logData = logData)
            // Cleared before the throw so the next round starts empty.
            errorFields.clear()
            throw Exception(logData.messageException)
        }
    }

    @Throws(IllegalAccessException::class)
    private fun checkForNullValue(
        it: Field,
        obj: Any?,
    ) {
        it.isAccessible = true
        if (it.get(obj) == null) {
            errorFields.add(it.name)
        }
    }

}
