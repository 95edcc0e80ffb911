/*
 * Loads a product image from a URL into the given ImageView, then tells the render which look to
 * apply. Invoking picks the OPACITY state when hasOpacity is set and DEFAULT otherwise. Both
 * states load the same image first, so only the render call differs. onStateChanged is public, so
 * callers can switch state later, and each switch reloads the image.
 */
package com.dranero.android.beerrecommender.usecases.product

import android.content.Context
import android.widget.ImageView

import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.ui.components.ProductImageComponent
import com.dranero.android.beerrecommender.ui.components.ProductImageRender
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import com.dranero.android.sdk.network.image.ScaleType

class ProductImageUseCase(
    private val context: Context,
    private val component: ImageView,
    private val imageUtils: ImageUtilsDI,
    private val url: String = "",
    private val hasOpacity: Boolean = false,
    private val render: ProductImageRender
) {
    fun onStateChanged(state: ProductImageComponent.State) {
        when(state) {
            ProductImageComponent.State.DEFAULT -> setupDefaultState()
            ProductImageComponent.State.OPACITY -> setupOpacityState()
        }
    }

    private fun updateProductImageState() {
        when {
            // The two branches cover both values of hasOpacity, so exactly one state is applied.
            hasOpacity.not() -> {
                onStateChanged(ProductImageComponent.State.DEFAULT)
            }
            hasOpacity -> {
                onStateChanged(ProductImageComponent.State.OPACITY)
            }
        }
    }

    private fun setupDefaultState(){
        loadImage()
        render.renderDefaultView()
    }

    private fun setupOpacityState() {
        loadImage()
        render.renderOpacityView()
    }

    private fun loadImage(){
        // The same drawable is the placeholder while loading and the fallback on failure; the
        // image is centered and never cropped.
        imageUtils.setImageFromUrl(
            ImageProps(
                context = context,
                url = url,
                imageView = component,
                scaleType = ScaleType.CENTER_INSIDE,
                fallbackImageResId = R.drawable.empty_logo_bees,
                loadImageResId = R.drawable.empty_logo_bees
            )
        )
    }

    operator fun invoke() = updateProductImageState()
}
