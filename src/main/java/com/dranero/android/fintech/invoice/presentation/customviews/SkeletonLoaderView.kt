/*
 * Hosts a Compose skeleton loader inside a classic Android View, sized to the view's own
 * dimensions. onSizeChanged copies the view's width and height into Compose state, and the change
 * triggers a recomposition of Content with the new size. Until the first layout pass the loader
 * gets zero for both.
 */
package com.dranero.android.fintech.invoice.presentation.customviews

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

class SkeletonLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * These are Compose state fields, so writing them from onSizeChanged triggers a recomposition;
     * a plain Int would not.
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

    /**
     * w and h are the view's measured size in pixels. They reach SkeletonLoader unconverted, as
     * floats.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        newHeight = h
        newWidth = w
    }
}
