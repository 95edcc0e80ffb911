package unnamed

/**
 * The empty shopping list's two ways on: its first (search) and second (the catalogue) button.
 */
data class EmptyStateProps(
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
)
