package unnamed

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.browsedomain.categories.models.Category as BrowseCategory

class CategoryUiMapper {

    fun toCategoryUiModel(category: Category): CategoryListCellProps {
        return CategoryListCellProps(
            text = ComponentProps(text = category.name),
            chip = ComponentProps(chipRes = if (category.hasDiscounts == true) CategoryResources.discountIcon else null),
            image = ImageProps4(image = category.image?.mainImageURL),
            id = category.categoryId.orEmpty(),
            hasSubCategories = category.hasSubCategories ?: false,
            vendorIds = category.vendorIds
        )
    }

    /**
     * Browse categories get no discount chip.
     */
    fun toBrowseCategoryUiModel(category: BrowseCategory): CategoryListCellProps {
        return CategoryListCellProps(
            text = ComponentProps(text = category.name),
            image = ImageProps4(image = category.imageUrl),
            id = category.categoryId.orEmpty(),
            hasSubCategories = category.hasSubCategories ?: false,
            vendorIds = category.vendorIds
        )
    }
}
