/*
 * On each render, sizes the view to full parent width with a height taken from the props, and
 * paints it the divider color.
 */
package unnamed

import androidx.core.content.ContextCompat
import unnamed.R.color as ColorToken

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class DividerView(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
    : View(context, attrs, defStyleAttr), ComponentView<DividerProps, Nothing?, Nothing?> {
    override fun render(props: DividerProps) {
        // Treats props.size as dp and converts it to pixels, truncating the result; for example,
        // size 1 at density 2.75 gives 2.75, which becomes 2 px.
        val heightScaledSize = (props.size * resources.displayMetrics.density).toInt()
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightScaledSize)
        setLayoutParams(layoutParams)
        setBackgroundColor(
            ContextCompat.getColor(
                context,
                ColorToken.divider
            )
        )
    }
}
