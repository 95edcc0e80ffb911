/*
 * Holds a support request category as Gson reads it, each field from the JSON key of the same
 * name. CategoryMapper converts it to the domain Category. The placeholder is not kept as a field;
 * it only chooses the Category's type through CategoryType.fromType, and the other fields are
 * copied unchanged.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.CategoryType
import com.dranero.android.crs.model.dynamicforms.Segment
import com.google.gson.annotations.SerializedName

/**
 * A request's category as the first form service sends it.
 */
data class CategoryDTO(
    @SerializedName("id") val id: Long?,
    @SerializedName("label") val label: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("action") val action: String?,
    @SerializedName("segment") val segment: Segment?,
    @SerializedName("createdAt") val createdAt: String?,
    @SerializedName("updatedAt") val updatedAt: String?,
    @SerializedName("placeholder") val placeholder: String?
)

object CategoryMapper {
    /**
     * The category's kind (order, asset) comes from its placeholder.
     */
    fun toDomain(dto: CategoryDTO) = Category(
        id = dto.id,
        label = dto.label,
        position = dto.position,
        action = dto.action,
        segment = dto.segment,
        createdAt = dto.createdAt,
        updatedAt = dto.updatedAt,
        categoryType = CategoryType.fromType(dto.placeholder)
    )
}
