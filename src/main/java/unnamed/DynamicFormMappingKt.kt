package unnamed

/**
 * Missing numbers become 0, strings empty and flags false; options, reference and metadata stay
 * null, and hidden is passed through as is.
 */
internal fun FieldModelItemDTOV2.toDomain(): FormField =
    FormField(
        fieldId = this.id ?: 0,
        placeholder = this.placeholder.orEmpty(),
        placeholderMapping = this.placeholderMapping.orEmpty(),
        hint = this.hint.orEmpty(),
        title = this.title.orEmpty(),
        subCategoryId = this.subCategoryId ?: 0,
        type = this.type.orEmpty(),
        position = this.position ?: 0,
        options = this.options?.toDomain(),
        reference = this.reference?.map { it.toDomain() },
        metadata = this.metadata?.toDomain(),
        required = this.required ?: false,
        agentDescription = this.agentDescription.orEmpty(),
        isVendorSelector = this.isVendorSelector ?: false,
        value = this.value.orEmpty(),
        isHidden = this.hidden
    )
