/*
 * Describes a BaseMarker that also carries an active flag and another BaseMarker as delegate.
 */
package unnamed

interface ActivatableItem : BaseMarker {
  val isActive: Boolean

  val delegate: BaseMarker
}
