/*
 * Collects the names of required properties that came back null across one or more check calls. A
 * later report call turns them into a log entry and an exception. check must run first, because
 * report does nothing while the list is empty. The list is shared mutable state, so findings from
 * several objects build up until the next report.
 */
package unnamed

import kotlin.reflect.KClass

class ParsingErrorReporter(val rioLogger: RioLogger) : NullFieldsChecker {

    /**
     * Shared accumulator, filled by check and emptied by report.
     */
    val missingFields = mutableListOf<String>()

    /**
     * Returns quietly when nothing was recorded. Otherwise it fills logData's parameter and
     * message, sends logData to rioLogger, clears the list and always throws. Callers must be
     * ready for that exception.
     */
    override fun report(logData: NullFieldsLogData) {
        if (missingFields.isEmpty()) {
            return
        }
        // Field names are joined with ", ", for example "id, name".
        logData.parameter = missingFields.joinToString()
        val stringBuilder = StringBuilder().apply {
            append("Some parsing error occurring at the ${logData.tag}")
            append('\n')
            append("- accountId: ${logData.accountId}")
            append('\n')
            append("- itemId: ${logData.itemId}")
            append('\n')
            append("- parameter: ${logData.parameter}")
        }
        logData.messageException = stringBuilder.toString()
        rioLogger.report(logData)
        // The list is cleared before the throw, so the next round of checks starts empty.
        missingFields.clear()
        throw Exception(logData.messageException)
    }

    // Records every non-nullable model property whose backing field in obj holds null
    override fun check(obj: Any?, model: KClass<*>) {
        // model.members also includes functions. Any member whose return type is non-nullable
        // contributes its name, and only names matching a field are used later.
        val modelProperties = model.members.filter { accessor ->
            !accessor.returnType.isMarkedNullable
        }.map { accessor ->
            accessor.name
        }

        // declaredFields covers only the object's own class and leaves out inherited fields. A
        // null obj yields null here, so nothing is recorded.
        val modelFields = obj?.javaClass?.declaredFields?.filter {
            modelProperties.contains(it.name)
        }

        modelFields?.forEach { field ->
            field.isAccessible = true
            val fieldValue = field.get(obj)
            if (fieldValue == null) {
                missingFields.add(field.name)
            }
        }
    }
}
