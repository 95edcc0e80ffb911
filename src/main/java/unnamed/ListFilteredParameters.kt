/*
 * Result of filtering a list: whether it is the first page, plus optional facets and search
 * metadata.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.common.algolia.models.AlgoliaMetadata
import com.dranero.android.beesdatasource.datasource.shopex.model.ShopexFacets

data class ListFilteredParameters(
    val isInitialPage: Boolean,
    val responseFacets: ShopexFacets?,
    val metadata: AlgoliaMetadata?
)
