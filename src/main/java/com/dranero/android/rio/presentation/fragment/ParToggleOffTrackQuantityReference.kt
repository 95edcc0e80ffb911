package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Mirrors the toggle-on quantity reference. The signature string must still match
 * trackQuantityInteraction's four parameters.
 */
class ParToggleOffTrackQuantityReference(receiver: ParListViewModel) :
    FunctionReferenceImpl(
        4,
        receiver,
        ParListViewModel::class.java,
        "trackQuantityInteraction",
        "trackQuantityInteraction(Ljava/lang/String;IIZ)V",
        0
    ),
    (String, Int, Int, Boolean) -> Unit {

    override fun invoke(itemId: String, quantity: Int, position: Int, isPreloaded: Boolean) {
        (receiver as ParListViewModel).trackQuantityInteraction(itemId, quantity, position, isPreloaded)
    }
}
