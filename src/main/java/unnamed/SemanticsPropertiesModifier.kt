/*
 * Compose semantics modifier that builds its SemanticsConfiguration once, at construction, from
 * the merge and clear flags and then the properties lambda. Equality and hashing depend only on
 * that configuration, so two instances with matching semantics compare equal whatever their
 * inspector info.
 */
package unnamed

import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import java.util.concurrent.atomic.AtomicInteger

/**
 * A Modifier that adds or merges properties into the semantics tree
 */
internal class SemanticsPropertiesModifier(
    mergeDescendants: Boolean,
    clearAndSetSemantics: Boolean,
    properties: SemanticsPropertyReceiver.() -> Unit,
    inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo
) : InspectorValueInfo(inspectorInfo), SemanticsModifier {

    override val semanticsConfiguration =
        SemanticsConfiguration().also {
            it.isMergingSemanticsOfDescendants = mergeDescendants
            it.isClearingSemantics = clearAndSetSemantics
            // Runs after both flags are set, on the same configuration.
            it.properties()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SemanticsPropertiesModifier) return false

        return semanticsConfiguration == other.semanticsConfiguration
    }

    override fun hashCode(): Int {
        return semanticsConfiguration.hashCode()
    }

    companion object {
        private var idCounter = AtomicInteger(0)
        /**
         * Returns 1, then 2, and so on; the atomic increment keeps concurrent callers from getting
         * the same id.
         */
        fun nextId() = idCounter.addAndGet(1)
    }
}
