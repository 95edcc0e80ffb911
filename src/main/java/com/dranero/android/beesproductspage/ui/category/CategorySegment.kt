/*
 * Builds analytics events from category data and hands them to an optional tracker. Two mapping
 * helpers turn either the browse-domain Category, which reads label, or the datasource Category,
 * which reads name, into BrandsItem lists, and the brand-list-viewed loggers embed those lists.
 * Each logger fills a generated builder from its arguments and sends the result through
 * segmentTracker, so nothing is sent when that tracker is null. The tracker is the only state the
 * class holds.
 */
package com.dranero.android.beesproductspage.ui.category

import com.dranero.android.browsedomain.categories.models.Category
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.segment.generated.BrandClicked
import com.segment.generated.BrandListViewed
import com.segment.generated.BrandsItem
import com.segment.generated.BreadcrumbInteraction
import com.segment.generated.ShowMoreButton
import com.segment.generated.VendorListItem

class CategorySegment(private val segmentTracker: AnalyticsTracker?) {

    /**
     * Each category becomes a BrandsItem with its zero-based index as position and its first
     * vendor id, or an empty string when vendorIds is null or empty; three categories give
     * positions 0, 1 and 2, a null list gives null and an empty list gives an empty list.
     */
    fun toBrandsItems(categories: List<Category>?): List<BrandsItem>? =
        categories?.mapIndexed { index, category ->
            BrandsItem.Builder()
                .name(category.label)
                .position(index.toLong())
                .vendorId(category.vendorIds?.firstOrNull().orEmpty())
                .build()
        }
    /**
     * Same mapping as toBrandsItems for datasource categories, reading name instead of label.
     */
    fun toBrandsItemsFromDatasource(categories: List<com.dranero.android.beesdatasource.datasource.category.models.Category>?): List<BrandsItem>? =
        categories?.mapIndexed { index, category ->
            BrandsItem.Builder()
                .name(category.name)
                .position(index.toLong())
                .vendorId(category.vendorIds?.firstOrNull().orEmpty())
                .build()
        }

    fun logBrandClicked(
        brandName: String,
        position: Long,
        screenName: String,
        tileName: String?,
        vendorId: String,
        storeId: String?,
        vendorList: List<VendorListItem>? = null
    ) {
        // Position is shifted by one, so a caller passing index 0 reports position 1, unlike the
        // zero-based positions from the BrandsItem mappers.
        val brandClicked = BrandClicked.Builder()
            .screenName(screenName)
            .brandName(brandName)
            .tileName(tileName)
            .position(position + 1)
            .vendorId(vendorId)
            .storeId(storeId)
            .vendorList(vendorList)
            .build()
        // With a null segmentTracker the event is built but never sent.
        segmentTracker?.track {
            trackBrandClicked(brandClicked)
        }
    }

    fun logBrandListViewedFromDatasource(
        category: com.dranero.android.beesdatasource.datasource.category.models.Category?,
        list: List<com.dranero.android.beesdatasource.datasource.category.models.Category>?,
        screenName: String,
        tileName: String?,
        referrer: String?,
        storeId: String?
    ) {
        val brands = toBrandsItemsFromDatasource(list)
        // A null storeId is sent as an empty string, listId is the fixed text "Brand List", and a
        // null list leaves brands null.
        val brandListViewed = BrandListViewed.Builder()
            .brands(brands)
            .category(category?.name)
            .screenName(screenName)
            .tileName(tileName)
            .referrer(referrer)
            .storeId(storeId.orEmpty())
            .listId("Brand List")
            .build()
        segmentTracker?.track {
            trackBrandListViewed(brandListViewed)
        }
    }
    /**
     * Mirrors logBrandListViewedFromDatasource for browse-domain categories, taking the category
     * text from label rather than name.
     */
    fun logBrandListViewed(
        category: Category?,
        list: List<Category>?,
        screenName: String,
        tileName: String?,
        referrer: String?,
        storeId: String?
    ) {
        val brands = toBrandsItems(list)
        val brandListViewed = BrandListViewed.Builder()
            .brands(brands)
            .category(category?.label)
            .screenName(screenName)
            .tileName(tileName)
            .referrer(referrer)
            .storeId(storeId.orEmpty())
            .listId("Brand List")
            .build()
        segmentTracker?.track {
            trackBrandListViewed(brandListViewed)
        }
    }

    fun logShowMoreButtonClicked(
        buttonLabel: String,
        buttonName: String,
        screenName: String,
    ) {
        val showMoreButton = ShowMoreButton.Builder()
            .buttonLabel(buttonLabel)
            .buttonName(buttonName)
            .screenName(screenName)
            .build()

        this.segmentTracker?.track {
            trackShowMoreButton(showMoreButton)
        }
    }

    /**
     * Unlike the brand-list loggers, storeId is passed on as given, even when null.
     */
    fun trackBreadcrumbsInteraction(
        breadcrumbName: String,
        categoryName: String,
        screenName: String,
        referrer: String?,
        storeId: String?,
        vendorId: String
    ) {
        // The event is built inside the block, so it is only constructed when a tracker is
        // present.
        segmentTracker?.track {
            trackBreadcrumbInteraction(
                BreadcrumbInteraction.Builder()
                    .breadcrumbName(breadcrumbName)
                    .category(categoryName)
                    .referrer(referrer)
                    .storeId(storeId)
                    .vendorId(vendorId)
                    .screenName(screenName)
                    .build()
            )
        }
    }
}
