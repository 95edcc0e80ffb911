/*
 * Describes one vector path by value: its path entries, fill type, fill and stroke brushes with
 * their alphas, stroke width, cap, join and miter, and a trim start, end and offset. equals and
 * hashCode read the same fourteen properties, which keeps the two methods consistent when a
 * property is added or removed.
 */
package unnamed

class PathComponent(
    val name: String,
    val pathData: List<PathEntry>,
    val pathFillType: Int,
    val fill: Brush?,
    val fillAlpha: Float,
    val stroke: Brush?,
    val strokeAlpha: Float,
    val strokeLineWidth: Float,
    val strokeLineCap: Int,
    val strokeLineJoin: Int,
    val strokeLineMiter: Float,
    val trimPathStart: Float,
    val trimPathEnd: Float,
    val trimPathOffset: Float,
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares javaClass instead of using is, so a subclass instance never equals a plain
        // PathComponent.
        if (other == null || PathComponent::class.java != other.javaClass) return false
        other as PathComponent
        // pathData is compared element by element through List equality, so each PathEntry's own
        // equals decides whether two geometries match.
        return name == other.name &&
            fill == other.fill &&
            fillAlpha == other.fillAlpha &&
            stroke == other.stroke &&
            strokeAlpha == other.strokeAlpha &&
            strokeLineWidth == other.strokeLineWidth &&
            strokeLineCap == other.strokeLineCap &&
            strokeLineJoin == other.strokeLineJoin &&
            strokeLineMiter == other.strokeLineMiter &&
            trimPathStart == other.trimPathStart &&
            trimPathEnd == other.trimPathEnd &&
            trimPathOffset == other.trimPathOffset &&
            pathFillType == other.pathFillType &&
            pathData == other.pathData
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + pathData.hashCode()
        // A null brush contributes 0, so the hash stays defined when there is no fill or no
        // stroke.
        result = 31 * result + (fill?.hashCode() ?: 0)
        result = 31 * result + fillAlpha.hashCode()
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + strokeAlpha.hashCode()
        result = 31 * result + strokeLineWidth.hashCode()
        result = 31 * result + strokeLineCap.hashCode()
        result = 31 * result + strokeLineJoin.hashCode()
        result = 31 * result + strokeLineMiter.hashCode()
        result = 31 * result + trimPathStart.hashCode()
        result = 31 * result + trimPathEnd.hashCode()
        result = 31 * result + trimPathOffset.hashCode()
        result = 31 * result + pathFillType.hashCode()
        return result
    }
}
