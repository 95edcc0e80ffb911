package unnamed

import androidx.paging.PagingData

/** A classic category list's cell: a subcategory's props, as the list's diff callback compares them. */
typealias CategoryItem = CategoryListCellProps

/** A paged list's items, as the classic category screen submits them. */
typealias PagedItems<T> = PagingData<T>
