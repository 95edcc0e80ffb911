/*
 * Holds two fixed flag sets as singletons. One returns FlagBits.baseFlags with both excluded bits
 * cleared, the other returns 0, and toString prints the object's name.
 */
package unnamed

sealed class FlagState {
    abstract fun getFlags(): Int

    object AllFlagsState : FlagState() {
        // base flags without the two excluded ones
        private val flags =
            FlagBits.baseFlags and (FlagBits.firstExcludedFlag or FlagBits.secondExcludedFlag).inv()

        override fun getFlags() = flags
    }

    object NoFlagsState : FlagState() {
        override fun getFlags() = 0
    }

    override fun toString(): String {
        return this.javaClass.simpleName
    }
}
