package unnamed

import com.dranero.android.crs.model.dynamicforms.entity.CategoryEntityFlow

/**
 * Only top-level categories are mapped; subCategories stays empty and orderPreview null.
 */
internal fun CategoryEntityFlow.toCategoryModel(): CategoryResult =
    CategoryResult(
        categories = map { it.toCategoryItem() },
        subCategories = emptyList(),
        orderPreview = null
    )
