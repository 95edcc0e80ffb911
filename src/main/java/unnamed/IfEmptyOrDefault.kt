package unnamed

/**
 * [value], or [default] when it is null or empty.
 */
fun ifEmptyOrDefault(value: String?, default: String): String =
    if (value.isNullOrEmpty()) default else value
