package unnamed

// x is kept in the high 32 bits of packedValue, y in the low 32 bits.
@JvmInline
value class IntSizePacked(private val packedValue: Long) {
    val x: Int
        get() = (packedValue shr 32).toInt()

    /**
     * The mask keeps the low 32 bits; toInt turns 0xffffffff back into -1, so a negative y
     * survives.
     */
    val y: Int
        get() = (packedValue and 0xffffffffL).toInt()

    operator fun component1(): Int = x

    operator fun component2(): Int = y

    fun copy(x: Int = this.x, y: Int = this.y): IntSizePacked =
        vq5.a(x, y)

    public override fun toString(): String =
        "(" + x + ", " + y + ")"

    companion object {
        val Zero: IntSizePacked = vq5.a(0, 0)
    }
}
