package unnamed

/**
 * Utility for generating labels for object instances in a similar format to java.lang.Object: the
 * class name followed by the instance's identity hashcode.
 */
public fun describe(obj: Any, name: String? = null): String {
    // Anonymous classes have an empty simple name, so the full name is used instead.
    val simpleName = name ?: if (obj::class.java.isAnonymousClass) {
        obj::class.java.name
    } else {
        obj::class.java.simpleName
    }

    // Zero-padded to seven hex digits, so 255 gives 00000ff.
    return "$simpleName@${"%07x".format(System.identityHashCode(obj))}"
}
