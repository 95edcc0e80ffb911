/*
 * Forwards Algolia metadata to the fragment's dynamic filter view model, with minimal sort always
 * requested.
 */
package com.dranero.android.beesproductspage.features.plp.presentation

import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata

private class DynamicFilterMetadataListener(private val fragment: ProductListPageFragment) : (AlgoliaMetadata?) -> Unit {
    override fun invoke(metadata: AlgoliaMetadata?) {
        // A null metadata value is passed through unchanged.
        fragment.dynamicFilterViewModel.updateResponse(
            useMinimalSort = true,
            algoliaMetadata = metadata
        )
    }

}
