/*
 * Callback interface: implementers hear of value updates and receive notification message text.
 */
package unnamed

interface AccountInfoListener {
  fun onValuesUpdated()
  fun showAccountInfoNotification(msg: String)
}
