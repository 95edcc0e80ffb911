@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dranero.android.beessearch.domain.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import unnamed.SearchUseCaseImpl

/**
 * Continuation of the emit step of the mapped partner icon flow.
 * Its owner is never assigned, so resuming it always fails.
 */
class PartnerIconStateEmitContinuation(
    enclosing: SearchUseCaseImpl?,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var obj: Any? = null

    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    @JvmField
    var owner: SearchUseCaseImpl? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits: label 2 becomes Int.MIN_VALUE + 2, and
        // repeating this changes nothing.
        this.label = this.label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
