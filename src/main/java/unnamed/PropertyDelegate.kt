package unnamed

import kotlin.reflect.KProperty

/**
 * A [ReadOnlyDelegate] whose value can also be set.
 */
public interface PropertyDelegate<T, V> : ReadOnlyDelegate<T, V> {

  /**
   * Returns the value of the property for the given object.
   *
   * @param thisRef the object for which the value is requested.
   * @param property the metadata for the property.
   * @return the property value.
   */
  public override fun getValue(thisRef: T, property: KProperty<*>): V

  /**
   * Sets the value of the property for the given object.
   *
   * @param thisRef the object for which the value is set.
   * @param property the metadata for the property.
   * @param value the value to set.
   */
  public fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
