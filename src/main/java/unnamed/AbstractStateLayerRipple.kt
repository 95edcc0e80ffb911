package unnamed

import androidx.compose.material.ripple.StateLayer
import androidx.compose.runtime.State

/**
 * Base for ripple indications that share one state layer; subclasses draw the ripple, while
 * state-layer drawing and interactions are delegated here.
 */
abstract class AbstractStateLayerRipple(
    bounded: Boolean,
    rippleAlpha: State<RippleAlpha>
) : IndicationInstance {
    private val stateLayer = StateLayer(bounded, rippleAlpha)

    /**
     * Draws the state layer into the receiver scope.
     *
     * @param radius radius of the state layer
     * @param color color of the state layer
     */
    fun DrawScope.drawStateLayer(radius: Float, color: Color) {
        // with(stateLayer) makes the call resolve to the state layer's own drawStateLayer
        // extension.
        with(stateLayer) {
            drawStateLayer(radius, color)
        }
    }

    /**
     * Forwards [interaction] to the state layer.
     */
    fun handleInteraction(interaction: InteractionSource, scope: CoroutineScope) {
        stateLayer.handleInteraction(interaction, scope)
    }

    abstract fun updateRipple(interaction: RippleInteraction)

    abstract fun drawRipple(interaction: RippleInteraction, scope: CoroutineScope)
}
