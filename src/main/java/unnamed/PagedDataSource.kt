/*
 * Abstract base for paging data sources that only subclasses can instantiate.
 */
package unnamed

import androidx.paging.DataSource

abstract class PagedDataSource<Key : Any, Value : Any> protected constructor() : DataSource<Key, Value>()
