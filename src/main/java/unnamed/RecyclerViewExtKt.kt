/*
 * Adds a divider item decoration drawn with the given drawable resource.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

public fun RecyclerView.addDividerDecoration(@DrawableRes resId: Int) {
  val dividerItemDecoration = DividerItemDecoration(context, 1)
  // If the drawable resolves to null, no decoration is added at all.
  ContextCompat.getDrawable(context, resId)?.let {
    dividerItemDecoration.setDrawable(it)
    addItemDecoration(dividerItemDecoration)
  }
}
