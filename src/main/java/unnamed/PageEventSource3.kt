/*
 * Internal collector type for PageEvent values, declared with an empty body.
 */
package unnamed

import androidx.paging.PageEvent

internal class PageEventSource3: FlowCollector<PageEvent<Any>> {

}
