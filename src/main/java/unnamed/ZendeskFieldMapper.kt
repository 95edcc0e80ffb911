/*
 * Converts a conversation field into a FieldValue that keeps the field id and a string value. Text
 * and email fields use their value directly, and select fields use the first option's label.
 */
package unnamed

import zendesk.conversationkit.android.model.Field

internal fun toFieldValue(field: Field): FieldValue {
    return field.mapFieldValue()
}

internal fun Field.mapFieldValue(): FieldValue {
    val fieldId = id
    val fieldValue = when (this) {
        is Field.Text -> value
        is Field.Email -> value
        is Field.Select -> options.firstOrNull()?.label ?: ""
    }
    return FieldValue(
        fieldId = fieldId,
        value = fieldValue
    )
}
