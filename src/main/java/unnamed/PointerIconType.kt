/*
 * Wraps an integer pointer icon type. Equality requires the exact same class and the same type,
 * and the hash is the type itself.
 */
package unnamed

class PointerIconType(val type: Int) : PlatformPointerIcon {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        other as PointerIconType

        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        return type
    }

    override fun toString(): String {
        return "AndroidPointerIcon(type=$type)"
    }
}
