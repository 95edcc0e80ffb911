package unnamed

data class TabsConfiguration(
    var tabs: ArrayList<Tab>,
    var defaultTab: String = "",
) {
    /**
     * Find the tab by the given tab name
     */
    fun findTab(tabName: String?): Tab? {
        return tabs.find { it.name == tabName }
    }

    /**
     * Get the order of given tab name, or return the default of 0
     * Note that this order is only returned for an enabled tab
     */
    fun getTabOrder(tabName: String): Int {
        // A missing or disabled tab also yields 0.
        return findTab(tabName)?.takeIf { it.enabled }?.orderIndex ?: 0
    }

    /**
     * The checker whether this has single visibility for tab or not
     * Note that this will only be false when there are more than 1 enabled tabs on the list.
     */
    fun isSingleTab(): Boolean {
        // Also true when no tab is enabled.
        return tabs.filter { it.enabled }.size <= 1
    }

    /**
     * This will change specifically the order of tabs of this configuration
     * @return the current instance itself after the reorder
     */
    fun reorderTabs(): TabsConfiguration {
        // Tabs that are disabled or have an orderIndex of -1 get indices from tabs.size upward, in
        // list order. This pushes them after enabled tabs. Example: A(1, enabled), B(0, disabled),
        // C(-1) become A1, B3, C4, then 0, 1, 2.
        var nextOrderIndex = tabs.size
        tabs.forEach {
            if (it.orderIndex == -1 || !it.enabled) {
                it.orderIndex = nextOrderIndex
                nextOrderIndex++
            }
        }

        tabs = tabs.sortedBy { it.orderIndex }.mapIndexed { index, tab ->
            tab.apply {
                orderIndex = index
            }
        } as ArrayList<Tab>
        return this
    }

    companion object
}
