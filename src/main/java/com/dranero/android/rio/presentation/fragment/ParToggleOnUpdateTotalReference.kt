package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to updateTotal. Keep the arity 0 and the signature string in step with that
 * method.
 */
class ParToggleOnUpdateTotalReference(receiver: ParListViewModel) :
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
