/*
 * Singleton function object that binds an already inflated view to the free goods details layout
 * binding, for callers expecting a View-to-binding function.
 */
package com.dranero.android.deals.features.details.deals.freegoods

import android.view.View
import com.dranero.android.deals.databinding.PdpFreeGoodsDetailsFragmentBinding

internal object FreeGoodsDetailsFragmentBinding : (View) -> PdpFreeGoodsDetailsFragmentBinding {
    override fun invoke(view: View): PdpFreeGoodsDetailsFragmentBinding {
        return PdpFreeGoodsDetailsFragmentBinding.bind(view)
    }
}
