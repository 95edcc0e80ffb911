/*
 * Converts Category models into Banner models, one banner per category, in the same order.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.category.models.Category
import com.dranero.android.beesdatasource.datasource.cms.page.models.Banner

class CategoryBannerMapper {
    /**
     * Missing fields become empty strings, and the category link fills both fullUrl and appLink.
     */
    fun toBanner(item: Category): Banner = Banner(
        title = item.name.orEmpty(),
        imageUrl = item.image?.mobileImageURL.orEmpty(),
        id = item.categoryId.orEmpty(),
        fullUrl = item.link.orEmpty(),
        appLink = item.link.orEmpty()
    )
    fun toBanners(items: List<Category>) = items.map(::toBanner)
}
