/*
 * Declares how the recommender hands its UI to host screens. It can return composable lambdas for
 * Compose hosts, or nullable FrameLayout views built from a Context for view-based hosts. It also
 * exposes calls that run a cart check and load a module by name.
 */
package com.dranero.android.beerrecommender.ui.providers

import android.content.Context
import android.widget.FrameLayout

import androidx.compose.runtime.Composable

interface RecommenderViewProvider {
    fun provideForgottenItemsComposable(vendorId: String?): @Composable () -> Unit

    fun provideFeaturedOffers(): @Composable () -> Unit

    /**
     * Because vendorId has a default but comes before context, a caller that omits vendorId must
     * pass context by name.
     */
    fun provideForgottenItemsV2(vendorId: String? = null, context: Context): FrameLayout?

    fun provideQuickOrder(customerId: String, context: Context): FrameLayout?

    fun provideQuickOrderComposable(customerId: String): @Composable () -> Unit

    fun provideAlsoPurchasedPDP(customerId: String, sku: String, context: Context): FrameLayout?

    fun checkCSUSTriggerOnCart(context: Context)

    fun loadContextualModule(moduleName: String, context: Context)
}
