/*
 * Settles an operation's outcome once, then applies it. perform prepares and proposes a decision,
 * and completeOp receives whichever value won.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Operation with consensus on its outcome.
 */
public abstract class ConsensusOp<in T : Any>: Op() {
    @Volatile
    private var _consensus: Any? = CONS_UNDECIDED

    public override fun asConsensusOp(): ConsensusOp<*>? = this

    @Suppress("UNCHECKED_CAST")
    final override fun perform(affected: Any?): Any? {
        // make decision on progress if not decided yet
        var consensus = _consensus
        if (consensus === CONS_UNDECIDED) {
            // prepareOp runs only while undecided. If decide loses a race, the other caller's
            // decision is used instead of this one.
            consensus = decide(prepareOp(affected as T?))
        }
        // Then perform this op
        completeOp(affected as T?, consensus)
        return consensus
    }

    public abstract fun prepareOp(affected: T?): Any?

    public abstract fun completeOp(affected: T?, failure: Any?)

    public val consensus: Any?
        get() = _consensus

    public open val priority: Long
        get() = 0

    public val isDecided: Boolean
        get() = _consensus !== CONS_UNDECIDED

    /**
     * Returns any stored decision. Otherwise it attempts a CAS from CONS_UNDECIDED, and if that
     * fails it rereads the winner, so every caller gets the same value.
     */
    public fun decide(decision: Any?): Any? =
        if (_consensus !== CONS_UNDECIDED) _consensus
        else if (consensusUpdater.compareAndSet(this, CONS_UNDECIDED, decision)) decision
        else _consensus

    private companion object {
        @Suppress("UNCHECKED_CAST")
        private val consensusUpdater = AtomicReferenceFieldUpdater
            .newUpdater(ConsensusOp::class.java, Any::class.java, "_consensus") as AtomicReferenceFieldUpdater<ConsensusOp<*>, Any?>
    }
}
