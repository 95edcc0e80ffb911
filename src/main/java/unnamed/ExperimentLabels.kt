/*
 * Holds read-only lookup tables that map raw experiment identifiers and variant keys to display
 * strings, alongside an internal numeric constant. Both maps are built once, when the object is
 * first accessed. Keys are matched as exact, case-sensitive strings, so a key missing from a table
 * gives null from a plain lookup.
 */
package unnamed

object ExperimentLabels {
    /**
     * As an internal const, this value is inlined at each use site within the module.
     */
    internal const val DEFAULT_LIMIT = 8

    /**
     * Several keys repeat: control_group, control, variant_a, variant_b and variant_c. When a key
     * repeats, mapOf keeps only the last pair, so control_group gives Control Group, control gives
     * control and variant_a gives Variant A. Because keys are case-sensitive, Control is a
     * separate entry from control.
     */
    internal val VARIANT_LABELS: Map<String, String> = mapOf(
        "on" to "On",
        "off" to "Off",
        "enabled" to "Enabled",
        "disabled" to "Disabled",
        "personalized" to "Personalized",
        "popular_searches_of_the_country" to "Popular searches of the country",
        "popular_searches_of_the_area" to "Popular searches of the area",
        "popular_searches_related_to_marketplace_products" to "Popular searches related to marketplace products",

        "control_group" to "Control group",
        "_" to "Default",
        "BN" to "Variation A",

        "nab_heavy_buyers_control_group" to "NAB heavy buyers control group",
        "nab_heavy_buyers_test_group" to "NAB heavy buyers test group",
        "market_heavy_buyers_control_group" to "Market heavy buyers control group",
        "market_heavy_buyers_test_group" to "Market heavy buyers test group",
        "beers_heavy_buyers_control_group" to "Beers heavy buyers control group",
        "beers_heavy_buyers_test_group" to "Beers heavy buyers test group",
        "boost_alcohol_control_group" to "Boost alcohol control group",
        "boost_alcohol_test_group" to "Boost alcohol test group",
        "pe_control_group" to "PE control group",
        "pe_test_group" to "PE test group",

        "test_group" to "Test Group",
        "control_group" to "Control Group",
        "scenario_a" to "Scenario A",
        "control_as_is" to "Control As Is",
        "variant_a" to "variant_a",
        "variant_b" to "variant_b",
        "variant_c" to "variant_c",
        "banners_below_categories" to "Banners below categories",
        "banners_below_orders" to "Banners below orders",
        "homepage_without_banners" to "Homepage without banners",
        "control" to "Control",

        "control" to "control",
        "variant_a" to "Variant A",
        "variant_b" to "Variant B",
        "variant_c" to "Variant C",
        "variant_d" to "Variant D",
        "Control" to "control"
    )

    /**
     * Keys are experiment ids, and each value is the full display title, including any bracketed
     * prefix such as [HP].
     */
    internal val EXPERIMENT_TITLES: Map<String, String> = mapOf(
        "filter_sort_fixed" to "[HS] Filter/Sort Fixed",
        "web_exclusives" to "[HS/PP] Web Exclusives",
        "hide_sections" to "[HP] Hide Homepage Sections",
        "new_products" to "[HP] New Products",
        "pp_pdp_shared_button" to "[PP] PDP Shared Button",
        "mktplace_tiles_experiment_br" to "[BEESExp] Category tiles reordering",
        "categories_search_experiment_br" to "[CEX] Categories on Search",
        "discovery_page_experiment" to "A-B Test Popular Terms",
        "collections" to "[HP] Collections",
        "shop_by_brand_experiment_br" to "[BEESCEXP] Shop by brand",
        "zedelivery_tile_experiment_br" to "[CEX] Ze Delivery tile",
        "marketplace_homepage_test" to "Marketplace Homepage Test",
        "display_price_in_front" to "[BEESEXP] Hide Price KR",
        "hp_tiles_minimization_experiment" to "[BEESCEXP] Tiles minimization",
        "mas_categorias_web_view" to "[HP] Mas Categorias Web View",
        "banners_position" to "[CEX] Banners Position",
        "key_journey_shortcuts" to "[BEESCEXP] Key Journey Shortcuts"
    )
}
