/*
 * Gives typed access to the views of an already inflated free goods details layout. Callers pass
 * the layout's root to bind, which casts it to ScrollView and looks up each child by its id. The
 * view class of each lookup is inferred from the matching constructor parameter. The result has no
 * state beyond those references, so it is created once per inflated view.
 */
package com.dranero.android.deals.databinding

import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.dranero.android.browsecommons.shared_components.FreeGoodListItemComponent
import com.dranero.android.browsecommons.shared_components.ImageComponent
import com.dranero.android.browsecommons.shared_components.PriceViewComponent
import com.dranero.android.browsecommons.shared_components.QuantityEditorComponent
import com.dranero.android.browsecommons.shared_components.VolumeDescriptionComponent
import com.dranero.android.deals.R
import com.dranero.android.shopexcommons.shared_components.ListComponent
import unnamed.FreeGoodListItemProps

/**
 * Typed references for R.layout.pdp_free_goods_details_fragment: the legacy free goods details (the
 * promotion's image, name, volume, description, price, limit, quantity editor and the goods it gives).
 */
class PdpFreeGoodsDetailsFragmentBinding private constructor(
    private val rootView: ScrollView,
    val freeGoodImage: ImageComponent,
    val freeGoodName: TextView,
    val freeGoodVolume: VolumeDescriptionComponent,
    val freeGoodDescription: TextView,
    val freeGoodPrice: PriceViewComponent,
    val freeGoodMaxQuantity: TextView,
    val freeGoodQuantityEditor: QuantityEditorComponent,
    val freeGoodsDetailsList: ListComponent<FreeGoodListItemComponent, FreeGoodListItemProps, Nothing, Nothing>
) : ViewBinding {

    /**
     * Narrows the View that ViewBinding returns to ScrollView, so callers get the scroll container
     * without a cast.
     */
    override fun getRoot(): ScrollView = rootView

    companion object {
        /**
         * Lets Java callers write PdpFreeGoodsDetailsFragmentBinding.bind(view) without going
         * through Companion; a root that is not a ScrollView fails at the cast in the first
         * argument.
         */
        @JvmStatic
        fun bind(rootView: View): PdpFreeGoodsDetailsFragmentBinding = PdpFreeGoodsDetailsFragmentBinding(
            rootView as ScrollView,
            rootView.findViewById(R.id.freeGoodImage),
            rootView.findViewById(R.id.freeGoodName),
            rootView.findViewById(R.id.freeGoodVolume),
            rootView.findViewById(R.id.freeGoodDescription),
            rootView.findViewById(R.id.freeGoodPrice),
            rootView.findViewById(R.id.freeGoodMaxQuantity),
            rootView.findViewById(R.id.freeGoodQuantityEditor),
            rootView.findViewById(R.id.freeGoodsDetailsList)
        )
    }
}
