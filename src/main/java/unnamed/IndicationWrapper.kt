/*
 * Draws a wrapped IndicationInstance's indication as a draw modifier.
 */
package unnamed

private class IndicationWrapper(
    private val indicationInstance: IndicationInstance,
) : DrawModifier {
    override fun ContentDrawScope.draw() = with(indicationInstance) { drawIndication() }
}
