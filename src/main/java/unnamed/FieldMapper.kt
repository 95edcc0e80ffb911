/*
 * Turns a FormField back into the Field the form shows. Each value is copied as is, except that
 * the numeric ids become strings and null lists become empty ones.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.Field

/**
 * A form service's field as the form shows it.
 */
object FieldMapper {
    /**
     * Ids become decimal strings, so a fieldId of 42 gives "42" and a fallback 0 gives "0". A null
     * options list becomes an empty array and a null reference becomes an empty list.
     */
    fun map(formField: FormField): Field = Field(
        id = formField.fieldId.toString(),
        placeholder = formField.placeholder,
        placeholderMapping = formField.placeholderMapping,
        hint = formField.hint,
        title = formField.title,
        subCategoryId = formField.subCategoryId.toString(),
        type = formField.type,
        position = formField.position,
        options = formField.options.orEmpty().toTypedArray(),
        reference = formField.reference.orEmpty(),
        metadata = formField.metadata,
        required = formField.required,
        agentDescription = formField.agentDescription,
        isVendorSelector = formField.isVendorSelector,
        value = formField.value,
        hidden = formField.isHidden,
    )
}
