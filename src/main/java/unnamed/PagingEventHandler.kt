/*
 * Declares a class implementing og4 for paging events of any type.
 */
package unnamed

import androidx.paging.PageEvent

class PagingEventHandler : og4<PageEvent<Any>>
