/*
 * Adds a ConstraintLayout Flow helper that arranges the given views in wrapping rows. The views
 * are packed against the start edge with fixed gaps between them. Each call adds a new Flow to the
 * layout.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

/** Lays out a layout's views in rows that wrap, from the start, with the given gaps. */
object FlowLayoutHelper {

    fun arrange(layout: ConstraintLayout, referenceIds: IntArray, horizontalSpacing: Int, verticalSpacing: Int) {
        val flow = Flow(layout.context).apply {
            // A generated id, because ConstraintLayout resolves its children and constraints by
            // id.
            id = View.generateViewId()
            // WRAP_CHAIN starts a new row when the next view does not fit; each row is laid out as
            // its own chain.
            setWrapMode(Flow.WRAP_CHAIN)
            setHorizontalStyle(Flow.CHAIN_PACKED)
            // A bias of 0 pushes each packed row to the start edge instead of centring it.
            setHorizontalBias(0f)
            setHorizontalAlign(Flow.HORIZONTAL_ALIGN_START)
            setHorizontalGap(horizontalSpacing)
            setVerticalGap(verticalSpacing)
            // These ids have to belong to views inside the same ConstraintLayout for the Flow to
            // place them.
            referencedIds = referenceIds
        }
        layout.addView(
            flow,
            ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
        )
    }
}
