/*
 * Gson model of one dynamic form entry, with label, position, action, zone, locale, segment,
 * timestamps, placeholder, icon and descriptions.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.entity.SegmentEntity
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a JSON key that is absent leaves its field
 * null.
 */
class DynamicFormItem(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("position") val position: Int? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("zone") val zone: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("segment") val segment: SegmentEntity? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("iconName") val iconName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("rawDescription") val rawDescription: String? = null
)
