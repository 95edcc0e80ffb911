package unnamed

/**
 * Map a list safely, with a try/catch block for each item.
 * If null input, return an empty list.
 * If mapping an item crashes or yields null, the resulting list will be missing that item, but won't crash.
 *
 * @param map Lambda expression used to transform items of this collection.
 */
inline fun <T, U> List<T>?.mapListSafely(map: (T) -> U): List<U> {
    // Only Exception is caught, so Errors still propagate. mapNotNull also drops items whose
    // mapping legitimately returns null.
    return this?.mapNotNull {
        try {
            map(it)
        } catch (e: Exception) {
            null
        }
    } ?: listOf()
}

/**
 * Map safely, with a try/catch block that protects the operation.
 * If the input is null or the mapping throws, return null.
 *
 * @param map Lambda expression used to transform the value.
 */
inline fun <T, U> T?.mapSafely(map: (T) -> U): U? {
    // Because let is inline, this return leaves mapSafely itself. Null input skips the mapping
    // entirely.
    return this?.let { input ->
        return try {
            map(input)
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * Map a value that must map: a mapping that throws is rethrown with the value it failed on, so the
 * caller can drop that value.
 */
@JvmName("mapOrThrow")
inline fun <T, U> mapSafely(input: T, map: (T) -> U): U = try {
    map(input)
} catch (e: Exception) {
    throw IllegalArgumentException("Cannot map $input", e)
}
