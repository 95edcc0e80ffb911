/*
 * Implements EventSink for paging PageEvent values and adds no members of its own.
 */
package unnamed

import androidx.paging.PageEvent

class PageEventSource : EventSink<PageEvent<Any>>
