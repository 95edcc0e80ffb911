/*
 * Keeps a reference to a Compose LayoutNode.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

internal class LayoutNodeHolder(val node:LayoutNode)
