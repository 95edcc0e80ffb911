/*
 * Int-backed value class with two named positions, Center (0) and End (1); toString prints End for
 * anything not equal to Center.
 */
package unnamed

@JvmInline
public value class FabPosition @PublishedApi internal constructor(private val position: Int) {
    override fun toString(): String {
        return when (this) {
            Center -> "FabPosition.Center"
            else -> "FabPosition.End"
        }
    }

    public companion object {
        public val Center: FabPosition = FabPosition(0)

        public val End: FabPosition = FabPosition(1)
    }
}
