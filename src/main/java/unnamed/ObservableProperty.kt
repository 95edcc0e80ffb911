/*
 * Property delegate that stores a value and lets subclasses veto a write in beforeChange or react
 * to one in afterChange.
 */
package unnamed

import kotlin.reflect.KProperty

internal abstract class ObservableProperty<V>(
  initialValue: V
) : PropertyDelegate<Any?, V> {

  var value: V = initialValue

  override fun getValue(
    thisRef: Any?,
    property: KProperty<*>
  ): V = value

  override fun setValue(
    thisRef: Any?,
    property: KProperty<*>,
    value: V
  ) {
    val oldValue = this.value
    // A false result leaves the stored value unchanged and skips afterChange.
    if (!beforeChange(property, oldValue, value)) return

    this.value = value

    afterChange(property, oldValue, value)
  }

  open fun beforeChange(
    property: KProperty<*>,
    oldValue: V,
    newValue: V
  ): Boolean {
    return true
  }

  open fun afterChange(
    property: KProperty<*>,
    oldValue: V,
    newValue: V
  ) = Unit
}
