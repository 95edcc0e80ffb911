/*
 * Holds a consensus operation and leaves executing and applying results to subclasses.
 */
package unnamed

abstract class AtomicOpHolder {
    lateinit var atomicOp: ConsensusOp<*>

    abstract fun executeOp(operation: ConsensusOp<*>): Any

    abstract fun applyOp(operation: ConsensusOp<*>, res: Any)
}
