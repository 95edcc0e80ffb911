/*
 * Callback with two outcomes: onResult delivers a String, onCancel carries nothing.
 */
package unnamed

interface ResultCallback2 {
  fun onResult(result: String)

  fun onCancel()
}
