/*
 * Maps deal deep-link paths to a tab name or a tab position; the combo, interactive combo and
 * mix-and-match paths all resolve to the COMBOS tab.
 */
package unnamed

class DeepLinkMapper internal constructor() {
    /**
     * Unknown paths give an empty name.
     */
    fun tabNameFromDeepLink(deepLink: String): String =
        when (deepLink) {
            "/combos" -> "COMBOS"
            "/freegoods" -> "FREEGOODS"
            "/discounts" -> "DISCOUNTS"
            "/interactivecombos" -> "COMBOS"
            "/mixandmatch" -> "COMBOS"
            else -> ""
        }

    /**
     * Unknown paths give index 0; known ones take their position from the tabs configuration.
     */
    fun tabIndexFromDeepLink(deepLink: String, tabs: TabsConfiguration): Int =
        when (deepLink) {
            "/freegoods" -> tabs.getTabOrder("FREEGOODS")
            "/discounts" -> tabs.getTabOrder("DISCOUNTS")
            "/combos",
            "/mixandmatch",
            "/interactivecombos",
            -> tabs.getTabOrder("COMBOS")
            else -> 0
        }
}
