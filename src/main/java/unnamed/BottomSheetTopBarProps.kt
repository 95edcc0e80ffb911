package unnamed

/**
 * What the bottom sheet's top bar shows: its title.
 */
data class BottomSheetTopBarProps(val title: String)
