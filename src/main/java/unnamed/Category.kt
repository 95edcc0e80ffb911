package unnamed

import com.dranero.android.crs.model.dynamicforms.CategoryType
import com.dranero.android.crs.model.dynamicforms.Segment

/**
 * A category of a new support request; its type says whether the request is about an order or an
 * asset.
 */
data class Category(
    val id: Long?,
    val label: String?,
    val position: Int?,
    val action: String?,
    val segment: Segment?,
    val createdAt: String?,
    val updatedAt: String?,
    var categoryType: CategoryType = CategoryType.NONE
) {
    /** The category as its card shows it: its label, no description, the icon of its segment. */
    val name: String? get() = label
    val description: String? get() = null
    val iconName: String? get() = segment?.name
}
