package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The support screens' state views (StatesComponent shows one at a time in place of the content):
 * loading, empty, and an error whose tap runs the screen's retry.
 */
class LoadingView(context: Context) : FrameLayout(context) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
}

class EmptyStateView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setText(R.string.order_list_empty)
    }
}

class ErrorStateView(context: Context, attrs: AttributeSet?, action: () -> Unit) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setText(R.string.order_list_retry)
        setOnClickListener { action() }
    }
}
