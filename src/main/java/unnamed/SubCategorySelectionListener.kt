/*
 * A callback interface with a single method that receives a SubCategory.
 */
package unnamed

interface SubCategorySelectionListener {
    fun subCategoryListener(subCategory: SubCategory)
}
