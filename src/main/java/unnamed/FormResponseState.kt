package unnamed

/**
 * Each setter swaps in a copy, so a FormResponseState already returned by build() is never changed
 * afterwards.
 */
data class FormResponseState(val fieldResponses: List<FieldValue> = emptyList()) {
    // Builds a FormResponseState by replacing the current state with an updated copy
    class FormResponseStateBuilder {
        private var state = FormResponseState()

        fun setFieldResponses(fieldResponses: List<FieldValue>): FormResponseStateBuilder {
            state = state.copy(fieldResponses = fieldResponses)
            return this
        }

        fun build() = state
    }
}
