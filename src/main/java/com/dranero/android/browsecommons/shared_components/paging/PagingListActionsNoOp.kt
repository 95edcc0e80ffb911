/*
 * Shared row tap callback that ignores both the item and its position.
 */
package com.dranero.android.browsecommons.shared_components.paging

import unnamed.BaseProps

internal object PagingListActionsNoOp : (BaseProps, Int) -> Unit {
    override fun invoke(props: BaseProps, position: Int) {
    }
}
