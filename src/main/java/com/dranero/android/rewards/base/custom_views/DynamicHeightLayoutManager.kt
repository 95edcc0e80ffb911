/*
 * Switches off RecyclerView auto-measure and sizes the list itself in onMeasure. For each adapter
 * position it obtains a view from the recycler, measures it without constraints, adds its vertical
 * margins, and recycles it, keeping the largest result. Every item is bound on each measure pass,
 * so the cost grows with the item count.
 */
package com.dranero.android.rewards.base.custom_views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal layout manager whose height is that of its tallest item.
 */
class DynamicHeightLayoutManager(context: Context) : LinearLayoutManager(
    context,
    HORIZONTAL,
    false
) {
    /**
     * Unspecified spec with size 0, shared by both axes so children measure at their natural size.
     */
    val unspecifiedMeasureSpec: Int = View.MeasureSpec.makeMeasureSpec(
        0,
        View.MeasureSpec.UNSPECIFIED
    )

    /**
     * Returning false makes RecyclerView call the onMeasure below instead of its own auto-measure.
     */
    override fun isAutoMeasureEnabled() = false
    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        // With zero items the height stays 0 and the list is only as tall as its vertical padding.
        var maxHeight = 0

        for (i in 0 until state.itemCount) {
            val height = measureItemHeight(recycler, i)
            if (height > maxHeight) {
                maxHeight = height
            }
        }

        // The width is the size from the parent's spec, whatever its mode.
        val measuredWidth: Int = View.MeasureSpec.getSize(widthSpec)

        setMeasuredDimension(measuredWidth, maxHeight + paddingTop + paddingBottom)
    }

    fun measureItemHeight(
        recycler: RecyclerView.Recycler,
        position: Int
    ): Int {

        val viewForPosition: View = recycler.getViewForPosition(position)
        val layoutParams = viewForPosition.layoutParams as RecyclerView.LayoutParams
        // Under an unspecified parent, a fixed child width stays exact while match_parent and
        // wrap_content leave the child unconstrained.
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            unspecifiedMeasureSpec,
            viewForPosition.paddingLeft + viewForPosition.paddingRight,
            layoutParams.width
        )

        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            unspecifiedMeasureSpec,
            viewForPosition.paddingTop + viewForPosition.paddingBottom,
            layoutParams.height
        )

        // runCatching swallows a failed measure, so measuredHeight may then hold whatever the view
        // last measured.
        kotlin.runCatching {
            viewForPosition.measure(
                childWidthSpec,
                childHeightSpec
            )
        }

        val height =
            viewForPosition.measuredHeight + layoutParams.bottomMargin + layoutParams.topMargin

        // The view is handed back to the recycler so the real layout pass can reuse it.
        recycler.recycleView(viewForPosition)

        return height
    }
}
