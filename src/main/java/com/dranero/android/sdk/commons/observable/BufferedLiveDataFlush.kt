package com.dranero.android.sdk.commons.observable

/**
 * Posts every queued value, marking the live data as flushing meanwhile.
 */
fun BufferedLiveData<*>.flush() {
  // The flag is set before draining and cleared only after the queue is empty.
  isFlushing = true
  while (queue.isNotEmpty()) {
    // Drains in queue order.
    postUnbuffered(queue.poll())
  }
  isFlushing = false
}
