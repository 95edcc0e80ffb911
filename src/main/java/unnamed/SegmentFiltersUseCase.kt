/*
 * Names the filter categories set in a tracking info's selected filters, for list events to
 * report. A null tracking info or null filters gives null.
 */
package unnamed

import com.dranero.android.shopexcommons.analytics.TrackingInfo

/**
 * The filter categories a list's events report: the facets set in the tracking info's filters,
 * by the filters' names; null without filters.
 */
class SegmentFiltersUseCase {

    /**
     * Categories keep this fixed order. Most count when their filter is non-null, but hasPromotion
     * and inStock need true, and brandName counts for either brand filter. For example,
     * brandListIds set and inStock false give [brandName]. Filters with nothing set give an empty
     * list, not null.
     */
    fun getAppliedFilterCategories(trackingInfo: TrackingInfo?): List<String>? =
        trackingInfo?.selectedFilters?.let { filters ->
            listOfNotNull(
                "abvRange".takeIf { filters.abvRange != null },
                "brandName".takeIf { filters.brandName != null || filters.brandListIds != null },
                "containerName".takeIf { filters.containerName != null },
                "countriesOfOrigin".takeIf { filters.countriesOfOrigin != null },
                "supplier".takeIf { filters.supplier != null },
                "productStyle".takeIf { filters.productStyle != null },
                "productCategory".takeIf { filters.productCategory != null },
                "hasPromotion".takeIf { filters.hasPromotion == true },
                "inStock".takeIf { filters.inStock == true },
                "regular".takeIf { filters.regular != null },
                "packageName".takeIf { filters.packageName != null },
                "fullContainerDescription".takeIf { filters.fullContainerDescription != null },
                "vendorDisplayName".takeIf { filters.vendorDisplayName != null }
            )
        }
}
