/*
 * Converts a category flow response into a form model: a single segment, tagged ORDER when an
 * order exists, then subcategories and an optional order preview.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.CategoryType

fun CategoryFlowDTOV2.toFormModel() = CategoryResult(

    mutableListOf(
        order?.let {
            category.toSegment().apply {
                categoryType = CategoryType.ORDER
            }
        } ?: category.toSegment()
    ),

    subcategories.map { it.toSubCategory() },

    order?.toOrderPreview()
)
