/*
 * Holds a form field as Gson reads it, with every property nullable, and toState turns it into the
 * app's FormField by replacing each missing scalar with a default.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Metadata
import com.dranero.android.crs.model.dynamicforms.Options
import com.google.gson.annotations.SerializedName

/**
 * A form field as the first form service sends it (a FieldModelDTO holds them).
 */
data class StateDTO(
    @SerializedName("id") val id: Long?,
    @SerializedName("categoryId") val categoryId: Long?,
    @SerializedName("subCategoryId") val subCategoryId: Long?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("placeholderMapping") val placeholderMapping: String?,
    @SerializedName("hint") val hint: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("position") val position: Int?,
    @SerializedName("options") val options: List<Options>?,
    @SerializedName("reference") val reference: List<Field>?,
    @SerializedName("metadata") val metadata: Metadata?,
    @SerializedName("required") val required: Boolean?,
    @SerializedName("agentDescription") val agentDescription: String?,
    @SerializedName("isVendorSelector") val isVendorSelector: Boolean?,
    @SerializedName("value") val value: String?,
    @SerializedName("hidden") val hidden: Boolean?
)

/**
 * Missing ids, category id, sub-category id and position become 0, missing text becomes an empty
 * string and missing flags become false; options, reference and metadata pass through and may stay
 * null. For example, a field sent with only title "Store" and required true maps to fieldId 0,
 * position 0, title "Store", required true and isHidden false. The id is renamed fieldId and
 * hidden becomes isHidden.
 */
fun StateDTO.toState() = FormField(
    fieldId = id ?: 0,
    placeholder = placeholder.orEmpty(),
    placeholderMapping = placeholderMapping.orEmpty(),
    hint = hint.orEmpty(),
    title = title.orEmpty(),
    subCategoryId = subCategoryId ?: 0,
    type = type.orEmpty(),
    position = position ?: 0,
    options = options,
    reference = reference,
    metadata = metadata,
    required = required ?: false,
    agentDescription = agentDescription.orEmpty(),
    isVendorSelector = isVendorSelector ?: false,
    value = value.orEmpty(),
    isHidden = hidden ?: false,
    categoryId = categoryId ?: 0
)
