/*
 * Bundles a check path, path-length measurer and drawable path, each from default factories.
 */
package unnamed

internal class PathState(
    internal val checkPath: PathShape = PathFactory(),
    internal val pathMeasure: PathLengthMeasure = PathMeasureFactory(),
    internal val pathToDraw: PathShape = PathFactory()
)
