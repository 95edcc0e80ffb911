package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.presentation.viewmodel.ParEditListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to trackQuantityInteraction. The arity 3 and the signature string must match
 * that method's String, Int, Int parameters if they ever change.
 */
class ParEditTrackQuantityReference(receiver: ParEditListViewModel) :
    FunctionReferenceImpl(
        3,
        receiver,
        ParEditListViewModel::class.java,
        "trackQuantityInteraction",
        "trackQuantityInteraction(Ljava/lang/String;II)V",
        0
    ),
    (String, Int, Int) -> Unit {

    override fun invoke(itemId: String, quantity: Int, position: Int) {
        (receiver as ParEditListViewModel).trackQuantityInteraction(itemId, quantity, position)
    }
}
