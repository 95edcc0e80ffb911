package unnamed

/**
 * The quantity field's events: a value typed within the range, the text's value as typed, and a
 * value committed with the keyboard's done key.
 */
data class IntEditTextAction(
    val onValueChanged: (Int, IntRange) -> Unit = { _, _ -> },
    val onTextValueChanged: (Int) -> Unit = {},
    val onValueCommitted: (Int, IntRange) -> Unit = { _, _ -> }
) : StabilityHolder()
