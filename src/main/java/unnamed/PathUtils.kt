package unnamed

object PathUtils {
    val emptyPaths: List<PathEntry> = emptyList()
    val defaultLineCap = LineCap.Default
    val defaultLineJoin = LineJoin.Default
    private val defaultBlendStyle = BlendStyle.Default
    private val defaultColor = PaintColor.Default
    val defaultFillRule = FillRule.Default

    /**
     * Parses a path string into a list of [PathEntry]; a null string gives [emptyPaths].
     */
    fun parsePaths(pathStr: String?): List<PathEntry> {
        // A null string skips parsing and returns the shared empty list, the same instance on
        // every call.
        if (pathStr == null) return emptyPaths
        return PathBuilder()
            .parse(pathStr)
            .toEntries()
    }
}
