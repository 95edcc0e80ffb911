package com.dranero.android.crs.model.dynamicforms.v2

import com.dranero.android.crs.model.dynamicforms.Options
import com.google.gson.annotations.SerializedName

/**
 * An option of a form field as the second form services send it.
 */
data class OptionsDTOV2(
    @SerializedName("id") val id: Long?,
    @SerializedName("label") val label: String?,
    @SerializedName("default") val default: Boolean?,
    @SerializedName("value") val value: String?,
    @SerializedName("tagValue") val tagValue: String?,
    @SerializedName("segment") val segment: SegmentV2?,
    @SerializedName("hasChildren") val hasChildren: Boolean?,
    @SerializedName("action") val action: String?,
    @SerializedName("isEntitySelectable") val isEntitySelectable: Boolean?,
    @SerializedName("vendorId") val vendorId: String?,
    @SerializedName("iconName") val iconName: String?,
    @SerializedName("description") val description: String?
) : java.io.Serializable {
    /**
     * The arguments are positional, so their order must match the Options constructor. Null
     * default, hasChildren and isEntitySelectable become false, and a null vendorId becomes empty.
     * segment is converted only when present and stays null otherwise.
     */
    fun toDomain() = Options(
        id, label, default ?: false, value, tagValue, segment?.toDomain(), hasChildren ?: false, action,
        isEntitySelectable ?: false, vendorId.orEmpty(), iconName, description
    )
}
