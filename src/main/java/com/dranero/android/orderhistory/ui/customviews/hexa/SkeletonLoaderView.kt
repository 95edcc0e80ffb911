/*
 * Hosts a Compose skeleton loader inside a classic Android View hierarchy, sized to match the
 * view's own layout size. When the view system reports a new size, onSizeChanged stores the width
 * and height in Compose state. Content reads that state, so the loader recomposes with the new
 * dimensions.
 */
package com.dranero.android.orderhistory.ui.customviews.hexa

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.ImageShape
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Parameters
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.Variant
import com.dranero.android.beesdsm.components.hexadsm.skeletonloader.compose.SkeletonLoader

class SkeletonLoaderView : AbstractComposeView {

    constructor(context: Context): this(context, null)
    constructor(context: Context,attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context,attrs: AttributeSet?,defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Both start at 0, so any composition before the first layout pass draws the loader with zero
     * height and width.
     */
    private var newHeight by mutableStateOf(0)
    private var newWidth by mutableStateOf(0)

    @Composable
    override fun Content() {
        SkeletonLoader(
            Parameters(
                variant = Variant.BODY,
                imageShape = ImageShape.SQUARE,
                height = newHeight.toFloat(),
                width = newWidth.toFloat()
            )
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Writing these state-backed fields makes Content recompose; the pixel sizes from the view
        // system are passed on as floats without unit conversion.
        newHeight = h
        newWidth = w
    }
}
