/*
 * Supplies a 24-by-24 filled close glyph as an extension on Icons.Filled. It builds the vector
 * once and keeps it in a file-level cache, which later reads return directly.
 */
package unnamed

/**
 * Null until the getter first runs, then holds the built vector.
 */
private var cachedCloseIcon: ImageVector? = null

/**
 * Filled close icon, built on first use and then cached.
 */
val Icons.Filled.closeIcon: ImageVector
    get() {
        // On a cache hit, return the same ImageVector instead of rebuilding the path.
        cachedCloseIcon?.let { return it }

        return ImageVector.Builder(
            name = "Filled.Close",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // One closed outline of twelve points traces an X whose two bars cross at the
                    // viewport centre (12, 12).
                    moveTo(19.0f, 6.41f)
                    lineTo(17.59f, 5.0f)
                    lineTo(12.0f, 10.59f)
                    lineTo(6.41f, 5.0f)
                    lineTo(5.0f, 6.41f)
                    lineTo(10.59f, 12.0f)
                    lineTo(5.0f, 17.59f)
                    lineTo(6.41f, 19.0f)
                    lineTo(12.0f, 13.41f)
                    lineTo(17.59f, 19.0f)
                    lineTo(19.0f, 17.59f)
                    lineTo(13.41f, 12.0f)
                    close()
                }.nodes,
                name = "",
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = ListFlags.Butt,
                strokeLineJoin = SortFlags.Bevel,
                strokeLineMiter = 1.0f,
                pathFillType = DefaultFillType
            )
        }.build().also {
            // Store the vector before returning so that later reads take the early return above.
            cachedCloseIcon = it
        }
    }
