/*
 * Passes the switcher's select-all flag unchanged to the edit list view model's setSelectAll on
 * every call.
 */
package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParEditListViewModel
import kotlin.jvm.functions.Function1

internal class ParSwitcherSelectAllListener(
    private val viewModel: ParEditListViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(selectAll: Boolean) {
        viewModel.setSelectAll(selectAll)
    }
}
