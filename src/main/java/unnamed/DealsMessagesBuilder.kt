/*
 * Builds up to three promotion message sections by grouping deal descriptions by type into
 * discount, free good and interactive combo text blocks. It returns an empty list when the remote
 * config flag is off and drops any section whose text ends up empty.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider
import com.dranero.android.browsedomain.deals.model.Deals

class DealsMessagesBuilder(
    private val browseConfig: BrowseFirebaseRemoteConfigProvider
) {
    fun buildMessages(promotions: List<Deals>?): List<PromotionDetailsProps> {
        if (!browseConfig.getConfigs().dealsMessagingEnabled) return emptyList()

        var titleTemplate: String? = null
        var buylineTemplate = ""
        var freeItemTemplate = ""
        var bundleDiscountTemplate = ""

        // Deals with a null description are skipped and other types are ignored; titleTemplate
        // only ever holds the latest description.
        promotions
            ?.filter { it.description != null }
            ?.forEach {
                when (it.type) {
                    "DISCOUNT" -> {
                        titleTemplate = it.description
                        // The appended \\n\\n is a literal backslash-n pair, not a newline:
                        // descriptions A then B give A\\n\\nB\\n\\n, trimmed to A\\n\\nB below.
                        buylineTemplate += "$titleTemplate\\n\\n"
                    }
                    "FREE_GOOD" -> {
                        titleTemplate = it.description
                        freeItemTemplate += "$titleTemplate\\n\\n"
                    }
                    "INTERACTIVE_COMBO" -> {
                        titleTemplate = it.description
                        bundleDiscountTemplate += "$titleTemplate\\n\\n"
                    }
                }
            }

        // Only the interactive combo section is marked expandable.
        return listOf(
            PromotionDetailsProps(
                title = ResourceStrings.dealsDiscountTitle,
                value = buylineTemplate.removeSuffix("\\n\\n")
            ),
            PromotionDetailsProps(
                title = ResourceStrings.dealsFreeGoodTitle,
                value = freeItemTemplate.removeSuffix("\\n\\n")
            ),
            PromotionDetailsProps(
                title = ResourceStrings.dealsInteractiveComboTitle,
                value = bundleDiscountTemplate.removeSuffix("\\n\\n"),
                isExpandable = true
            )
        ).filterNot { it.value == "" }
    }

    companion object
}
