package unnamed

/**
 * The argument is never read; every call throws before returning.
 */
class FailFast {
    companion object {
        // Always fails with a NullPointerException.
        @JvmStatic
        fun failFast(failFast: FailFast): FailFastResult {
            throw NullPointerException()
        }
    }
}
