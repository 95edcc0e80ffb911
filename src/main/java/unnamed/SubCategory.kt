package unnamed

import com.dranero.android.crs.model.dynamicforms.Segment

/**
 * Category entry with nullable API fields; segment and isEntitySelectable are mutable and default
 * to null and false.
 */
data class SubCategory(
    val action: String?,
    val categoryId: Long?,
    val createdAt: String?,
    val id: Long?,
    val label: String?,
    val position: Int?,
    val tagValue: String?,
    val updatedAt: String?,
    var segment: Segment? = null,
    var isEntitySelectable: Boolean? = false
)
