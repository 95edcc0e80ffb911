/*
 * Flattens a sort choice and an optional facet snapshot into a nested map keyed by the companion
 * constants. buildFiltersMap always writes the sort entry, then adds one entry for each facet that
 * is present. List facets become maps of option to true, while single-option facets keep their
 * value only when typeFilterTrack is APPLIED. The class holds only vals, so each call builds its
 * map from the same inputs.
 */
package com.dranero.android.beesdatasource.datasource.shopex.provider

import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets

data class ShopexSegmentTrack(
    val filtersAvailable: ShopexFacets?,
    val sortBy: ShopexSortBy,
    val typeFilterTrack: TypeFilterTrack
) {
    /**
     * Chooses how single-option facets are reported: APPLIED keeps the facet's own value, and
     * AVAILABLE reports true whatever that value is.
     */
    enum class TypeFilterTrack {
        AVAILABLE, APPLIED
    }

    /**
     * Returns a new map on each call; when filtersAvailable is null, the map holds only the sort
     * entry.
     */
    fun buildFiltersMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        // Written unconditionally as a one-entry map from sortBy.type to true.
        map[TRACK_KEY_SORT_BY] = mapOf(sortBy.type to true)

        // Options map to true, so a duplicate collapses: ["A", "B", "A"] becomes {A=true, B=true}.
        // A null list skips the key, but an empty list still stores an empty map.
        filtersAvailable?.abv?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_ABV] = it
        }

        filtersAvailable?.brands?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_BRANDS] = it
        }

        filtersAvailable?.containers?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_CONTAINERS] = it
        }

        filtersAvailable?.countriesOfOrigin?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_COUNTRIES_OF_ORIGIN] = it
        }

        // A null option omits the key; otherwise APPLIED stores the option as given, and AVAILABLE
        // stores true.
        filtersAvailable?.hasPromotion?.option?.let {
            map[TRACK_KEY_HAS_PROMOTION] = it.takeIf {
                typeFilterTrack == TypeFilterTrack.APPLIED
            } ?: true
        }

        filtersAvailable?.inStock?.option?.let {
            map[TRACK_KEY_IN_STOCK] = it.takeIf {
                typeFilterTrack == TypeFilterTrack.APPLIED
            } ?: true
        }

        filtersAvailable?.suppliers?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_SUPPLIERS] = it
        }

        filtersAvailable?.regular?.option?.let {
            map[TRACK_KEY_IS_REGULAR] = it.takeIf {
                typeFilterTrack == TypeFilterTrack.APPLIED
            } ?: true
        }

        filtersAvailable?.packageNames?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_PACKAGE_NAMES] = it
        }

        filtersAvailable?.fullContainerDescriptions?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_FULL_CONTAINER_DESCRIPTIONS] = it
        }

        filtersAvailable?.productCategory?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_PRODUCT_CATEGORY] = it
        }

        filtersAvailable?.productStyle?.options?.associateWithTo(HashMap()) { true }?.let {
            map[TRACK_KEY_PRODUCT_STYLE] = it
        }

        return map
    }

    /**
     * Key names for the returned map; each key is written at most once per call.
     */
    companion object {
        const val TRACK_KEY_SORT_BY = "sortBy"
        const val TRACK_KEY_ABV = "abv"
        const val TRACK_KEY_BRANDS = "brands"
        const val TRACK_KEY_CONTAINERS = "containers"
        const val TRACK_KEY_COUNTRIES_OF_ORIGIN = "countriesOfOrigin"
        const val TRACK_KEY_HAS_PROMOTION = "hasPromotion"
        const val TRACK_KEY_IN_STOCK = "inStock"
        const val TRACK_KEY_SUPPLIERS = "suppliers"
        const val TRACK_KEY_IS_REGULAR = "regular"
        const val TRACK_KEY_PACKAGE_NAMES = "packageNames"
        const val TRACK_KEY_FULL_CONTAINER_DESCRIPTIONS = "fullContainerDescriptions"
        const val TRACK_KEY_PRODUCT_CATEGORY = "productCategory"
        const val TRACK_KEY_PRODUCT_STYLE = "productStyle"
    }
}
