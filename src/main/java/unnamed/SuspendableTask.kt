/*
 * Runs suspend blocks in a BlockScope and reports a duration in milliseconds. setActive does
 * nothing unless an implementation overrides it.
 */
package unnamed

interface SuspendableTask: DensityConverter {
  public fun setActive(active: Boolean) {}

  /**
   * executes the suspendable block.
   */
  public suspend fun <R> executeBlock(block: suspend BlockScope.() -> R): R

  public fun getDurationMillis(): Long
}
