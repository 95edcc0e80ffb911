package unnamed

// Direction of a step: -1 or +1.
@JvmInline
internal value class SignedStep(val value: Int) {
    /**
     * Only these two constants are defined, but the constructor accepts any Int.
     */
    companion object {
        val NegativeOne = SignedStep(-1)
        val PositiveOne = SignedStep(1)
    }
}
