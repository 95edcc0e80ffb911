package com.dranero.android.rio.presentation.fragment

import com.dranero.android.rio.data.model.ParItem
import com.dranero.android.rio.presentation.viewmodel.ParListViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Targets the same addParItem as the toggle-on reference. Arity and signature must track that
 * method.
 */
class ParToggleOffAddItemReference(receiver: ParListViewModel) :
    FunctionReferenceImpl(
        1,
        receiver,
        ParListViewModel::class.java,
        "addParItem",
        "addParItem(Lcom/dranero/android/rio/data/model/ParItem;)V",
        0
    ),
    Function1<ParItem, Unit> {
    override fun invoke(item: ParItem) {
        (receiver as ParListViewModel).addParItem(item)
    }
}
