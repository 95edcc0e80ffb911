/*
 * Models a version with a strict flag and decides compatibility by comparing major and minor only,
 * so patch numbers never matter.
 */
package unnamed

class MetadataVersion(versionArray: IntArray, val strict: Boolean) : SemanticVersion(*versionArray) {

    constructor(vararg numbers: Int) : this(numbers, strict = false)

    fun isCompatibleWithLanguage(metadataVersionFromLanguageVersion: MetadataVersion): Boolean {
        // Version 2.0 is always accepted while the base version is 1.8
        if (this.major == 2 && this.minor == 0 && v1_8.major == 1 && v1_8.minor == 8) return true
        return isCompatibleWith(metadataVersionFromLanguageVersion.normalizeFor(strict))
    }

    fun isCompatibleWith(other: MetadataVersion): Boolean {
        // Versions 0.x and 1.0 are rejected outright; any other version passes when it is not
        // newer, e.g. 1.9 against 1.8 fails because minor 9 exceeds 8.
        if (major == 1 && minor == 0) return false
        if (major == 0) return false
        return !isGreaterThan(other)
    }

    // Raises this version to at least 1.8 (strict) or 1.9
    fun normalizeFor(isStrict: Boolean): MetadataVersion {
        // Example: 1.7 with isStrict true becomes 1.8, while 2.1 is returned unchanged.
        val v = when {
            isStrict -> v1_8
            else -> v1_9
        }
        return if (!v.isGreaterThan(this)) this else v
    }

    fun isGreaterThan(other: MetadataVersion): Boolean =
        major > other.major || major >= other.major && minor > other.minor

    fun next(): MetadataVersion {
        // 1.9 rolls over to 2.0.0; any other version gets minor plus one and patch zero.
        return if (major == 1 && minor == 9) MetadataVersion(2, 0, 0) else MetadataVersion(major, minor + 1, 0)
    }

    companion object {
        @JvmField
        val v1_8 = MetadataVersion(1, 8, 0)

        /**
         * Reads v1_8, so it must stay declared after it; the result is 1.9.0.
         */
        @JvmField
        val v1_9 = v1_8.next()

        @JvmField
        val EMPTY = MetadataVersion()
    }
}
