/*
 * Draws a divider drawable, tinted when a color is given, along the bottom of each laid-out
 * RecyclerView child except the last. onDraw computes one horizontal span from the list's padding.
 * When the list clips to padding, it also clips the canvas to the padded area. For each child,
 * getDividerSpan places the divider from the child's decorated bounds and translation, reusing the
 * single mBounds rect on every call.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

internal class ListDividerDecoration(
    context: Context,
    @ColorInt color: Int? = null,
    private val mBounds: Rect = Rect()
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable? = ContextCompat.getDrawable(
        context,
        R.drawable.list_divider
    )?.apply {
        // The tint is applied only when a color is passed. Otherwise the drawable keeps its own
        // colors.
        if (color != null) setTint(color)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // If the drawable could not be loaded, nothing is drawn.
        if (divider == null) return
        // save and restore wrap the clip so that it does not affect later drawing on the same
        // canvas.
        canvas.save()
        val (left, right) = getHorizontalSpan(parent)
        if (parent.clipToPadding) {
            canvas.clipRect(
                left,
                parent.paddingTop,
                right,
                parent.height - parent.paddingBottom
            )
        }
        // With 5 children this draws 4 dividers, at indices 0 to 3. With 0 or 1 children, repeat
        // runs zero times.
        val childCount = parent.childCount - 1
        repeat(childCount) { childIndex ->
            val (top, bottom) = getDividerSpan(parent, childIndex, divider.intrinsicHeight)
            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    private fun getHorizontalSpan(parent: RecyclerView): Pair<Int, Int> {
        val left: Int
        val right: Int
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
        } else {
            left = 0
            right = parent.width
        }
        return left to right
    }

    private fun getDividerSpan(
        parent: RecyclerView,
        childIndex: Int,
        dividerHeight: Int
    ): Pair<Int, Int> {
        val child: View = parent.getChildAt(childIndex)
        parent.getDecoratedBoundsWithMargins(child, mBounds)
        // The divider sits inside the child's bottom edge and follows translationY animations. For
        // example, a bottom of 200 and a height of 2 give a span of 198 to 200.
        val bottom = mBounds.bottom + child.translationY.roundToInt()
        val top = bottom - dividerHeight
        return top to bottom
    }
}
