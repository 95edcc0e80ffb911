/*
 * An EventCollector of PageEvent<Any> with no members of its own.
 */
package unnamed

import androidx.paging.PageEvent

class PageEventSource2 : EventCollector<PageEvent<Any>>
