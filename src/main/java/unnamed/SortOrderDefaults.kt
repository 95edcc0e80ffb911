/*
 * Fixed shape styles for five levels, each built once from a SpacingTokens shape factory when the
 * object is first used.
 */
package unnamed

internal object SortOrderDefaults {
    internal val secondaryStyle: ShapeStyle = SpacingTokens.tinyShape()

    internal val quinaryStyle: ShapeStyle = SpacingTokens.largeShape()

    internal val quaternaryStyle: ShapeStyle = SpacingTokens.mediumShape()

    internal val tertiaryStyle: ShapeStyle = SpacingTokens.smallerShape()

    internal val primaryStyle: ShapeStyle = SpacingTokens.smallShape()
}
