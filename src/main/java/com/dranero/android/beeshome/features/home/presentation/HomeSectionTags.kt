package com.dranero.android.beeshome.features.home.presentation

/**
 * The home's sections under the ids that the home service gives them in its section order.
 */
enum class HomeSectionTags(val sectionId: String) {
    BANNERS("banners"),
    KEY_JOURNEY_SHORTCUTS("key_journey_shortcuts"),
    QUICK_ORDER("quick_order"),
    FEATURED_OFFERS("featured_offers"),
    TOP_DEALS("top_deals"),
    PAR_TILE("par_tile"),
    SHOPPING_LIST_ENTRYPOINT("shopping_list_entrypoint"),
    PARTNER_SELLER("partner_seller"),
    REGISTER_TO_BUY("register_to_buy"),
    COLLECTIONS("collection_pages"),
    POPULAR_CATEGORY("popular_categories"),
    MORE_CATEGORY("all_categories"),
    NEW_PRODUCTS("new_products"),
    SHOP_BY_BRAND("shop_by_brand"),
}
