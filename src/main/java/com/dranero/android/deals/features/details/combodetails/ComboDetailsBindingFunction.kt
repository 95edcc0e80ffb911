package com.dranero.android.deals.features.details.combodetails

import android.view.View
import unnamed.PdpComboDetailsFragmentBinding
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

//region Binding function
private object ComboDetailsBindingFunction : FunctionReferenceImpl(
    1,
    PdpComboDetailsFragmentBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/dranero/android/deals/databinding/PdpComboDetailsFragmentBinding;",
    0
), Function1<View, PdpComboDetailsFragmentBinding> {
    /**
     * Lets bind be passed as a function value. It binds a view that already holds this layout and
     * inflates nothing.
     */
    override fun invoke(p1: View): PdpComboDetailsFragmentBinding {
        return PdpComboDetailsFragmentBinding.bind(p1)
    }

}
//endregion
