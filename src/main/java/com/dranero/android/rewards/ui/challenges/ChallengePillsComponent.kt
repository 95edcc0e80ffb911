/*
 * Rebuilds a challenge's status pills: each pill from buildStatusPills becomes a StatusPillView
 * child. FlowLayoutHelper then arranges the children using the pill spacing dimensions.
 */
package com.dranero.android.rewards.ui.challenges

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dranero.android.rewards.data.domain.model.Challenge
import unnamed.buildStatusPills
import unnamed.FlowLayoutHelper
import unnamed.StatusPillView
import java.util.Locale
import com.dranero.android.rewards.R

class ChallengePillsComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    private fun getChildrenViewIds(): IntArray = children.map { it.id }.toList().toIntArray()

    fun showPills(challenge: Challenge, locale: Locale) {
        // Clears pills from a previous bind, so rebinding a recycled card doesn't stack old and
        // new pills.
        removeAllViews()
        val statusPills = challenge.buildStatusPills(context, locale)
        statusPills.forEach {
            val pillView = StatusPillView(context).apply {
                // A generated id is needed because the flow arrangement refers to children by id;
                // arrange runs after all pills are added, so every id is included.
                this.id = generateViewId()
                pillAttributes = it
            }
            addView(pillView)
        }

        FlowLayoutHelper.arrange(
            layout = this,
            referenceIds = getChildrenViewIds(),
            horizontalSpacing = resources.getDimensionPixelSize(R.dimen.pillHorizontalSpacing),
            verticalSpacing = resources.getDimensionPixelSize(R.dimen.pillVerticalSpacing)
        )
    }
}
