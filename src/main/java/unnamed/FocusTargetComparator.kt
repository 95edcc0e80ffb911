/*
 * Orders focus target nodes by where their layout nodes sit in the tree. Targets that pass g.g
 * sort before those that do not, and two failing targets compare equal. Two passing targets are
 * ordered by walking the ancestor lists of their layout nodes to the first index where they
 * differ.
 */
package unnamed

import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.g
import androidx.compose.ui.node.LayoutNode
import java.util.Comparator

private object FocusTargetComparator : Comparator<FocusTargetModifierNode> {
    override fun compare(
        focusTarget1: FocusTargetModifierNode?,
        focusTarget2: FocusTargetModifierNode?
    ): Int {
        requireNotNull(focusTarget1)
        requireNotNull(focusTarget2)
        if (g.g(focusTarget1) && g.g(focusTarget2)) {
            val fm1 = checkNotNull(focusTarget1.J()?.z1())
            val fm2 = checkNotNull(focusTarget2.J()?.z1())
            // The same layout node compares as 0; otherwise ancestors are matched index by index,
            // and the first differing pair decides by comparing their j0() values.
            if (fm1 == fm2) {
                return 0
            }

            // Compare their common ancestors
            val ancestors1 = fm1.getAncestors()
            val ancestors2 = fm2.getAncestors()
            var i = 0
            val last = minOf(ancestors1.s(), ancestors2.s()) - 1
            // Reaching the last shared index with every pair equal throws, as does an empty
            // ancestor list.
            return when (i <= last) {
                true -> {
                    while (ancestors1.r()[i] == ancestors2.r()[i]) {
                        if (i == last) {
                            error("Could not find a common ancestor between the two FocusModifiers.")
                        }
                        i++
                    }
                    (ancestors1.r()[i] as LayoutNode).j0().compareTo((ancestors2.r()[i] as LayoutNode).j0())
                }

                else -> error("Could not find a common ancestor between the two FocusModifiers.")
            }
        } else if (g.g(focusTarget1)) {
            return -1
        } else if (g.g(focusTarget2)) {
            return 1
        }

        return 0
    }

    /**
     * Walks from this node through each parent until null, passing every node to ancestors.a with
     * index 0, starting from room for 16.
     */
    private fun LayoutNode.getAncestors(): he7<LayoutNode> {
        val ancestors = he7(arrayOfNulls<LayoutNode>(16), 0)
        var node: LayoutNode? = this
        while (node != null) {
            ancestors.a(0, node)
            node = node.parent
        }
        return ancestors
    }
}
