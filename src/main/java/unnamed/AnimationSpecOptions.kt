/*
 * Adds a millisecond duration and float start and end values to AnimationOptions.
 */
package unnamed

interface AnimationSpecOptions : AnimationOptions {
    val durationMillis: Long
    val startValue: Float
    val endValue: Float
}
