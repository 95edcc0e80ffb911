/*
 * Repeats a duration-based animation a set number of times, restarting or reversing each pass and
 * shifted by a start offset. Play time is folded into one pass's local time before the inner
 * animation computes the value or velocity.
 */
package unnamed

import androidx.compose.animation.core.RepeatMode

internal class RepeatableSpec2<V : AnimationVector>(
  private val iterations: Int,
  private val animation: DurationBasedAnimationSpec<V>,
  private val repeatMode: RepeatMode,
  initialStartOffset: Long,
) : Boundable<V> {

  /**
   * Fewer than one iteration is rejected, so the iteration cap below never goes negative.
   */
  init {
    if (iterations < 1) {
      throw IllegalArgumentException(
        "Iterations count can't be less than 1"
      )
    }
  }

  /**
   * One pass is the duration plus the delay, e.g. 300 + 100 ms gives 400,000,000 ns.
   */
  private val durationNanos = (animation.durationMillis + animation.delayMillis) * 1_000_000L
  private val initialStartOffsetNanos = initialStartOffset * 1_000_000L

  /**
   * The offset counts as already played, so 3 passes of 400 ms with a 100 ms offset last 1,100 ms.
   */
  override fun getDurationNanos(
    initialValue: V,
    targetValue: V,
    initialVelocity: V,
  ): Long =
    iterations * durationNanos - initialStartOffsetNanos

  override fun getValueFromNanos(
    playTimeNanos: Long,
    initialValue: V,
    targetValue: V,
    initialVelocity: V,
  ): V = animation.getValueFromNanos(
    getLocalPlayTime(playTimeNanos),
    initialValue,
    targetValue,
    getVelocityForPlayTime(playTimeNanos, initialValue, initialVelocity, targetValue),
  )

  override fun getVelocityFromNanos(
    playTimeNanos: Long,
    initialValue: V,
    targetValue: V,
    initialVelocity: V,
  ): V =
    animation.getVelocityFromNanos(
      getLocalPlayTime(playTimeNanos),
      initialValue,
      targetValue,
      getVelocityForPlayTime(playTimeNanos, initialValue, initialVelocity, targetValue),
    )

  fun getLocalPlayTime(playTimeNanos: Long): Long =
    if (playTimeNanos + initialStartOffsetNanos <= 0) 0
    else {
      val localPlayTimeNanos = playTimeNanos + initialStartOffsetNanos
      // Capped at the last pass. In Reverse mode odd passes run backward, e.g. 500 ms with 400 ms
      // passes gives pass 1 and a local time of 800 - 500 = 300 ms.
      val repeatingIteration = minOf(localPlayTimeNanos / durationNanos, iterations - 1L)
      when {
        repeatMode == RepeatMode.Restart || repeatingIteration % 2 == 0L ->
          localPlayTimeNanos - repeatingIteration * durationNanos

        else -> (repeatingIteration + 1) * durationNanos - localPlayTimeNanos
      }
    }

  fun getVelocityForPlayTime(
    playTimeNanos: Long,
    initialValue: V,
    initialVelocity: V,
    targetValue: V,
  ): V =
    if (playTimeNanos + initialStartOffsetNanos > durationNanos)
      /**
       * After the first pass, this uses the velocity at the end of the first pass, where the
       * initial velocity still applies.
       */
      getVelocityFromNanos(
        durationNanos - initialStartOffsetNanos,
        initialValue,
        targetValue,
        initialVelocity
      )
    else initialVelocity
}
