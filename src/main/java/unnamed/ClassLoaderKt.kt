/*
 * Looks up a class by name without initializing it, and returns null when it is absent.
 */
package unnamed

public fun ClassLoader.findClassOrNull(fqName: String): Class<*>? {
    return try {
        Class.forName(fqName, false, this)
    } catch (_: ClassNotFoundException) {
        null
    }
}
