package unnamed

/**
 * The global actions of the rewards filter and sort graph (FilterSortDirections): the main graph is
 * built in code, so each action is the id of the destination it opens.
 */
object NavDestinationIds {
    @JvmField val action_global_default = R.id.redeemListFragment
    @JvmField val action_global_sort_navigation_graph = R.id.sortNavigationGraph
    @JvmField val action_global_sort_compose_navigation_graph = R.id.sortComposeNavigationGraph
    @JvmField val action_global_filter_bottom_sheet_fragment = R.id.filterBottomSheetFragment
    @JvmField val action_global_filter_compose_bottom_sheet_fragment = R.id.filterComposeBottomSheetFragment
}
