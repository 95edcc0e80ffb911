/*
 * Marks Bindable implementations whose isFlexible always answers false.
 */
package unnamed

internal interface Boundable<V : ho> : Bindable<V> {
    override fun isFlexible(): Boolean = false
}
