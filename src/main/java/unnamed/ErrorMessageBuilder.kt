package unnamed

/**
 * Collects, in order, the names of a support session value's empty fields (`value ifEmpty "Name"`),
 * for the message that reports what the session lacks.
 */
class ErrorMessageBuilder {
    private val emptyFields = mutableListOf<String>()

    /** Notes [fieldName] when this value is null or empty. */
    infix fun String?.ifEmpty(fieldName: String) {
        if (isNullOrEmpty()) emptyFields.add(fieldName)
    }

    /** The empty fields' names, comma-separated; empty when every field is set. */
    override fun toString(): String = emptyFields.joinToString(", ")
}
