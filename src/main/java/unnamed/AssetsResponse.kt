package unnamed

import com.dranero.android.crs.model.dynamicforms.AssetsDTO

/**
 * Maps the JSON keys content and pagination for one page of assets.
 */
data class AssetsResponse(
    @JsonKey("content")
    var content: List<AssetsDTO>,
    @JsonKey("pagination")
    var pagination: Pagination,
)
