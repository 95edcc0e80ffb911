/*
 * Resumes the caller's continuation directly when the coroutine completes, and saves and restores
 * thread context elements around that resume. The constructor adds UndispatchedMarker to the
 * context only when it is absent. When the caller has no CoroutineDispatcher, init records the old
 * thread context value in a ThreadLocal. afterCompletion restores that value first, then installs
 * the caller's context and resumes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(
    if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context,
    uCont
) {
    /**
     * Being a ThreadLocal, saved state is visible only on the thread that stored it; null means
     * nothing is pending.
     */
    private val contextHolder = ThreadLocal<Pair<CoroutineContext, Any?>?>()

    init {
        // Without a dispatcher the thread context state is kept so it can be restored on resume
        if (uCont.context[CoroutineInterceptor] !is CoroutineDispatcher) {
            // The update is undone at once, and only the old value is kept for afterCompletion.
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            saveThreadLocal(context, oldValue)
        }
    }

    fun saveThreadLocal(context: CoroutineContext, oldValue: Any?) {
        contextHolder.set(context to oldValue)
    }

    // Clears the saved state and reports whether there was any
    fun restoreThreadLocal(): Boolean {
        if (contextHolder.get() == null) return false
        contextHolder.set(null)
        return true
    }

    override fun afterCompletion(state: Any?) {
        val threadState = contextHolder.get()
        if (threadState != null) {
            restoreThreadContext(threadState.first, threadState.second)
            contextHolder.set(null)
        }
        val result = state.recoverResult(uCont)
        val context = uCont.context
        val oldValue = updateThreadContext(context, null)
        // NO_THREAD_ELEMENTS means nothing was installed, so no undispatched completion is looked
        // up.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            updateUndispatchedCompletion(uCont, context, oldValue)
        } else {
            null
        }
        try {
            uCont.resumeWith(result)
        } finally {
            // The caller's context is restored when no undispatched completion exists, or when
            // restoreThreadLocal finds and clears saved state there; otherwise restoring is
            // skipped.
            if (undispatchedCompletion == null || undispatchedCompletion.restoreThreadLocal()) {
                restoreThreadContext(context, oldValue)
            }
        }
    }
}
