/*
 * Reads a theme-aware color resource and converts the Int through toColor into a Long.
 */
package unnamed

import android.content.Context

object ColorResolver {

  fun resolveColor(context: Context, id: Int): Long {
    return context.resources.getColor(id, context.theme).toColor()
  }
}
