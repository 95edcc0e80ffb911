/*
 * Mutable holder for a support category's title, URL, placeholder and optional request type.
 */
package unnamed

import com.dranero.android.crs.model.supportcategories.RequestType

data class SupportCategoryModel(
    var title: String,
    var url: String,
    var placeholder: Int,
    var type: RequestType?
)
