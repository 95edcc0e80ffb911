package unnamed

/**
 * What the PAR list screen asks its host: open the edit list (from the toolbar), open it on a first
 * access (PAR levels on, none set), and show the toolbar's edit action while the list has items.
 */
data class ParListActions(
    val openEditList: () -> Unit = {},
    val openEditListFirstAccess: () -> Unit = {},
    val setToolbarProperties: (Boolean) -> Unit = {}
)
