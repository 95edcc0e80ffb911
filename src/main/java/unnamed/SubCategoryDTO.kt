package unnamed

import com.dranero.android.crs.model.dynamicforms.Segment
import com.google.gson.annotations.SerializedName

/**
 * A sub-category of a request's category, as the form services send it.
 */
data class SubCategoryDTO(
    @SerializedName("action") val action: String?,
    @SerializedName("category_id") val categoryId: Long?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("id") val id: Long?,
    @SerializedName("label") val label: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("tagValue") val tagValue: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("segment") val segment: Segment?
)
