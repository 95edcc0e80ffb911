/*
 * Holds an animation's duration (default 300), delay (default 0) and easing. equals and hashCode
 * use all three. a() returns a k5d built from them and never uses the converter.
 */
package unnamed

class TweenSpec<T>(
    durationMillis: Int = 300,
    delay: Int = 0,
    easing: cj3 = dj3.b()) : rg3<T> {
    public override fun equals(other: Any?): Boolean =
        other is TweenSpec<*> &&
        other.durationMillis == durationMillis && other.delay == delay && other.easing == easing
    public override fun <V> a(converter: xpc<T, V>): k5d<V> where V : ho =
        k5d<V>(durationMillis, delay, easing)
    public override fun hashCode(): Int =
        (durationMillis * 31 + easing.hashCode()) * 31 + delay
    val delay: Int
    val durationMillis: Int
    val easing: cj3
    init {
        this.durationMillis = durationMillis
        this.delay = delay
        this.easing = easing
    }
}
