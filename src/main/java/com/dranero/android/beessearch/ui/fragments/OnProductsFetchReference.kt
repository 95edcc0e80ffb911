/*
 * Bound function reference that passes each delivered SearchProductsPage to onProductsFetch on the
 * receiver. The name and JVM signature given to the base class identify the target for reflection
 * and equality.
 */
package com.dranero.android.beessearch.ui.fragments

import com.dranero.android.beesdatasource.datasource.search.model.SearchProductsPage

import kotlin.jvm.internal.FunctionReferenceImpl

/** Reference to [SearchFragment.onProductsFetch]. */
internal class OnProductsFetchReference(searchFragment: Any?) :
    FunctionReferenceImpl(
        1, searchFragment, SearchFragment::class.java, "onProductsFetch",
        "onProductsFetch(Lcom/dranero/android/beesdatasource/datasource/search/model/SearchProductsPage;)V", 0
    ),
    Function1<SearchProductsPage, Any?> {

    /**
     * The receiver is untyped, so this cast throws ClassCastException if anything but a
     * SearchFragment was bound.
     */
    override fun invoke(page: SearchProductsPage) {
        (receiver as SearchFragment).onProductsFetch(page)
    }
}
