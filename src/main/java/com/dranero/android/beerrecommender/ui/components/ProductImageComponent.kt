/*
 * Wraps an image view whose look is driven by a use case built from props. Assigning props builds
 * and immediately runs a new ProductImageUseCase, passing it the image view, the props values and
 * a render object whose two callbacks set the view's alpha. Later state assignments are forwarded
 * to whichever use case was built last.
 */
package com.dranero.android.beerrecommender.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.beerrecommender.databinding.RecommenderProductImageComponentBinding
import com.dranero.android.beerrecommender.usecases.product.ProductImageUseCase
import com.dranero.android.sdk.network.image.ImageUtilsDI

@SuppressLint("ViewConstructor")
class ProductImageComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until non-null props are assigned, so any state set before that is stored but
     * reaches no use case.
     */
    private var productImageUseCase: ProductImageUseCase? = null

    private val binding = RecommenderProductImageComponentBinding.inflate(LayoutInflater.from(context), this)
    val component: AppCompatImageView = binding.recommenderProductImage

    enum class State {
        DEFAULT, OPACITY
    }

    /**
     * Handed to each use case so it can switch this component between the opaque and dimmed looks
     * through these bound references.
     */
    private val render = ProductImageRender(
        renderDefaultView = ::renderDefaultState,
        renderOpacityView = ::renderOpacityState
    )

    var state = State.DEFAULT
        set(value) {
            field = value
            // Forwarded on every assignment, even when the new value equals the old one.
            productImageUseCase?.onStateChanged(value)
        }

    var props: ProductImageProps? = null
        set(value) {
            field = value
            // Each assignment replaces the previous use case with a new one, even if the props are
            // equal; assigning null leaves the old use case in place.
            initialize()
        }

    private fun initialize() {
        this.props?.let {
            productImageUseCase = ProductImageUseCase(
                context = context,
                component = component,
                imageUtils = it.imageUtils,
                url = it.url,
                hasOpacity = it.hasOpacity,
                render = render
            ).apply {
                invoke()
            }
        }
    }

    internal fun renderDefaultState() {
        component.alpha = 1.0f
    }

    internal fun renderOpacityState() {
        // An alpha of 0.4 dims the image; renderDefaultState restores it to 1.0, fully opaque.
        component.alpha = 0.4f
    }
}
