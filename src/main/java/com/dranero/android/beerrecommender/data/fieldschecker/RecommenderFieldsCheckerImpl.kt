/*
 * Finds required fields that came back null, by reflection, and turns them into one logged
 * failure. check adds the names to a shared list. evaluateAndLog builds the message, hands it to
 * RecommenderLogger, clears the list and throws. One instance used for many entries therefore
 * needs each check followed by its evaluateAndLog.
 */
package com.dranero.android.beerrecommender.data.fieldschecker

import com.dranero.android.beerrecommender.data.model.fieldschecker.NullFieldsLogData
import java.lang.reflect.Field
import kotlin.reflect.KClass
import kotlin.reflect.full.memberProperties

private const val BREAK_LINE = '\n'

class RecommenderFieldsCheckerImpl(
    private val recommenderLogger: RecommenderLogger
) : RecommenderFieldsChecker {

    /** Emptied by evaluateAndLog, so the names of several checks add up until then. */
    private val errorFields: ArrayList<String> = ArrayList()

    @Throws(IllegalAccessException::class)
    override fun check(obj: Any?, kClass: KClass<*>) {
        // Only declared Java fields named like a non-nullable property are read, and a null obj
        // checks nothing.
        val required = kClass.memberProperties.filter { !it.returnType.isMarkedNullable }.map { it.name }
        obj?.javaClass?.declaredFields?.filter { it.name in required }?.forEach { checkForNullValue(it, obj) }
    }

    override fun evaluateAndLog(logData: NullFieldsLogData) {
        if (errorFields.isNotEmpty()) {
            // Names are joined with ", ", for example "id" or "id, quantity".
            logData.parameter = errorFields.joinToString()
            logData.messageException = StringBuilder().run {
                append("Some parsing error occurring at the ${logData.tag}")
                append(BREAK_LINE)
                append("- accountId: ${logData.accountId}")
                append(BREAK_LINE)
                append("- itemId: ${logData.itemId}")
                append(BREAK_LINE)
                append("- parameter: ${logData.parameter}")
                toString()
            }
            recommenderLogger.logNewRelic(logData)
            // Cleared before the throw, so the next entry starts with an empty list even though
            // this one fails.
            errorFields.clear()
            throw Exception(logData.messageException)
        }
    }

    private fun checkForNullValue(field: Field, obj: Any) {
        field.isAccessible = true
        if (field.get(obj) == null) {
            errorFields.add(field.name)
        }
    }
}
