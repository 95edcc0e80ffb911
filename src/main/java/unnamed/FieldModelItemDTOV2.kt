package unnamed

import com.dranero.android.crs.model.dynamicforms.v2.FieldDTOV2
import com.dranero.android.crs.model.dynamicforms.v2.OptionModelDTOV2

/**
 * Each property is keyed by its own name. Only zone, locale, categoryId, createdAt, updatedAt and
 * hidden are non-nullable; every other field may be null.
 */
data class FieldModelItemDTOV2(
    @s3b("id")
    val id: Long?,
    @s3b("title")
    val title: String?,
    @s3b("required")
    val required: Boolean?,
    @s3b("zone")
    val zone: String,
    @s3b("locale")
    val locale: String,
    @s3b("hint")
    val hint: String?,
    @s3b("placeholder")
    val placeholder: String?,
    @s3b("placeholderMapping")
    val placeholderMapping: String?,
    @s3b("type")
    val type: String?,
    @s3b("subCategoryId")
    val subCategoryId: Long?,
    @s3b("categoryId")
    val categoryId: Long,
    @s3b("position")
    val position: Int?,
    @s3b("options")
    val options: OptionModelDTOV2?,
    @s3b("metadata")
    val metadata: FieldMetadata?,
    @s3b("agentDescription")
    val agentDescription: String?,
    @s3b("isVendorSelector")
    val isVendorSelector: Boolean?,
    @s3b("reference")
    val reference: List<FieldDTOV2>?,
    @s3b("createdAt")
    val createdAt: String,
    @s3b("updatedAt")
    val updatedAt: String,
    @s3b("datePattern")
    val datePattern: String?,
    @s3b("value")
    val value: String?,
    @s3b("hidden")
    val hidden: Boolean
)
