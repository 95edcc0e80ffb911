/*
 * Mutable holder for a NodeCoordinator reference, null until one is assigned.
 */
package unnamed

import androidx.compose.ui.node.NodeCoordinator

class CoordinatorHolder {
    var coordinator: NodeCoordinator? = null
}
