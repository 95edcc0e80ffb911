/*
 * Gson-mapped subcategory record. Every field is nullable, so JSON keys that are absent become
 * null. The key "_id" fills documentId, while "id" fills the numeric id.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.Segment
import com.google.gson.annotations.SerializedName

data class SubCategoryEntityDTO(
    @SerializedName("action")
    val action: String?,
    @SerializedName("category_id")
    val categoryId: Long?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("_id")
    val documentId: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("label")
    val label: String?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("tagValue")
    val tagValue: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("segment")
    val segment: Segment?,
    @SerializedName("isEntitySelectable")
    val isEntitySelectable: Boolean?,
)
