/*
 * Draws a challenge status as a rounded pill: size, padding and gravity are fixed at construction,
 * and each non-null pillAttributes assignment repaints text, colours, background and leading icon.
 */
package unnamed

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dranero.android.rewards.R
import com.dranero.android.rewards.data.domain.model.ChallengeStatusPillLayoutAttributes

/** A challenge card's pill: rounded, in its colours, its text after its icon when it has one. */
class StatusPillView(context: Context) : AppCompatTextView(context) {

    var pillAttributes: ChallengeStatusPillLayoutAttributes? = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the last shown text, colours and icon on
            // screen.
            value?.let(::show)
        }

    init {
        gravity = Gravity.CENTER_VERTICAL
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        val horizontal = resources.getDimensionPixelSize(R.dimen.paddingSmall)
        // With paddingSmall at 16 px: 16 px left and right, 4 px top and bottom, 8 px from icon to
        // text.
        setPadding(horizontal, horizontal / 4, horizontal, horizontal / 4)
        compoundDrawablePadding = horizontal / 2
    }

    private fun show(attributes: ChallengeStatusPillLayoutAttributes) {
        text = attributes.text
        setTextColor(ContextCompat.getColor(context, attributes.textColor))
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.paddingDefault)
            color = ColorStateList.valueOf(ContextCompat.getColor(context, attributes.backgroundColor))
        }
        // A null icon passes 0, so no left drawable shows.
        setCompoundDrawablesWithIntrinsicBounds(attributes.icon ?: 0, 0, 0, 0)
    }
}
