/*
 * Groups two PathShapes and a PathMeasure, each made by its factory unless passed in.
 */
package unnamed

class PathSet(
    val checkPath: PathShape = PathFactory.create(),
    val pathMeasure: PathMeasure = PathMeasureFactory.create(),
    val pathToDraw: PathShape = PathFactory.create()
)
