/*
 * Declares one factory method for each generated Segment event or item builder that the
 * recommender may need. Callers such as RecommenderEvents get builders here instead of
 * constructing them directly, which lets another implementation be substituted.
 */
package com.dranero.android.beerrecommender.analytics

import com.segment.generated.AddAllProducts
import com.segment.generated.AlertDisplayed
import com.segment.generated.ButtonClicked
import com.segment.generated.CardClicked
import com.segment.generated.CardViewed
import com.segment.generated.ExperimentViewed
import com.segment.generated.FilterCategoriesAppliedItem1
import com.segment.generated.FilterCategoriesAppliedItem3
import com.segment.generated.FilterClicked
import com.segment.generated.LinkClicked
import com.segment.generated.ModuleExecution
import com.segment.generated.OutOfStockReplacement
import com.segment.generated.ProductAdded
import com.segment.generated.ProductListViewed
import com.segment.generated.ProductQuantityEdited
import com.segment.generated.ProductRemoved
import com.segment.generated.ProductsItem8
import com.segment.generated.QuantityInteraction

/**
 * Each method returns a Builder for the type of the same name; callers fill it in and call build()
 * themselves.
 */
interface RecommendersEventBuilderProvider {
    fun buttonClicked(): ButtonClicked.Builder
    fun addAllProducts(): AddAllProducts.Builder
    fun cardClicked(): CardClicked.Builder
    fun cardViewed(): CardViewed.Builder
    fun linkClicked(): LinkClicked.Builder
    fun alertDisplayed(): AlertDisplayed.Builder
    fun experimentViewed(): ExperimentViewed.Builder
    fun filterCategoriesAppliedItem1(): FilterCategoriesAppliedItem1.Builder
    fun filterCategoriesAppliedItem3(): FilterCategoriesAppliedItem3.Builder
    fun filterClicked(): FilterClicked.Builder
    fun moduleExecution(): ModuleExecution.Builder
    fun outOfStockReplacement(): OutOfStockReplacement.Builder
    fun productAdded(): ProductAdded.Builder
    fun productListViewed(): ProductListViewed.Builder
    fun productQuantityEdited(): ProductQuantityEdited.Builder
    fun productRemoved(): ProductRemoved.Builder
    fun quantityInteraction(): QuantityInteraction.Builder
    /**
     * ProductsItem8 and the FilterCategoriesApplied items are builders for item types rather than
     * top-level events, going by their names.
     */
    fun productsItem8(): ProductsItem8.Builder
}
