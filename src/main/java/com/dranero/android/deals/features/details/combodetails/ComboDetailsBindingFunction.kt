/*
 * Turns an inflated combo details view into its generated view binding; one shared object serves
 * every call.
 */
package com.dranero.android.deals.features.details.combodetails

import android.view.View
import com.dranero.android.deals.databinding.PdpComboDetailsFragmentBinding

//region Binding function
internal object ComboDetailsBindingFunction : (View) -> PdpComboDetailsFragmentBinding {
    override fun invoke(view: View): PdpComboDetailsFragmentBinding {
        return PdpComboDetailsFragmentBinding.bind(view)
    }

}
//endregion
