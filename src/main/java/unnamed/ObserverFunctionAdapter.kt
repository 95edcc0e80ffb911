/*
 * Wraps a one-argument function as a value observer that passes each changed value to it.
 */
package unnamed

private class ObserverFunctionAdapter(
  private val function: Function1<Any?, Unit>,
) : ValueObserver, jv4 {

  override val functionDelegate
    get() = function

  /**
   * Equal when both wrap equal functions, matching hashCode.
   */
  override fun equals(other: Any?) =
    other is ValueObserver && other is jv4 && functionDelegate == other.functionDelegate

  override fun hashCode() = functionDelegate.hashCode()

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }
}
