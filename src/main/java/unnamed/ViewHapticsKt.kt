package unnamed

import android.view.HapticFeedbackConstants
import android.view.View

/** A short haptic tick for a tap on this view. */
fun View.vibrateClick() {
    performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}
