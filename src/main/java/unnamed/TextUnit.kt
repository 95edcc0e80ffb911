/*
 * Inline wrapper around a Long type tag with three predefined units. toString names Unspecified,
 * Sp or Em, and reports any other tag as "Invalid".
 */
package unnamed

@JvmInline
value class TextUnit internal constructor(private val type: Long) {
    companion object {
        val Unspecified = TextUnit(0L)

        val Sp = TextUnit(4294967296L)

        val Em = TextUnit(8589934592L)
    }

    override fun toString() = when (this) {
        Unspecified -> "Unspecified"
        Sp -> "Sp"
        Em -> "Em"
        else -> "Invalid"
    }
}
