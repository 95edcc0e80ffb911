/*
 * Display data for one category list cell: labels, image, id, subcategory flag and vendors.
 */
package unnamed

data class CategoryListCellProps(
    val categoryNameInfo: LabelProps,
    val discountInfo: LabelProps? = null,
    val imageInfo: ImageProps,
    val categoryId: String,
    val hasSubCategories: Boolean,
    val vendorIds: List<String>? = null,
) : BaseProps()
