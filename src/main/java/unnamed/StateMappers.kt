/*
 * Converts a form field spec into FormField state, copying its settings positionally and filling
 * the last two arguments with null and false.
 */
package unnamed

fun FormFieldSpec.toState(): FormField {
    return FormField(
        value,
        filter,
        initiallyFocused,
        forceEnabled,
        isDisabled,
        required,
        shownInOrderSummary,
        label,
        helpLabel,
        customMessage,
        hint,
        isHidden,
        fieldErrorList,
        mask,
        null,
        false
    )
}
