/*
 * Supplies the production builders for the provider interface. Each override calls the matching
 * generated Builder constructor and returns it. Nothing is cached, so every call yields a new
 * builder, and values set while building one event never carry over into the next.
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
 * Stateless, so one instance can be shared by any number of RecommenderEvents users. Return types
 * are inferred from the constructor calls and must match the interface's declared Builder types.
 */
class RecommendersEventBuilderProviderImpl : RecommendersEventBuilderProvider {
    override fun buttonClicked() = ButtonClicked.Builder()
    override fun addAllProducts() = AddAllProducts.Builder()
    override fun cardClicked() = CardClicked.Builder()
    override fun cardViewed() = CardViewed.Builder()
    override fun linkClicked() = LinkClicked.Builder()
    override fun alertDisplayed() = AlertDisplayed.Builder()
    override fun experimentViewed() = ExperimentViewed.Builder()
    override fun filterCategoriesAppliedItem1() = FilterCategoriesAppliedItem1.Builder()
    override fun filterCategoriesAppliedItem3() = FilterCategoriesAppliedItem3.Builder()
    override fun filterClicked() = FilterClicked.Builder()
    override fun moduleExecution() = ModuleExecution.Builder()
    override fun outOfStockReplacement() = OutOfStockReplacement.Builder()
    override fun productAdded() = ProductAdded.Builder()
    override fun productListViewed() = ProductListViewed.Builder()
    override fun productQuantityEdited() = ProductQuantityEdited.Builder()
    override fun productRemoved() = ProductRemoved.Builder()
    override fun quantityInteraction() = QuantityInteraction.Builder()
    override fun productsItem8() = ProductsItem8.Builder()
}
