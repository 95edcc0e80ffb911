package unnamed

import com.dranero.android.crs.model.dynamicforms.entity.FieldEntityDTO

/**
 * A field of the entity flow's form as one of the form's fields (FieldModel).
 */
fun FieldEntityDTO.toFieldModel() = FormField(
    fieldId = id.toLongOrNull() ?: 0,
    placeholder = placeholder.orEmpty(),
    placeholderMapping = placeholderMapping.orEmpty(),
    hint = hint.orEmpty(),
    title = title.orEmpty(),
    subCategoryId = subCategoryId.toLongOrNull() ?: 0,
    type = type,
    position = position,
    options = options.map { it.toDomain() },
    reference = reference.map { it.toDomain() },
    metadata = metadata,
    required = required,
    agentDescription = agentDescription.orEmpty(),
    isVendorSelector = isVendorSelector,
    value = value.orEmpty(),
    isHidden = hidden
)
