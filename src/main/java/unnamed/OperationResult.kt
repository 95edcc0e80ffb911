package unnamed

/**
 * The result of an operation on a channel.
 *
 * It represents:
 * - *success* by [OperationResult.success] with the operation result itself;
 * - *closed failure* by [OperationResult.closed] with the cause of closing;
 * - *failure* by [OperationResult.failed].
 *
 * The [value][OperationResult.getOrNull] property provides access to the result of the successful operation,
 * while the [exception][OperationResult.exceptionOrNull] is provided in the case of a closed failure.
 */
@JvmInline
public value class OperationResult<out E> internal constructor(
    public val holder: Any?
) {
    /**
     * Returns `true` if this instance represents a successful operation.
     */
    public val isSuccess: Boolean get() = holder !is FailedState

    /**
     * Returns `true` if this instance represents a closed failure.
     */
    public val isClosed: Boolean get() = holder is ClosedFailure

    /**
     * Returns the encapsulated value if this instance represents [success][isSuccess] or `null`
     * if it is a failure.
     */
    @Suppress("UNCHECKED_CAST")
    public fun getOrNull(): E? = if (holder is FailedState) null else holder as E

    /**
     * Returns the exception if this instance represents a closed failure ([isClosed] returns `true`),
     * otherwise `null`.
     */
    public fun exceptionOrNull(): Throwable? = (holder as? ClosedFailure)?.cause

    /**
     * Plain failures share one FailedState, so they are all equal. Closed results compare by
     * cause.
     */
    override fun equals(other: Any?): Boolean =
        other is OperationResult<*> && holder == other.holder

    override fun hashCode(): Int =
        holder.hashCode()

    /**
     * A plain failure is not a ClosedFailure, so it prints as "Value(Failed)".
     */
    override fun toString(): String = when(holder) {
        is ClosedFailure -> holder.toString()
        else -> "Value($holder)"
    }

    /**
     * Rethrows the closing cause when there is one. A plain failure, or a closure with a null
     * cause, throws IllegalStateException.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun getOrThrow(): E = when (holder) {
        is FailedState -> {
            if (holder is ClosedFailure) {
                holder.cause?.let { throw it }
            }
            error("Trying to call 'getOrThrow' on a failed channel result: $holder")
        }
        else -> holder as E
    }

    internal open class FailedState {
        override fun toString(): String = "Failed"
    }

    internal class ClosedFailure(
        @JvmField val cause: Throwable?
    ) : FailedState() {
        override fun equals(other: Any?): Boolean = other is ClosedFailure && cause == other.cause
        /**
         * A null cause hashes to 0.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    public companion object Factory {
        /**
         * One shared instance, so failed() allocates nothing.
         */
        private val failedState = FailedState()

        /**
         * Creates an instance that represents a successful operation.
         */
        public fun <E> success(value: E): OperationResult<E> =
            OperationResult(value)

        /**
         * A failure with no cause: isClosed is false and exceptionOrNull returns null.
         */
        public fun <E> failed(): OperationResult<E> = OperationResult(failedState)

        public fun <E> closed(cause: Throwable?): OperationResult<E> =
            OperationResult(ClosedFailure(cause))
    }
}
