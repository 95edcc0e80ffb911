package unnamed

/** Canonical class names, with fixed fallbacks when the lookup fails. */
public object CoroutineClassNames {
    @JvmField
    public val BASE_CONTINUATION_NAME: String = kotlin.runCatching {
        // If the class cannot be loaded, runCatching yields the same literal name.
        Class.forName("kotlin.coroutines.jvm.internal.BaseContinuationImpl").canonicalName
    }.getOrDefault("kotlin.coroutines.jvm.internal.BaseContinuationImpl")

    @JvmField
    public val STACK_TRACE_RECOVERY_NAME: String = kotlin.runCatching {
        // If the class cannot be loaded, runCatching yields the same literal name.
        Class.forName("kotlinx.coroutines.internal.StackTraceRecoveryKt").canonicalName
    }.getOrDefault("kotlinx.coroutines.internal.StackTraceRecoveryKt")
}

// Returns the exception as is, keeping its identity
public fun <E : Throwable> unwrapThrowable(exception: E): E = exception
