/*
 * Supplies the entry-point width, height and depth for the Dimensions interface.
 */
package unnamed

class EntryPointResources : Dimensions {
    override val width: Int = Widths.entryPoint

    override val height: Int = Heights.entryPoint

    override val depth = Depths.entryPoint
}
