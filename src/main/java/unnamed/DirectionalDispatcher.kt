/*
 * Declares how to run a block inside a DirectionScope for a given direction and return the block's
 * result; the six directions are Int-backed inline values.
 */
package unnamed

interface DirectionalDispatcher {
    fun <T> runInDirection(direction: Direction, block: DirectionScope.() -> T): T

    @JvmInline
    value class Direction(private val value: Int) {
        companion object {
            val Left = Direction(1)
            val Right = Direction(2)
            val Up = Direction(3)
            val Down = Direction(4)
            val Start = Direction(5)
            val End = Direction(6)
        }
    }

    interface DirectionScope {
        val isActive: Boolean
    }
}
