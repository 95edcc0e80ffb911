package unnamed

import com.dranero.android.beesdatasource.datasource.category.models.Category

/**
 * Category tiles as the home shows them: the promotions tile leads to the deals (home) page, a
 * category with sub-categories to its categories, any other to its product list.
 */
object CatalogItemMapper {

    fun toCatalogItems(categories: List<Category>): List<CatalogItem> = categories.map { category ->
        val id = category.categoryId.orEmpty()
        val name = category.name ?: category.title.orEmpty()
        CatalogItem(
            name = name,
            id = id,
            orderRestrictions = category.vendorIds.orEmpty(),
            image = ImageInfo(
                category.image?.mobileImageURL ?: category.imageUrl ?: category.image?.backgroundImage.orEmpty(),
                name
            ),
            destination = when {
                category.type == "PROMOTIONS_TILE" -> Destination.Home
                category.hasSubCategories == true -> Destination.Categories(id)
                else -> Destination.ProductList(id)
            }
        )
    }

    fun map(categories: List<Category>): List<CatalogItem> = toCatalogItems(categories)
}
