/*
 * Mutable holder for a flush's event count, starting at zero, and its result, starting as SUCCESS.
 */
package unnamed

import com.facebook.appevents.FlushResult

internal class FlushState {
  var eventCount: Int = 0
  var flushResult: FlushResult = FlushResult.SUCCESS
}
