/*
 * Groups sixteen string values for browse features in one immutable value, each defaulting to an
 * empty string so callers can set only the ones they have.
 */
package unnamed

data class BrowseEndpoints(
    val deals: String = "",
    val unifiedPromotions: String = "",
    val pdp: String = "",
    val pdpV3: String = "",
    val combo: String = "",
    val promotion: String = "",
    val categories: String = "",
    val categoriesV3: String = "",
    val search: String = "",
    val searchV2: String = "",
    val banners: String = "",
    val bannersV2: String = "",
    val promotionItems: String = "",
    val promoFusionV2: String = "",
    val promoFusionV3: String = "",
    val experience: String = ""
)
