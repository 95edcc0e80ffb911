/*
 * Holds reusable composable lambdas for the autocomplete result list. Four are section headers
 * that run inside a LazyItemScope, one shows the loading state, two show the success state built
 * from fixed search history and autocomplete options, and two show the error state, one with
 * history and one with none. Each lambda sits in a mutable JVM field, and a matching getter
 * returns whatever the field holds at call time, so assigning a field changes what later getter
 * calls hand out.
 */
package com.dranero.android.beessearch.ui.fragments.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranero.android.beesdatasource.datasource.search.model.SearchHistory
import com.dranero.android.beesdatasource.datasource.searchAutocomplete.domain.model.option.AutocompleteOption
import com.dranero.android.beessearch.R
import unnamed.AutocompleteFormatted

object `ComposableSingletons$DynamicResultsAutocompleteKt` {

    /**
     * Each header lambda resolves its title through stringResource during composition, so the text
     * follows the current configuration's locale. It pairs that title with a fixed English label
     * that stays the same in every locale.
     */
    @JvmField
    var lambda1: @Composable LazyItemScope.() -> Unit = {
        renderHeader(stringResource(R.string.recent_items), "Recent Items Label")
    }

    @JvmField
    var lambda2: @Composable LazyItemScope.() -> Unit = {
        renderHeader(stringResource(R.string.autocomplete_brand), "Autocomplete Brand Label")
    }

    @JvmField
    var lambda3: @Composable LazyItemScope.() -> Unit = {
        renderHeader(stringResource(R.string.autocomplete_query), "Autocomplete Query Label")
    }

    @JvmField
    var lambda4: @Composable LazyItemScope.() -> Unit = {
        renderHeader(stringResource(R.string.autocomplete_sku), "Autocomplete SKU Label")
    }

    /**
     * Unlike the header lambdas, this one has no LazyItemScope receiver, so it can be invoked
     * outside a lazy list item.
     */
    @JvmField
    var lambda5: @Composable () -> Unit = {
        renderLoadingContent()
    }

    /**
     * Fills all four lists. There are four history entries whose timestamps rise by 3600, 3600 and
     * 5000, then three brand options, two query options and two SKU options, all with Br as their
     * second value. The first SKU passes an empty string in the third field where every other
     * option passes null. The three-argument callback ignores its input, and the last argument is
     * an empty string.
     */
    @JvmField
    var lambda6: @Composable () -> Unit = {
        renderSuccessContent(
            AutocompleteFormatted(
                listOf(
                    SearchHistory(1, "Br", "123", "456", 1675342800L),
                    SearchHistory(2, "Brahma", "123", "456", 1675346400L),
                    SearchHistory(3, "Bra", "123", "456", 1675350000L),
                    SearchHistory(4, "Bram", "123", "456", 1675355000L)
                ),
                listOf(
                    AutocompleteOption("Brahma Brand", "Br", null, null),
                    AutocompleteOption("Brasil Brand", "Br", null, null),
                    AutocompleteOption("Bra Brand", "Br", null, null)
                ),
                listOf(
                    AutocompleteOption("Brahma Query", "Br", null, null),
                    AutocompleteOption("Brasil Query", "Br", null, null)
                ),
                listOf(
                    AutocompleteOption("Brahma SKU", "Br", "", null),
                    AutocompleteOption("Brasil SKU", "Br", null, null)
                )
            ),
            { _, _, _ -> },
            ""
        )
    }

    /**
     * Uses the same history, brands and SKUs as lambda6. Naming the skus argument after two
     * positional lists is what lets the third slot be skipped.
     */
    @JvmField
    var lambda7: @Composable () -> Unit = {
        // The query options are left to their default value
        renderSuccessContent(
            AutocompleteFormatted(
                listOf(
                    SearchHistory(1, "Br", "123", "456", 1675342800L),
                    SearchHistory(2, "Brahma", "123", "456", 1675346400L),
                    SearchHistory(3, "Bra", "123", "456", 1675350000L),
                    SearchHistory(4, "Bram", "123", "456", 1675355000L)
                ),
                listOf(
                    AutocompleteOption("Brahma Brand", "Br", null, null),
                    AutocompleteOption("Brasil Brand", "Br", null, null),
                    AutocompleteOption("Bra Brand", "Br", null, null)
                ),
                skus = listOf(
                    AutocompleteOption("Brahma SKU", "Br", "", null),
                    AutocompleteOption("Brasil SKU", "Br", null, null)
                )
            ),
            { _, _, _ -> },
            ""
        )
    }

    /**
     * Passes the same four history entries used by the success lambdas, with the same
     * input-ignoring callback and empty string.
     */
    @JvmField
    var lambda8: @Composable () -> Unit = {
        renderErrorContent(
            listOf(
                SearchHistory(1, "Br", "123", "456", 1675342800L),
                SearchHistory(2, "Brahma", "123", "456", 1675346400L),
                SearchHistory(3, "Bra", "123", "456", 1675350000L),
                SearchHistory(4, "Bram", "123", "456", 1675355000L)
            ),
            { _, _, _ -> },
            ""
        )
    }

    /**
     * Covers the error state when there is no history at all, so renderErrorContent gets an empty
     * list.
     */
    @JvmField
    var lambda9: @Composable () -> Unit = {
        renderErrorContent(emptyList(), { _, _, _ -> }, "")
    }

    /**
     * Getters read the field on every call, so they track any reassignment of the matching field.
     */
    fun getLambda1(): @Composable LazyItemScope.() -> Unit = lambda1

    fun getLambda2(): @Composable LazyItemScope.() -> Unit = lambda2

    fun getLambda3(): @Composable LazyItemScope.() -> Unit = lambda3

    fun getLambda4(): @Composable LazyItemScope.() -> Unit = lambda4

    fun getLambda5(): @Composable () -> Unit = lambda5

    fun getLambda6(): @Composable () -> Unit = lambda6

    fun getLambda7(): @Composable () -> Unit = lambda7

    fun getLambda8(): @Composable () -> Unit = lambda8

    fun getLambda9(): @Composable () -> Unit = lambda9
}
