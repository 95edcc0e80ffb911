package unnamed

/**
 * The messages a new request's form shows when a step fails.
 */
object ErrorStrings {
    val ERROR_REGISTERING_VALUES: Int
        get() = R.string.error_registering_values
}
