/*
 * Inflates the card layout into this frame and forwards taps on its clickable area to the onClick
 * callback given at construction.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

class ClickableCardLayout(
    context: Context,
    attrs: AttributeSet?,
    onClick: () -> Unit
) : FrameLayout(context, attrs) {

    private val binding: ClickableCardBinding =
        ClickableCardBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.clickableArea.setOnClickListener { onClick() }
    }
}
