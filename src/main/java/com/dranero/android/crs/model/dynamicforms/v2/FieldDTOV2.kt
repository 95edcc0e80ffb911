package com.dranero.android.crs.model.dynamicforms.v2

import com.dranero.android.crs.model.dynamicforms.Field
import com.google.gson.annotations.SerializedName
import unnamed.FieldMetadata

/**
 * A field that another field refers to, as the second form services send it.
 */
data class FieldDTOV2(
    @SerializedName("id") val id: Long?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("placeholderMapping") val placeholderMapping: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subCategoryId") val subCategoryId: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("options") val options: List<OptionsDTOV2>?,
    @SerializedName("metadata") val metadata: FieldMetadata?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("agentDescription") val agentDescription: String?,
    @SerializedName("isVendorSelector") val isVendorSelector: Boolean?,
    @SerializedName("value") val value: String?,
    @SerializedName("hidden") val hidden: Boolean?
) : java.io.Serializable {
    /**
     * Numeric ids become strings, so id 42 gives "42" and a null id gives an empty string, and
     * subCategoryId works the same way. A null position gives 0, null booleans give false, and
     * null options give an empty array. placeholder, hint, title, agentDescription and value pass
     * through still nullable.
     */
    fun toDomain(): Field = Field(
        id = id?.toString().orEmpty(),
        placeholder = placeholder,
        placeholderMapping = placeholderMapping,
        hint = hint,
        title = title,
        subCategoryId = subCategoryId?.toString().orEmpty(),
        type = type.orEmpty(),
        position = position ?: 0,
        options = options.orEmpty().map { it.toDomain() }.toTypedArray(),
        metadata = metadata?.toDomain(),
        required = required ?: false,
        agentDescription = agentDescription,
        isVendorSelector = isVendorSelector ?: false,
        value = value,
        hidden = hidden ?: false
    )
}
