package com.dranero.android.crs.customview.stateview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The support screens' loading state: a spinner shown with the loader's visibility a flow posts,
 * gone once the state is cleared.
 */
class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setState(loadingVisibility: Int) {
        visibility = loadingVisibility
    }

    fun clearState() {
        visibility = View.GONE
    }
}
