package unnamed

sealed class Either2<out FIRST, out SECOND> {
    /**
     * Each case fixes the other type to Nothing, so First(x) needs no second type.
     */
    data class First<FIRST>(val value: FIRST) : Either2<FIRST, Nothing>()
    data class Second<SECOND>(val value: SECOND) : Either2<Nothing, SECOND>()
}
