package unnamed

import androidx.compose.ui.platform.i

/**
 * A modifier that replaces whatever parent data earlier modifiers set with its own animation spec.
 * Equality and hashing depend only on that spec, so inspectorInfo makes no difference when two
 * instances are compared.
 */
class ParentDataAnimationSpecModifier(
    val animationSpec: AnimationSpec<IntSize>,
    inspectorInfo: InspectorInfo.() -> Unit
) : i(inspectorInfo), ParentDataModifier {

    override fun Density.modifyParentData(parentData: Any?): Any? = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? ParentDataAnimationSpecModifier ?: return false
        return this.animationSpec == otherModifier.animationSpec
    }

    override fun hashCode(): Int = animationSpec.hashCode()
}
