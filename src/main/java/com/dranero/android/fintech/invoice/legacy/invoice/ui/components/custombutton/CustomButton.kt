/*
 * A button that throttles clicks. Any listener set on it is wrapped, and the wrapper runs it only
 * when more than clickDelay milliseconds of elapsed realtime have passed since the last accepted
 * click.
 */
package com.dranero.android.fintech.invoice.legacy.invoice.ui.components.custombutton

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton

class CustomButton : AppCompatButton {
    private var lastTimeClicked: Long = 0

    /**
     * The wrapper reads this value on each click, so a change applies at once. With 3000 and a
     * click accepted at 10000, a click at 13000 is ignored because the test is strictly greater
     * than, and one at 13001 runs.
     */
    var clickDelay: Int = 3000

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A null listener still installs the wrapper, so clicks are still timed but nothing is run.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener { v ->
            val current = SystemClock.elapsedRealtime()
            // Clicks within clickDelay of the last accepted click are ignored
            if (current > lastTimeClicked + clickDelay) {
                listener?.onClick(v)
                lastTimeClicked = current
            }
        }
    }

}
