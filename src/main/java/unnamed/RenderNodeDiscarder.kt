/*
 * Frees a render node's display list when asked.
 */
package unnamed

import android.view.RenderNode

object RenderNodeDiscarder {
  fun discard(renderNode: RenderNode) {
    renderNode.discardDisplayList()
  }
}
