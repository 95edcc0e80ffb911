/*
 * Turns the brands entry of an event's applied filters into Segment filter-category items, one per
 * brand, each typed "brands".
 */
package unnamed

import com.segment.generated.FilterCategoriesAppliedItem1
import com.segment.generated.FilterCategoriesAppliedItem3
import com.segment.generated.ProductListViewed

class BrandFilterMapper {
    fun mapBrandFilters(event: TrackingEvent): List<Any>? {
        val filterCategoryApplied = event.filterCategoryApplied
        // Only the map's keys are used as brand names; its values are ignored.
        val brandMap = filterCategoryApplied?.get("brands") as HashMap<*, *>?
        return if (event.eventClass.newInstance() is ProductListViewed.Builder) {
            val filterCategoryBuilder = FilterCategoriesAppliedItem3.Builder()
            brandMap?.map { (brand: Any?, _: Any?) ->
                filterCategoryBuilder
                    .filterName(brand as String?)
                    .filterType("brands")
                    .build()
            }
        } else {
            val filterCategoryBuilder = FilterCategoriesAppliedItem1.Builder()
            brandMap?.map { (brand: Any?, _: Any?) ->
                filterCategoryBuilder
                    .filterName(brand as String?)
                    .filterType("brands")
                    .build()
            }
        }
    }
}
