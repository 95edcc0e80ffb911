/*
 * Converts two category models, one from a data source and one from the browse domain, into the
 * same list-cell props, turning nullable fields into defaults.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.browsedomain.categories.models.Category as BrowseCategory

class CategoryUiMapper {

    /**
     * The discount label appears only when hasDiscounts is exactly true; a null id becomes an
     * empty string and a null hasSubCategories becomes false.
     */
    fun toCategoryUiModel(category: Category): CategoryListCellProps {
        return CategoryListCellProps(
            categoryNameInfo = LabelProps(text = category.name),
            discountInfo = if (category.hasDiscounts == true) LabelProps(textRes = R.string.category_discounts) else null,
            imageInfo = ImageProps(imageUrl = category.image?.mainImageURL),
            categoryId = category.categoryId.orEmpty(),
            hasSubCategories = category.hasSubCategories ?: false,
            vendorIds = category.vendorIds
        )
    }

    /**
     * Unlike toCategoryUiModel, this sets no discount label, so discountInfo keeps the default
     * that the CategoryListCellProps constructor declares.
     */
    fun toBrowseCategoryUiModel(category: BrowseCategory): CategoryListCellProps {
        return CategoryListCellProps(
            categoryNameInfo = LabelProps(text = category.label),
            imageInfo = ImageProps(imageUrl = category.image),
            categoryId = category.id.orEmpty(),
            hasSubCategories = category.hasSubCategories ?: false,
            vendorIds = category.vendorIds
        )
    }
}
