package unnamed

sealed class Either<FIRST, SECOND> {
    /**
     * Each case fixes the other type to Nothing, so First(x) needs no second type.
     */
    data class First<FIRST>(val value: FIRST) : Either<FIRST, Nothing>()
    data class Second<SECOND>(val value: SECOND) : Either<Nothing, SECOND>()
}
