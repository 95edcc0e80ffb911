/*
 * Callback for an outcome: success with a result, cancel, or FacebookException.
 */
package unnamed

import com.facebook.FacebookException

interface ResultCallback<in RESULT : Any?> {
  fun onSuccess(result: RESULT)

  fun onCancel()

  fun onError(exception: FacebookException)
}
