package unnamed

/**
 * The quantity kept under [key], 0 when there is none (or no key).
 */
fun getOrZero(quantities: Map<String, Int>, key: String?): Int = quantities[key] ?: 0
