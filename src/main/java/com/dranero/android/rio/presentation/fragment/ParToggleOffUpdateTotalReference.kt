package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets the same updateTotal as the toggle-on reference. The toggle-off cell uses this one.
 */
class ParToggleOffUpdateTotalReference(receiver: ParListViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        ParListViewModel::class.java,
        "updateTotal",
        "updateTotal()V",
        0
    ),
    Function0<Unit> {
    override fun invoke() {
        (receiver as ParListViewModel).updateTotal()
    }
}
