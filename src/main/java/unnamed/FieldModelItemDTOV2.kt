/*
 * Gson model for one field of a version 2 dynamic form, with each property bound to the JSON key
 * of the same name through SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import com.dranero.android.crs.model.dynamicforms.v2.FieldDTOV2
import com.dranero.android.crs.model.dynamicforms.v2.OptionModelDTOV2

/**
 * Most properties are nullable; zone, locale, categoryId, createdAt, updatedAt and hidden are not,
 * but Gson does not enforce Kotlin nullability, so a response missing one of those keys can leave
 * the string ones null and categoryId or hidden at zero or false.
 */
data class FieldModelItemDTOV2(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("zone")
    val zone: String,
    @SerializedName("locale")
    val locale: String,
    @SerializedName("hint")
    val hint: String?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("placeholderMapping")
    val placeholderMapping: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("subCategoryId")
    val subCategoryId: Long?,
    @SerializedName("categoryId")
    val categoryId: Long,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("options")
    val options: OptionModelDTOV2?,
    @SerializedName("metadata")
    val metadata: FieldMetadata?,
    @SerializedName("agentDescription")
    val agentDescription: String?,
    @SerializedName("isVendorSelector")
    val isVendorSelector: Boolean?,
    @SerializedName("reference")
    val reference: List<FieldDTOV2>?,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("updatedAt")
    val updatedAt: String,
    @SerializedName("datePattern")
    val datePattern: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("hidden")
    val hidden: Boolean
)
