package unnamed

import kotlin.reflect.KClass

/**
 * Checks a service object against the model it becomes, and reports the required fields it
 * lacks.
 */
interface NullFieldsChecker {
    fun check(obj: Any?, model: KClass<*>)
    fun report(logData: NullFieldsLogData)
}
