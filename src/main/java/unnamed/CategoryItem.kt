package unnamed

/** A classic category list's cell: a subcategory's props, as the list's diff callback compares them. */
typealias CategoryItem = CategoryListCellProps
