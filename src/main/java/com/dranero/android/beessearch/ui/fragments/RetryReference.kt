/*
 * Bound zero-argument reference that calls retry on the SearchProductAdapter held as receiver; the
 * cast fails if another object was bound.
 */
package com.dranero.android.beessearch.ui.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

import unnamed.SearchProductAdapter

/** Reference to [SearchProductAdapter.retry]. */
internal class RetryReference(searchProductAdapter: Any?) :
    FunctionReferenceImpl(0, searchProductAdapter, SearchProductAdapter::class.java, "retry", "retry()V", 0),
    Function0<Any?> {

    override fun invoke() {
        (receiver as SearchProductAdapter).retry()
    }
}
