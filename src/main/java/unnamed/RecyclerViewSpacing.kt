package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts the given space (in pixels) between a list's items. */
fun RecyclerView.addSpacing(spacing: Int) {
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) > 0) outRect.top = spacing
        }
    })
}

/** Whether any part of the view shows on screen. */
fun View.isViewVisible(): Boolean = isShown && getLocalVisibleRect(Rect())
