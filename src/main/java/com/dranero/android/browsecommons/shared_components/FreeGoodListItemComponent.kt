/*
 * A card that inflates its layout into itself and passes each part of its props to one child view:
 * the image, the title label and the volume description. It takes no actions or styles, so render
 * is its only entry point.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ComponentView
import com.dranero.android.browsecommons.databinding.FreeGoodListItemBinding
import unnamed.FreeGoodListItemProps

class FreeGoodListItemComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr),
    ComponentView<FreeGoodListItemProps, Nothing, Nothing> {
   /**
    * Inflating with attachToParent true adds the layout's views as children of this card, so the
    * public child fields refer to views inside it.
    */
   private val binding = FreeGoodListItemBinding.inflate(LayoutInflater.from(context), this, true)
   val imageComponent: ImageComponent = binding.imageComponent
   val labelComponentTitle: LabelComponent = binding.labelComponentTitle
   val labelComponentVolume: VolumeDescriptionComponent = binding.labelComponentVolume

    /**
     * Renders all three children on every call, without checking whether the props changed.
     */
    override fun render(props: FreeGoodListItemProps) {
        imageComponent.render(props.image)
        labelComponentTitle.render(props.title)
        labelComponentVolume.render(props.volume)
    }
}
