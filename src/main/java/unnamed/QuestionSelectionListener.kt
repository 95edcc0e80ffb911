package unnamed

/**
 * Told each time the user selects or deselects one of a question's options.
 */
interface QuestionSelectionListener {
    fun onQuestionSelected()
}
