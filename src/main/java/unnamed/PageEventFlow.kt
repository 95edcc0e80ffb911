/*
 * Implements the og4 interface with its type argument fixed to PageEvent<Any> and adds no members.
 */
package unnamed

import androidx.paging.PageEvent

class PageEventFlow : og4<PageEvent<Any>>
