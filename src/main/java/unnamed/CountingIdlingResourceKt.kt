/*
 * Decrements the idling resource only while it reports busy, so an idle resource is left
 * untouched.
 */
package unnamed

import androidx.test.espresso.idling.CountingIdlingResource

fun CountingIdlingResource.decrementIfBusy() {
    if (!isIdleNow) decrement()
}
