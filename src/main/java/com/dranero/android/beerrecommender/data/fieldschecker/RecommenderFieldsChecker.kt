package com.dranero.android.beerrecommender.data.fieldschecker

import com.dranero.android.beerrecommender.data.model.fieldschecker.NullFieldsLogData
import kotlin.reflect.KClass

interface RecommenderFieldsChecker {
    /** Records the non-nullable properties of [kClass] that hold null in [obj]. */
    @Throws(IllegalAccessException::class)
    fun check(obj: Any?, kClass: KClass<*>)

    /** Reports and throws when check recorded fields; otherwise does nothing. */
    fun evaluateAndLog(logData: NullFieldsLogData)
}
